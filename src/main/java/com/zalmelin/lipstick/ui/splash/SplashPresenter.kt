/*
 * Links the splash view to its model: it starts a user fetch when needed and forwards each
 * update-info value from LiveData to the view's setAppUdateInfo.
 */
package com.zalmelin.lipstick.ui.splash

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.text.TextUtils
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.model.AndroidUpdateInfo

class SplashPresenter : BasePresenter<SplashViewModel, SplashContract.SplashView>() {

    fun init() {
        val userUtils: UserUtils = UserUtils.getInstance()
        // Fetches the profile only when a token is stored but no user is cached.
        if (userUtils.getUser() == null && !TextUtils.isEmpty(UserUtils.getInstance().getToken())) {
            model?.getUser()
        }

        rootView?.let {
            model?.updateInfoLiveData?.observe(it as LifecycleOwner, object : Observer<AndroidUpdateInfo> {
                override fun onChanged(info: AndroidUpdateInfo?) {
                    rootView?.setAppUdateInfo(info);
                }

            })
        }
    }

    fun requestUpdateAppinfo() {
        model?.getUpdateAppinfo()
    }


}
