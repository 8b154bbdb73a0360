/*
 * onBind returns null, so the service cannot be bound and runs only when started.
 */
package com.zalmelin.lipstick.plugin

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The push SDK's service, started in the app by LipstickPushPlugin.
 */
class LipstickPushService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
