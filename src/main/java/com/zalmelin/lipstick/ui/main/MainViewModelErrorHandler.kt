package com.zalmelin.lipstick.ui.main

/**
 * Ignores errors from the app properties request.
 */
internal object MainViewModelErrorHandler : (Throwable) -> Unit {
	/**
	 * Failures are swallowed, so the view gets no update or popup and no error.
	 */
	override fun invoke(it: Throwable) {

	}

}
