/*
 * Passes tag lists from the view model's live data to the view. Call observerData before
 * getCategoryData so the loaded result reaches showData.
 */
package com.zalmelin.lipstick.ui.category.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.model.Tag

class CategoryPresenter : BasePresenter<CategoryViewModel, CategoryContract.IView<Tag>>() {

    fun observerData() {
        model?.let {
            // The observer is bound to the view's lifecycle, so the view must be a LifecycleOwner
            // and non-null here.
            it.tagLiveData?.observe(rootView!! as LifecycleOwner, object : Observer<List<Tag>> {
                override fun onChanged(data: List<Tag>?) {
                    rootView?.showData(data)
                }
            })
        }
    }

    fun getCategoryData() {
        model?.getCategoryData()
    }
}
