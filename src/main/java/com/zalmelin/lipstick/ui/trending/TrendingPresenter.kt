/*
 * Drives the trending feed through three separate LiveData streams on TrendingViewModel. start
 * forwards each stream to the view, and the load methods only start model requests whose results
 * come back through those streams.
 */
package com.zalmelin.lipstick.ui.trending

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.model.TrendingItemBean

class TrendingPresenter : BasePresenter<TrendingViewModel, TrendingContract.TrendingIView<List<TrendingItemBean>>>() {

    /**
     * Hands the model's sections, categories and banners to the view as they arrive; the view must
     * be a LifecycleOwner.
     */
    fun start() {
        // All three observers are tied to the view's lifecycle, so updates stop when it is
        // destroyed. LiveData hands a new observer its latest value, so calling start after a load
        // still delivers it.
        val owner = rootView as LifecycleOwner
        model?.trendingLiveData?.observe(owner, Observer { rootView?.updateData(it) })
        model?.tagLiveData?.observe(owner, Observer { rootView?.showCategory(it) })
        model?.bannerLiveData?.observe(owner, Observer { rootView?.showBanner(it) })
    }

    /**
     * Each load starts one request, and the streams may answer in any order.
     */
    fun loadBanner() {
        model?.getBanner()
    }

    fun loadCategory() {
        model?.getCategoryData()
    }

    fun loadTrendingList() {
        model?.getAllTrendingModel()
    }
}
