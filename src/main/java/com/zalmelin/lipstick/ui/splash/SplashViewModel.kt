/*
 * Holds the network calls behind the splash: a user-profile fetch and a fetch of app properties
 * that yields update info and ad settings. Update results go out through updateInfoLiveData, which
 * the presenter observes, and a stored user is announced with an EventBus UserUpdateEvent.
 */
package com.zalmelin.lipstick.ui.splash

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.api.LoginApi
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.download.subscribeWithErrorCallback
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class SplashViewModel(application: Application) : BaseModel(application) {
    var updateInfoLiveData : MutableLiveData<AndroidUpdateInfo> = MutableLiveData<AndroidUpdateInfo>()

    fun getUser() {
        subscribe(
                RetrofitManager.create(LoginApi::class.java).getUserInfo(),
                this,
                {user ->
                    user._id?.let {
                        // A response without _id is dropped, so nothing is stored or announced.
                        UserUtils.getInstance().setUser(user)
                        EventBus.getDefault().post(UserUpdateEvent())
                    }
                })

    }

    fun getUpdateAppinfo() {
        subscribeWithErrorCallback(
                RetrofitManager.create(LoginApi::class.java).getAndroidProps(),
                this,
                {tData ->
                    val data = tData.data
                    data?.let {
                        for (prop in data) {
                            // Each property is matched by _id; a repeated android_update entry
                            // sets the value again, so the last one stays.
                            if (prop._id == "android_update") {
                                var appinfo = Gson().fromJson(prop.content, AndroidUpdateInfo::class.java)
                                updateInfoLiveData.value = appinfo
                            } else if (prop._id == "android_ad_config") {
                                AdHelper.applyHiddenState(prop.content)
                            }
                        }
                    }

                    // When no update entry was found, null is posted so the observer still runs
                    // and the splash goes on to the ad or main page; the error callback does the
                    // same.
                    if (updateInfoLiveData.value == null) {
                        updateInfoLiveData.postValue(null)
                    }
                },
                {t: Throwable ->
                    updateInfoLiveData.postValue(null)
                })

    }

}
