/*
 * Shows a trending feed as a two-column grid with pull-to-refresh and a search field that opens
 * the search route. initView builds the grid and ends with presenter.start(), while initData asks
 * the presenter for banners, categories and the trending list. The presenter answers through
 * showBanner, showCategory and updateData. All three edit the shared row list and the bannerList
 * and tagList caches, and the code handles the three answers arriving in any order.
 */
package com.zalmelin.lipstick.ui.shelf

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.common.util.StatusBarUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.FragmentTrendingBinding
import com.zalmelin.lipstick.model.BannerModel
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.model.TrendingItemBean
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.trending.TrendingAdapter
import com.zalmelin.lipstick.ui.trending.TrendingContract
import com.zalmelin.lipstick.ui.trending.TrendingPresenter
import com.zalmelin.lipstick.widget.GridSpacingDecoration
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.util.ArrayList

class TrendingFragment : BaseFragment<TrendingPresenter, FragmentTrendingBinding>(),View.OnClickListener,TrendingContract.TrendingIView<List<TrendingItemBean>> {

    companion object {
        fun getInstance(): TrendingFragment {
            return TrendingFragment()
        }
    }

    lateinit var adapter: TrendingAdapter
    private val tagList=mutableListOf<Tag>()
    /**
     * Rows given to the adapter: placeholder objects, the bannerList object itself,
     * TrendingItemBean items and Tag entries.
     */
    private val list= mutableListOf<Any>()
    /**
     * Kept as one object because updateData inserts this very list as a row, so refilling it and
     * notifying refreshes the banner row.
     */
    private val bannerList= mutableListOf<BannerModel>()

    override val contentId: Int
        get() = R.layout.fragment_trending

    override fun initView(view: View, bundle: Bundle?) {
        activity?.let {
            StatusBarUtil.setColor(it, resources.getColor(R.color.color_f7f8f9))
        }
        mViewBinding.searchEtPull.setOnClickListener(this)
        mViewBinding.smartRefresh
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
        mViewBinding.smartRefresh
                .setRefreshHeader(ClassicsHeader(context))
                .setRefreshFooter(ClassicsFooter(context))
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.recyclerView.addItemDecoration(GridSpacingDecoration(UIUtil.dipToPx(context, 16.0)))
        context?.let {
            // The adapter receives the fragment's own list object; the update methods change that
            // object in place and then call notifyDataSetChanged.
            adapter = TrendingAdapter(it, list)
        }
        mViewBinding.recyclerView.adapter = adapter
        // A pull down loads the feed again; hideLoading ends the pull when the answers are in.
        mViewBinding.smartRefresh.setOnRefreshListener { initData(null) }
        presenter.start()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Ends both a refresh and a load-more, whichever was running.
        mViewBinding.smartRefresh.finishRefresh().finishLoadMore()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // initView sets the status bar color only once, so it is set again each time the fragment
        // is shown after being hidden.
        if (!hidden) {
            activity?.let {
                StatusBarUtil.setColor(it, resources.getColor(R.color.color_f7f8f9))
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        presenter.loadBanner()
        //类别
        presenter.loadCategory()
        //书籍列表
        presenter.loadTrendingList()
    }

    override fun onClick(v: View?) {
        if (v?.id == mViewBinding.searchEtPull.id) {
            ARouter.getInstance().build("/app/search").navigation(context)
            Analytics.onEvent(context, "trending_search")
        }
    }

    /**
     * 描述：设置RecyclerView的列表数据.
     */
    override fun updateData(list: List<TrendingItemBean>?) {
        // A null answer leaves the current rows untouched; otherwise every row is rebuilt, so old
        // banners, placeholders and tags are removed too.
        if (list != null) {
            this.list.clear()
            this.list.addAll(list)
            // Rows become: placeholder, banners, first item, placeholder, remaining items, then
            // tags. For items [A, B, C] that gives [Any, banners, A, Any, B, C]. With no items the
            // ad placeholder is left out, so the header and banners come straight before the tags.
            this.list.add(0,Any())
            this.list.add(1,bannerList)
            // The guard also keeps the index valid: with no items the list holds only two rows,
            // and add(3) would throw.
            if (list.isNotEmpty()) this.list.add(3,Any())
            // Tags cached by an earlier showCategory are added back because clear() removed them.
            if(tagList.isNotEmpty()) {
                this.list.addAll(tagList)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun showCategory(list: List<Tag>?) {
        // A category answer holding a single tag is ignored, and the previous tags stay.
        if(list!=null && list.size>1){
            tagList.clear()
            // At most eight tags are kept; 12 incoming tags keep the first 8.
            tagList.addAll(if(list.size>8) list.subList(0,8) else list)
            // Only appended once item rows exist; otherwise updateData appends them. Tags of an
            // earlier load go first, so a refresh does not repeat them.
            if(this.list.isNotEmpty()){
                this.list.removeAll { it is Tag }
                this.list.addAll(tagList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun showBanner(list: ArrayList<BannerModel>?) {
        // A null answer keeps the banners already cached.
        if(list!=null){
            bannerList.clear()
            bannerList.addAll(list)
        }
        // The banner row already points at bannerList, so a notify is enough; with no rows yet,
        // updateData inserts it later.
        if(this.list.size>0) {
            adapter.notifyDataSetChanged()
        }

    }
}
