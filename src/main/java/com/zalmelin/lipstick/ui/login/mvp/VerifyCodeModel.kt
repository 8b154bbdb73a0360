/*
 * Model behind the login screens, where each method calls one LoginApi endpoint through
 * RetrofitManager and reports the outcome through LiveData flags or showError. loginPhone and
 * bindPhone store the "token" field of the JSON response in UserUtils and then call getUser.
 * getUser saves the profile, posts a UserUpdateEvent on EventBus and sets bindingPhone to true. As
 * a result, phone login, WeChat login and phone binding all signal success through that one flag,
 * and sendSms is used only for a sent code.
 */
package com.zalmelin.lipstick.ui.login.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.ZalmelinApp
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.api.LoginApi
import com.zalmelin.lipstick.download.subscribeShowError
import com.zalmelin.lipstick.download.subscribeWithErrorCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class VerifyCodeModel(application: Application): BaseModel(application) {

    var sendSms: MutableLiveData<Boolean> = MutableLiveData()

    var login: MutableLiveData<Boolean> = MutableLiveData()

    var bindingPhone: MutableLiveData<Boolean> = MutableLiveData()

    fun loginPhone(mobile: String, code: String, acode: String) {
        RetrofitManager.create(LoginApi::class.java).loginPhone(mobile, code, acode)
                .subscribeWithErrorCallback(this, {
                    val user = UserUtils.getInstance()
                    // it.string() reads the response body, and optString does not throw if "token"
                    // is missing, so getUser still runs.
                    user.token = JSONObject(it.string()).optString("token")
                    getUser()
                    // finish() runs right after getUser is started, without waiting for getUser's
                    // result.
                    finish()
                } , {
                    // Any failure of this request is reported as a code validation error, whatever
                    // its cause.
                    showError(getApplication<ZalmelinApp>().resources.getString(R.string.code_validate_error))
                })
    }

    fun getUser() {
        RetrofitManager.create(LoginApi::class.java).getUser()
                .subscribeShowError(this, true,{
                    UserUtils.getInstance().saveUser(it)
                    EventBus.getDefault().post(UserUpdateEvent())
                    // Also the success signal for phone and WeChat login, which the presenter
                    // turns into bindSuccess().
                    bindingPhone.postValue(true)
                })
    }

    fun bindingPhone(mobile: String, code: String, acode: String) {
        RetrofitManager.create(LoginApi::class.java)
                .bindingPhone(mobile, code, acode).
                subscribeShowError(this, true, {
                    // Reloads the profile, which then posts bindingPhone.
                    getUser()
                    finish()
                })
    }

    /**
     * WeChat login: the openid and access token the sign-in plugin gave stand for phone and code.
     */
    fun bindPhone(appid: String, openid: String?, accessToken: String?) {
        RetrofitManager.create(LoginApi::class.java).loginWeChat(appid, openid, accessToken)
                .subscribeShowError(this, true, {
                    // Unlike loginPhone, no finish() follows, so success only reaches the screen
                    // through bindingPhone from getUser.
                    UserUtils.getInstance().token = JSONObject(it.string()).optString("token")
                    getUser()
                })
    }

    fun getVerifyCode(mobile: String, type: String, acode: String) {
        RetrofitManager.create(LoginApi::class.java)
                .getVerifyCode(mobile, type, acode)
                .subscribeShowError(this, true, {
                    // postValue lets this callback run off the main thread. The presenter reacts
                    // to the true value by calling next().
                    sendSms.postValue(true)
                    finish()
                })
    }
}
