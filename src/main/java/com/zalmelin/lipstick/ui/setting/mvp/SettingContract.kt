/*
 * Declares the one result that the settings presenter reports back to its view.
 */
package com.zalmelin.lipstick.ui.setting.mvp

import com.zalmelin.common.base.mvp.IView

interface SettingContract {

    interface ISettingView : IView {
        /** WeChat is now bound to the user. */
        fun onWeChatBound()
    }
}
