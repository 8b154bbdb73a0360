/*
 * Connects a model's stream of action events to a view by turning each event's action code into
 * the matching view call. attach stores both and starts observing. When the view is a
 * LifecycleOwner, the presenter also watches its lifecycle, so ON_DESTROY clears both references
 * and unregisters the presenter.
 */
package com.zalmelin.common.base.mvp

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.OnLifecycleEvent

open class BasePresenter<M : IModel?, V : IView?> : IPresenter, LifecycleObserver {

    @JvmField protected var rootView: V? = null
    @JvmField protected var model:M? = null

    // The other names subclasses read these two by.
    protected val mModel get() = model
    protected fun getModel() = model
    protected fun getRootView() = rootView

    /**
     * Both fields must be set before onStart runs, because observeEvent reads them.
     */
    fun attach(model:M,rootView:V) {
        this.model = model
        this.rootView = rootView
        onStart()
    }

    override fun onStart() {
        if (rootView is LifecycleOwner) {
            (rootView as LifecycleOwner).lifecycle.addObserver(this)
        }
        observeEvent()
    }

    private fun observeEvent(){
        // The view also serves as the LiveData owner, so it must be a non-null LifecycleOwner
        // here, and events stop arriving once that owner is destroyed.
        model?.actionEvents?.observe(rootView!! as LifecycleOwner,
                Observer{ event ->
                    var message = event?.message
                    // A null event or an unknown code makes no view call, and codes that carry a
                    // message do nothing when the message is null.
                    when(event?.action){
                        BaseActionEvent.ACTION_SHOW_LOADING_DIALOG -> rootView?.showLoadingDialog()
                        BaseActionEvent.ACTION_DISMISS_LOADING_DIALOG -> rootView?.dismissLoadingDialog()
                        BaseActionEvent.ACTION_SHOW_EMPTY -> if (message != null) rootView?.showEmpty(message)

                        BaseActionEvent.ACTION_SHOW_FAILED_MESSAGE -> if (message != null) rootView?.showFaildMessage(message)
                        BaseActionEvent.ACTION_SHOW_SUCCESS_MESSAGE -> if (message != null) rootView?.showSuccessMessage(message)
                        BaseActionEvent.ACTION_SHOW_MESSAGE,
                        BaseActionEvent.ACTION_SHOW_NO_NET -> if (message != null) rootView?.showMessage(message)

                        BaseActionEvent.ACTION_SHOW_RETRY -> rootView?.showRetry()
                        BaseActionEvent.ACTION_NO_MORE -> rootView?.showNoMore()
                    }

                })
    }

    override fun onDestroy() {
        rootView = null
        model = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        this.onDestroy()
        owner.lifecycle.removeObserver(this)
    }

}
