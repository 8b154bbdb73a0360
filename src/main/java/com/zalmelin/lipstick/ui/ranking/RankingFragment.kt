/*
 * Shows a refreshable list of ranked books for the one type and label passed in through fragment
 * arguments. Pull-to-refresh, load-more and the first data load all call the presenter with that
 * type, and the presenter answers through updateBook, hideLoading or noMore. updateBook swaps the
 * contents of a single list owned by the adapter and then picks content or retry state. The status
 * holder wraps the refresh layout, so its state replaces the whole list area.
 */
package com.zalmelin.lipstick.ui.ranking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.common.widget.stateview.LoadingStatusManager as Gloading
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.FragmentRankingBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.widget.SpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RankingFragment : BaseFragment<RankingPresenter, FragmentRankingBinding>(), RankingContract.IView, OnRefreshLoadMoreListener {
    override var contentId: Int = 0
        get() = R.layout.fragment_ranking

    private var holder: Gloading.StatusHolder? = null
    /**
     * The adapter gets this same instance in initView, so updateBook changes it in place and never
     * assigns a new list.
     */
    var list: MutableList<Book> = ArrayList()
    private lateinit var rankingAdapter: RankingAdapter
    /**
     * Stays -1 when no "type" argument is supplied, and that value is still passed to the
     * presenter.
     */
    private var type = -1

    var label: String? = ""

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Reads the keys that newInstance writes; changing a key in one place but not the other
        // leaves the defaults in effect.
        type = arguments?.getInt("type", -1) ?: -1
        label = arguments?.getString("label", "")
        mViewBinding.smartRefresh
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRefreshFooter(ClassicsFooter(context))
                .setRefreshHeader(ClassicsHeader(context))

        rankingAdapter = RankingAdapter(context!!, list)
        rankingAdapter.setEventId("ranking_book")
        label?.let { rankingAdapter.setLabel(it) }

        // The retry action does not reload data here; it opens the "/app/main" route with position
        // 1.
        holder= Gloading.getInstance().wrap(mViewBinding.smartRefresh)
                .setRetryRunnable {
                ARouter.getInstance().build("/app/main").withInt("position", 1).navigation(context);
        }

        mViewBinding.searchRy.layoutManager = LinearLayoutManager(context)
        val space = UIUtil.dipToPx(context, 20.0)
        mViewBinding.searchRy.addItemDecoration(SpacingItemDecoration(space))
        mViewBinding.searchRy.adapter = rankingAdapter
        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(this)
        // Runs after the adapter, layout manager and listener are set, so presenter callbacks find
        // a ready view.
        presenter.start()
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.loadBooks(type, false)
    }

    /**
     * Refresh passes true; the first load in initData and load-more both pass false.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadBooks(type, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadBooks(type, false)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Stops both the header and footer animations, because either gesture may have started the
        // load.
        mViewBinding.smartRefresh.finishLoadMore().finishRefresh()
    }

    /**
     * Replaces the list instead of appending, so the caller must pass the full list; for example,
     * null leaves size 0 and shows retry.
     */
    override fun updateBook(bookList: List<Book>?) {
        list.clear()
        bookList?.let {
            list.addAll(it)
        }
        if (list.size>0){
            holder?.showContent()
        }
        else holder?.showRetry()
        rankingAdapter.notifyDataSetChanged()
    }


    override fun noMore() {
        mViewBinding.smartRefresh.finishRefresh().finishLoadMore()
    }

    /**
     * Shows content, not retry, so an empty result that arrives here keeps the list visible.
     */
    override fun showEmpty() {
        holder?.showContent()
    }

    companion object {
        /**
         * typeStr is stored under "label" and is handed to the adapter when it is not null.
         */
        fun newInstance(type: Int, typeStr: String): RankingFragment {
            val fragment = RankingFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("label", typeStr)
            fragment.arguments = args
            return fragment
        }
    }
}
