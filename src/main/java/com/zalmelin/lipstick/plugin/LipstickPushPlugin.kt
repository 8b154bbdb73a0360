/*
 * Starts the push SDK through PushManager: it initializes with the application context and
 * LipstickPushService, then registers LipstickPushIntentService to receive push intents.
 */
package com.zalmelin.lipstick.plugin

import android.app.Application
import com.igexin.sdk.PushManager

class LipstickPushPlugin {

    companion object{
        fun init(application: Application) {

            //个推推送
            PushManager.getInstance().initialize(application.applicationContext, LipstickPushService::class.java)
            PushManager.getInstance().registerPushIntentService(application, LipstickPushIntentService::class.java)

        }
    }
}
