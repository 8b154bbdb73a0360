/*
 * Groups the view interface shared by the user info, nickname and feedback screens.
 */
package com.zalmelin.lipstick.ui.setting.mvp

import com.zalmelin.common.base.mvp.IView

interface UserContract {

    /** The user info, nickname and feedback screens: a change's success comes as showSuccessMessage. */
    interface UserInfoView : IView
}
