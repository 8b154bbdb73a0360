/*
 * Lists one category's books. The request is narrowed by the sort key, the chosen sub-tag and the
 * finished/serial state. initData requests the sub-tags, feed ads and the first page, and every
 * filter change reloads page one. Results arrive at showTag, showData and updataAdvert, and each
 * of them rebuilds the adapter's rows through showRows. The adapter shares tagConfig to draw the
 * current filter and reports header clicks back through onLabelItemClick and onCheckedChanged.
 */
package com.zalmelin.lipstick.ui.category

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.TagBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.model.TagConfig
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.category.mvp.TagContract
import com.zalmelin.lipstick.ui.category.mvp.TagPresenter
import com.zalmelin.lipstick.widget.FlowLayout

/**
 * The books of one category (extras "id" and "name"), filtered by sub-tag and by state in the
 * list's header row, ordered by the key above the list, and paged.
 */
@Route(path = "/app/tag")
class TagActivity : BaseActivity<TagPresenter, TagBinding>(), TagContract.IView<Book>, OnRefreshLoadMoreListener,
        RadioGroup.OnCheckedChangeListener, FlowLayout.OnLabelItemClickListener {

    override val contentId: Int
        get() = R.layout.activity_tag

    /**
     * This comes from the "id" extra, and is 0 when the extra is missing.
     */
    private var id = 0
    /**
     * The value is one of "hot", "new" or "collect". It is sent as the sort with every book
     * request.
     */
    private var sortKey = "hot"
    /**
     * The same instance is handed to TagAdapter. sub_module_id and fullFlag are read from it on
     * each request, and the header row shows the same values.
     */
    private val tagConfig = TagConfig()
    private var tags: List<Tag> = ArrayList()
    /** Null until the first page has come. */
    private var books: List<Book>? = null
    private val ads = ArrayList<TTFeedAd>()
    /** The rows: the tag list (the header), then books with an ad after every fifth, or an empty row. */
    private val list = ArrayList<Any>()
    private lateinit var adapter: TagAdapter

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getIntExtra("id", 0)
        mViewBinding.navigationBar.title.text = intent.getStringExtra("name")
        mViewBinding.navigationBar.back.setOnClickListener { finish() }
        // The list's first row holds the sub-tag and state filters; the copy above the list stays hidden.
        mViewBinding.tagHeaderSelectView.root.visibility = View.GONE
        // Any button other than time or collect falls back to "hot".
        mViewBinding.keyRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            sortKey = when (checkedId) {
                R.id.time -> "new"
                R.id.collect -> "collect"
                else -> "hot"
            }
            Analytics.onEvent(this, Analytics.TAGS_RANK, sortKey)
            loadBooks(false)
        }
        mViewBinding.filterTitleView.setOnClickListener {
            Analytics.onEvent(this, Analytics.TAGS_FILTER)
            // The filters live in the list's first row, so scrolling to the top brings them into
            // view.
            mViewBinding.recyclerView.scrollToPosition(0)
        }
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = TagAdapter(this, list, tagConfig, this, this)
        mViewBinding.recyclerView.adapter = adapter
        presenter.observerData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.getTagData(id)
        presenter.getAdFeedData(this)
        loadBooks(false)
    }

    private fun loadBooks(more: Boolean) {
        // A new first page may have more again.
        if (!more) mViewBinding.smartRefreshLayout.setNoMoreData(false)
        presenter.getTagBook(more, sortKey, id, tagConfig.sub_module_id, tagConfig.fullFlag)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadBooks(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadBooks(true)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Both finish calls are made because this one callback ends either a pull-to-refresh or a
        // load-more.
        mViewBinding.smartRefreshLayout.finishRefresh().finishLoadMore()
    }

    override fun noMore() {
        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun onLabelItemClick(position: Int, isCheck: Boolean, str: String?) {
        // The position indexes tags, the list that showRows puts in the header row.
        tagConfig.sub_module_id = tags[position]._id
        Analytics.onEvent(this, Analytics.TAGS_TAGS, tags[position].name)
        loadBooks(false)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Serial maps to 0 and finished maps to 1. Any other button maps to null, meaning all
        // states.
        val fullFlag = when (checkedId) {
            R.id.serial -> 0
            R.id.end -> 1
            else -> null
        }
        // The header row checks its button again on each bind; only a change reloads.
        if (fullFlag != tagConfig.fullFlag) {
            tagConfig.fullFlag = fullFlag
            // The value is logged as text, for example null becomes "all" and 1 becomes "1".
            Analytics.onEvent(this, Analytics.TAGS_STATUS, (fullFlag ?: "all").toString())
            loadBooks(false)
        }
    }

    override fun showTag(categoryList: MutableList<Tag>?) {
        // A null result becomes an empty tag list.
        tags = categoryList ?: ArrayList()
        showRows()
    }

    override fun showData(categoryList: MutableList<Book>?) {
        // A null page becomes an empty list, so showRows adds the empty row instead of showing
        // nothing.
        books = categoryList ?: ArrayList()
        showRows()
    }

    override fun updataAdvert(adList: List<TTFeedAd>?) {
        ads.clear()
        adList?.let { ads.addAll(it) }
        showRows()
    }

    /**
     * The tag list always takes row 0. An ad goes after books 4, 9, 14 and so on, only while ads
     * remain. For example, 12 books with 2 ads give: tags, b0–b4, ad0, b5–b9, ad1, b10, b11. With
     * only 1 ad, the second ad slot is skipped.
     */
    private fun showRows() {
        list.clear()
        list.add(tags)
        books?.forEachIndexed { i, book ->
            list.add(book)
            if (i % 5 == 4 && i / 5 < ads.size) list.add(ads[i / 5])
        }
        // The empty placeholder row is added only once a page has come back empty. Before the
        // first page, books is null and the header alone is shown.
        if (books?.isEmpty() == true) list.add(Any())
        adapter.notifyDataSetChanged()
    }
}
