/*
 * Presenter for a phone login screen that passes verification-code and WeChat sign-in requests to
 * VerifyCodeModel and relays the model's LiveData results to the view. observeData must be called
 * first: it stores the type that getVerifyCode needs and registers observers with the view as
 * lifecycle owner, so sendSms leads to next() and bindingPhone to bindSuccess().
 */
package com.zalmelin.lipstick.ui.login.mvp

import android.app.Activity
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.model.SocialUser
import com.zalmelin.lipstick.plugin.SocialLoginPlugin
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginPhonePresenter : BasePresenter<VerifyCodeModel, LoginPhoneContract.ILoginView>() {

    /**
     * 手机验证码
     * @param phone 手机号码
     * @param acode 地区码
     */
    fun getVerifyCode(phone: String, acode:String) {
        // Does nothing while type is null, which is the case until observeData sets it.
        type?.let {
            model?.getVerifyCode(phone, it, acode)
        }
    }

    fun observeData(type: String?) {
        this.type = type

        rootView?.run {
            model?.sendSms?.observe(this, Observer {
                next()
            })

            model?.bindingPhone?.observe(this, Observer {
                bindSuccess()
            })
        }
    }

    fun weChatLogin(activity: Activity) {
        // Errors are shown as a toast, and start and cancel are ignored. On success, a non-null
        // user's openid and access token go to the model's bindPhone together with
        // AppConfig.WECHAT_ID.
        SocialLoginPlugin.instance.login(activity, SHARE_MEDIA.WEIXIN, object: SocialLoginPlugin.LoginCallback {
            override fun start() {
            }

            override fun cancel() {
            }

            override fun error(code: Int, msg: String?) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(user: SocialUser?) {
                user?.let {
                    model?.run {
                        bindPhone(AppConfig.WECHAT_ID, user.openid, user.access_token)
                    }
                }
            }
        })
    }


    /**
     * Set by observeData and read by getVerifyCode.
     */
    var type: String? = null
}
