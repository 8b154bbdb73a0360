/*
 * Two actions, hiding loading and showing an error message, plus the LiveData through which their
 * events are observed.
 */
package com.zalmelin.common.base.mvp

import android.arch.lifecycle.LiveData

/**
 * The model side of the view actions: each call posts a BaseActionEvent on actionEvents, which
 * BasePresenter turns into a call on its view.
 */
interface IViewModelAction {

    val actionEvents: LiveData<BaseActionEvent>

    fun hideLoading()

    fun showError(message: String)
}
