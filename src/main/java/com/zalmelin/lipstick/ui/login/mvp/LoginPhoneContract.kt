package com.zalmelin.lipstick.ui.login.mvp

import com.zalmelin.common.base.mvp.IView

interface LoginPhoneContract {

    interface ILoginView : IView {
        /** The SMS code was sent: on to the code step. */
        fun next()

        fun loginSuccess()

        /** The user came back from the WeChat login: done as a login. */
        fun bindSuccess() = loginSuccess()
    }
}
