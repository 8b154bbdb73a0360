/*
 * Declares the callbacks the phone-number login step receives: the SMS code was sent, or the login
 * is done.
 */
package com.zalmelin.lipstick.ui.login.mvp

import android.arch.lifecycle.LifecycleOwner
import com.zalmelin.common.base.mvp.IView

interface LoginPhoneContract {

    /** A LifecycleOwner: the presenter observes the model's results with it. */
    interface ILoginView : IView, LifecycleOwner {
        /** The SMS code was sent: on to the code step. */
        fun next()

        /**
         * bindSuccess calls this by default, so a view that doesn't override bindSuccess treats a
         * bind the same as a login.
         */
        fun loginSuccess()

        /** The user came back from the WeChat login: done as a login. */
        fun bindSuccess() = loginSuccess()
    }
}
