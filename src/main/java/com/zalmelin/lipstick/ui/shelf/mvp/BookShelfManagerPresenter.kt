/*
 * Passes delete requests to the model and, once initData has run, sends the model's delete result
 * back to the view.
 */
package com.zalmelin.lipstick.ui.shelf.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter

class BookShelfManagerPresenter :BasePresenter<BookShelfManagerModel,BookShelfManagerContract.IShelfBookView>(),BookShelfManagerContract.IShelfBookPresenter{
    override fun deleteBookShelf(ids: String) {
        getModel()?.deleteBookShelf(ids)
    }

    // Forwards the delete result from the model to the view.
    fun initData(){
        // Call initData once, after the view is attached and is a LifecycleOwner, or the !! cast
        // fails; each call adds another observer.
        getModel()?.mDeleteModel?.observe(getRootView()!! as LifecycleOwner, Observer {
            getRootView()?.deleteBookShelfSuccess(it)
        })
    }


}
