/*
 * ViewModel base that turns view actions into BaseActionEvents on actionEvents and gathers RxJava
 * subscriptions in one CompositeDisposable. Several public names are aliases: finishLoading and
 * finish hide loading, showErrorMessage shows an error, and noMoreData signals that no more data
 * exists.
 */
package com.zalmelin.common.base.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Looper
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the app's ViewModels. Each view action is posted on actionEvents as a
 * BaseActionEvent, which BasePresenter hands to its view.
 */
open class BaseModel(application: Application) : IModel(application) {

    override val actionEvents = MutableLiveData<BaseActionEvent>()

    protected val disposables = CompositeDisposable()

    /**
     * Actions with no text post an event whose message stays null.
     */
    private fun post(action: Int, message: String? = null) {
        val event = BaseActionEvent(action).apply { this.message = message }
        // Set at once on the main thread, so two actions in a row both reach the view.
        if (Looper.myLooper() == Looper.getMainLooper()) actionEvents.value = event else actionEvents.postValue(event)
    }

    override fun hideLoading() = post(BaseActionEvent.ACTION_DISMISS_LOADING_DIALOG)

    fun finishLoading() = hideLoading()

    fun finish() = hideLoading()

    override fun showError(message: String) = post(BaseActionEvent.ACTION_SHOW_FAILED_MESSAGE, message)

    fun showErrorMessage(message: String) = showError(message)

    fun showMessage(message: String) = post(BaseActionEvent.ACTION_SHOW_MESSAGE, message)

    fun showSuccessMessage(message: String) = post(BaseActionEvent.ACTION_SHOW_SUCCESS_MESSAGE, message)

    fun noMore() = post(BaseActionEvent.ACTION_NO_MORE)

    fun noMoreData() = noMore()

    /**
     * clear() disposes the current subscriptions but leaves the container open, so later ones can
     * still be added, unlike dispose().
     */
    fun deleteDisposable() = disposables.clear()
}
