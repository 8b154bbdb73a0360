/*
 * Issues the user-info and app-properties requests and routes their results. The user result goes
 * to a shared handler. Each property record is matched on its id, and its content is parsed as
 * JSON into update info, popup operation data or ad configuration.
 */
package com.zalmelin.lipstick.ui.main

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.lipstick.api.LoginApi
import com.zalmelin.lipstick.config.AdConfig
import com.zalmelin.lipstick.download.subscribe
import com.zalmelin.lipstick.download.subscribeWithErrorCallback
import com.zalmelin.lipstick.model.AdvertConfigBean
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.model.Android_Prop
import com.zalmelin.lipstick.model.OperationBean
import com.zalmelin.lipstick.model.TData
import com.google.gson.Gson

class MainViewModel(application: Application) : BaseModel(application), MainContract.IMainModel {

    /**
     * Set with postValue from the properties callback and observed by the presenter.
     */
    var updateInfoLiveData: MutableLiveData<AndroidUpdateInfo> = MutableLiveData()
    var operationBeanLiveData: MutableLiveData<OperationBean> = MutableLiveData()


    override fun getUser() {

        // The result is handed to MainViewModelUserHandler rather than returned.
        RetrofitManager.create(LoginApi::class.java).userInfo
                .subscribe(this, MainViewModelUserHandler)
    }


    override fun getUpdateAppinfo() {
        RetrofitManager.create(LoginApi::class.java).androidProps
                .subscribeWithErrorCallback(this, object : (TData<List<Android_Prop>>) -> Unit {
                    override fun invoke(t: TData<List<Android_Prop>>) {
                        // A null list is skipped and records with other ids are ignored; if an id
                        // repeats, each match is posted in turn, so the last one becomes the live
                        // data's current value.
                        if (t.data != null) {
                            for (prop in t.data!!) {
                                if (prop._id.equals("android_update")) {
                                    // Gson throws on malformed content, inside this callback.
                                    val info = Gson().fromJson(prop.content, AndroidUpdateInfo::class.java)
                                    updateInfoLiveData.postValue(info)
                                } else if (prop._id.equals("android_popup")) {
                                    val bean = Gson().fromJson(prop.content, OperationBean::class.java)
                                    operationBeanLiveData.postValue(bean)

                                } else if (prop._id.equals("android_ad_config")) {
                                    val bean = Gson().fromJson(prop.content, AdvertConfigBean::class.java)
                                    // Ad configuration is stored globally instead of posted, so no
                                    // observer here sees it.
                                    AdConfig.setAdvertConfig(bean)
                                }
                            }
                        }
                    }
                }, MainViewModelErrorHandler)
    }

}
