/*
 * Shows the search results for one keyword as a single row list. books and ads arrive separately
 * from the presenter, and each arrival makes showRows rebuild rows, the list the adapter reads.
 * The keyword comes from a sticky SearchEvent. Pulling down repeats the search, and pulling up
 * asks for more; hideLoading and noMore end those gestures.
 */
package com.zalmelin.lipstick.ui.search.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.FragmentSearchBinding
import com.zalmelin.lipstick.event.SearchEvent
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.widget.AdvertBookView
import com.zalmelin.lipstick.widget.FullBookView
import com.zalmelin.lipstick.widget.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The books found for the word of the sticky SearchEvent, paged by pulling up, with a feed ad
 * after every fifth book; a word with no match shows the empty row.
 */
class SearchFragment : BaseFragment<SearchFragmentPresenter, FragmentSearchBinding>(),
        SearchFragmentContract.SearchtView, OnRefreshLoadMoreListener {
    override val contentId: Int
        get() = R.layout.fragment_search

    private var keyWord = ""
    /** Null until the first page has come. */
    private var books: List<Book>? = null
    /**
     * The feed ads in the order they are placed, one after each full group of five books.
     */
    private val ads = ArrayList<TTFeedAd>()
    /**
     * Each element is a Book, a TTFeedAd, or the placeholder for the empty row. It is rebuilt in
     * full, so it does not matter whether books or ads arrive first.
     */
    private val rows = ArrayList<Any>()
    private val adapter = ResultAdapter()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A 16 dp space pads the list on the left, top and right, and the same space goes between
        // items.
        val space = UIUtil.dipToPx(context, 16.0)
        mViewBinding.searchRecycler.setPadding(space, space, space, 0)
        mViewBinding.searchRecycler.addItemDecoration(SpacingItemDecoration(space))
        mViewBinding.searchRecycler.layoutManager = LinearLayoutManager(context)
        mViewBinding.searchRecycler.adapter = adapter
        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    /**
     * observeData runs before registering, because registering delivers the sticky SearchEvent and
     * so calls getBookList at once.
     */
    override fun initData(savedInstanceState: Bundle?) {
        presenter.observeData()
        presenter.getAdFeedData(context!!)
        // The word SearchActivity posted before adding this fragment is delivered here at once.
        EventBus.getDefault().register(this)
    }

    /**
     * A sticky subscriber also receives the last SearchEvent posted before it registered. A later
     * event while registered replaces keyWord and searches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSearch(event: SearchEvent) {
        keyWord = event.keyWord
        presenter.getBookList(keyWord)
    }

    /**
     * Both gestures search with the current keyWord. Load more passes true, so the presenter can
     * ask for the following page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = presenter.getBookList(keyWord)

    override fun onLoadMore(refreshLayout: RefreshLayout) = presenter.getBookList(keyWord, true)

    /**
     * Both finish calls run because only one of the two gestures may be active.
     */
    override fun hideLoading() {
        super.hideLoading()
        mViewBinding.smartRefresh.finishRefresh().finishLoadMore()
    }

    /**
     * After this, pulling up no longer loads.
     */
    override fun noMore() {
        mViewBinding.smartRefresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * A null list counts as empty, so it shows the empty row instead of keeping the old results.
     */
    override fun showBookList(list: List<Book>?) {
        books = list ?: ArrayList()
        showRows()
    }

    override fun showFeedAdList(list: List<TTFeedAd>?) {
        ads.clear()
        list?.let { ads.addAll(it) }
        showRows()
    }

    /**
     * Example: with 12 books and 1 ad, rows is b0 to b4, the ad, b5 to b9, then b10 and b11. The
     * second ad slot after b9 is skipped because ads[1] does not exist.
     */
    private fun showRows() {
        rows.clear()
        books?.forEachIndexed { i, book ->
            rows.add(book)
            if (i % 5 == 4 && i / 5 < ads.size) rows.add(ads[i / 5])
        }
        // The empty row appears only for an empty list, not while books is still null before the
        // first page.
        if (books?.isEmpty() == true) rows.add(Any())
        adapter.notifyDataSetChanged()
    }

    /**
     * Unregistering before super means no SearchEvent reaches a view that is being destroyed.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** Rows of three kinds: 0 a book, 1 a feed ad, 2 the empty row. */
    private inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        /**
         * These numbers index the layout array in onCreateViewHolder, so the two must keep the
         * same order.
         */
        override fun getItemViewType(position: Int) = when (rows[position]) {
            is Book -> 0
            is TTFeedAd -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = arrayOf(R.layout.full_book_view, R.layout.ad_search_item, R.layout.layout_empty_data)[viewType]
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // The empty row reuses layout_empty_data: its message is set to empty_search and its
            // button is hidden.
            if (viewType == 2) {
                view.findViewById<TextView>(R.id.message).setText(R.string.empty_search)
                view.findViewById<View>(R.id.bt).visibility = View.GONE
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is Book) {
                // The casts rely on full_book_view's root being a FullBookView and
                // ad_search_item's root being an AdvertBookView. The empty row needs no binding.
                val bookView = holder.itemView as FullBookView
                bookView.setEventId(Analytics.SEARCH_BOOK)
                bookView.setLabel(keyWord)
                bookView.updateView(row)
            } else if (row is TTFeedAd) {
                (holder.itemView as AdvertBookView).setData(row)
            }
        }
    }
}
