/*
 * Binds a WeChat account to the user over Retrofit and reports the result through LiveData. The
 * user is fetched again only after the binding succeeds, and bindResult gets its value only after
 * that user is saved.
 */
package com.zalmelin.lipstick.ui.setting.mvp

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.api.LoginApi
import com.zalmelin.lipstick.api.SettingService
import com.zalmelin.lipstick.download.subscribeShowError

class SettingViewModel(application: Application) : BaseModel(application) {

    /**
     * Only true is ever posted here.
     */
    private val bindResult = MutableLiveData<Boolean>()

    fun bindResultLiveData(): LiveData<Boolean> = bindResult

    /** Binds the WeChat account to the user, then keeps the user as the server now has it. */
    fun bindWeChat(appid: String, openid: String?, accessToken: String?) {
        // The second call is made inside the first one's success callback, so the user is fetched
        // only once the server has accepted the binding.
        RetrofitManager.create(SettingService::class.java).bindWeChat(appid, openid, accessToken)
                .subscribeShowError(this, true, {
                    RetrofitManager.create(LoginApi::class.java).getUser().subscribeShowError(this, true, {
                        // Saving first means anything that reads UserUtils after bindResult fires
                        // already sees the bound WeChat.
                        UserUtils.getInstance().saveUser(it)
                        bindResult.postValue(true)
                    })
                })
    }
}
