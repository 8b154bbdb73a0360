/*
 * Connects the tag screen to its view model. observerData subscribes the view to three streams
 * (books, feed ads and child tags), and the fetch methods start loads whose results arrive through
 * those observers. Paging state lives here in page, which getTagBook resets or advances before
 * each request. When a model is attached, rootView must already be set, because it is
 * force-unwrapped.
 */
package com.zalmelin.lipstick.ui.category.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.Tag
import com.bytedance.sdk.openadsdk.TTFeedAd

class TagPresenter : BasePresenter<TagViewModel, TagContract.IView<Book>>() {

    /**
     * Zero-based index of the last requested book page; the view model treats 0 as a load that
     * replaces the list.
     */
    var page: Int = 0

    fun observerData() {
        model?.let {
            it.tagBookLiveData?.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<Book>> {
                override fun onChanged(data: MutableList<Book>?) {
                    rootView?.showData(data)
                }
            })
            it.feedAdLiveData.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<TTFeedAd>> {
                override fun onChanged(data: MutableList<TTFeedAd>?) {
                    rootView?.updataAdvert(data)
                }
            })
            it.tagLiveData?.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<Tag>> {
                override fun onChanged(data: MutableList<Tag>?) {
                    rootView?.showTag(data)
                }
            })
        }
    }

    fun getTagBook(more: Boolean, sort_key: String, module_id: Int?, sub_module_id: Int?, fullflag: Int?) {
        // Example: with page at 2, more=true requests page 3, while more=false requests page 0
        // again so the list is replaced.
        page = if (more) page + 1 else 0
        model?.getTagBook(sort_key, module_id, sub_module_id, fullflag, page)
    }

    fun getTagData(parent_id: Int) {
        model?.getTagData(parent_id)
    }

    fun getAdFeedData(context: Context?) {
        // With a null context, no ad load is started.
        context?.let {
            model?.getAdFeedData(it)
        }
    }
}
