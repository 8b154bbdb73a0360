/*
 * login asks UMShareAPI for the user's platform info and relays each listener event to a
 * LoginCallback: start, success, error with the action code and message, or cancel. A shared
 * instance lives in the companion object, and the class keeps no state.
 */
package com.zalmelin.lipstick.plugin

import android.app.Activity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalmelin.lipstick.model.SocialUser

/**
 * Third-party sign-in through UMeng: the user's openid and access token on the platform.
 */
class SocialLoginPlugin {

    fun login(activity: Activity, platform: SHARE_MEDIA, callback: LoginCallback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) = callback.start()

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                val user = SocialUser()
                // A missing map key yields null, so a SocialUser with a null openid or token is
                // still reported as a success.
                user.openid = data["openid"]
                user.access_token = data["access_token"]
                callback.onSuccess(user)
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) = callback.error(action, t.message)

            override fun onCancel(platform: SHARE_MEDIA, action: Int) = callback.cancel()
        })
    }

    interface LoginCallback {
        fun start()

        fun cancel()

        fun error(code: Int, message: String?)

        fun onSuccess(user: SocialUser?)
    }

    companion object {
        val instance = SocialLoginPlugin()
    }
}
