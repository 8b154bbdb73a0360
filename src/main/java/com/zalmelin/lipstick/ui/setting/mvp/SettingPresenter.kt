/*
 * Binds a WeChat account to the user from the settings screen. weChatBinding runs a WeChat social
 * login. On success it passes the app's WeChat id, plus the returned openid and access token, to
 * the model's bindWeChat. init must be called first: it makes the view observe the model's
 * bind-result LiveData, so the view gets onWeChatBound for every result that is emitted.
 */
package com.zalmelin.lipstick.ui.setting.mvp

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.model.SocialUser
import com.zalmelin.lipstick.plugin.SocialLoginPlugin
import com.umeng.socialize.bean.SHARE_MEDIA

class SettingPresenter : BasePresenter<SettingViewModel, SettingContract.ISettingView>() {
    fun init() {
        // With no attached view nothing is observed; the view must also be a LifecycleOwner, or
        // the cast fails.
        rootView?.let { view ->
            model?.bindResultLiveData()?.observe(view as LifecycleOwner, Observer { rootView?.onWeChatBound() })
        }
    }

    fun weChatBinding(activity: Activity) {
        SocialLoginPlugin.instance.login(activity, SHARE_MEDIA.WEIXIN, object : SocialLoginPlugin.LoginCallback {
            override fun start() {
            }

            override fun error(code: Int, message: String?) {
                ToastUtils.showToast(message)
            }

            override fun cancel() {
            }

            override fun onSuccess(user: SocialUser?) {
                // A null user sends no bind request and shows no message.
                user?.let { userInfo->
                    model?.bindWeChat(AppConfig.WECHAT_ID,
                            userInfo.openid,
                            userInfo.access_token)
                }
            }
        })
    }
}
