package com.zalmelin.lipstick.plugin

import com.igexin.sdk.GTIntentService

/**
 * Receives the push SDK's messages.
 */
class LipstickPushIntentService : GTIntentService()
