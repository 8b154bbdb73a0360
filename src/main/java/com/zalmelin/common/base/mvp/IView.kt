/*
 * Example of the default chain: a view that overrides only showMessage also shows success and
 * failure texts through it, and one that overrides only noMore is reached by showNoMore.
 * showEmpty(message) drops its text.
 */
package com.zalmelin.common.base.mvp

/**
 * What a presenter asks of its view. Every member has a body, so a screen overrides only what it
 * shows; where two names stand for one thing, the one BasePresenter calls hands on to the other.
 */
interface IView {

    fun showLoadingDialog() {}

    fun dismissLoadingDialog() {}

    fun showEmpty(message: String) = showEmpty()

    fun showEmpty() {}

    fun showMessage(message: String) {}

    fun showSuccessMessage(message: String) = showMessage(message)

    fun showFaildMessage(message: String) = showMessage(message)

    fun showRetry() {}

    fun showNoMore() = noMore()

    fun noMore() {}
}
