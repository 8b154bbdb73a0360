/*
 * Declares how the splash view receives the app update info.
 */
package com.zalmelin.lipstick.ui.splash

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.AndroidUpdateInfo

interface SplashContract {

    interface SplashView : IView {
        fun setAppUdateInfo(androidUpdateInfo: AndroidUpdateInfo?)
    }
}
