/*
 * Declares the callbacks the code-entry step receives from VerifyCodePresenter.
 */
package com.zalmelin.lipstick.ui.login.mvp

import com.zalmelin.common.base.mvp.IView

interface VerifyCodeContract {

    interface IVerifyCodeView : IView {
        /** Logged in or phone bound, and the user fetched. */
        fun loginSuccess()

        /** A new code was sent. */
        fun resendCode()
    }
}
