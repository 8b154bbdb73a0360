/*
 * Runs messages on the main looper and passes each one to the owner through a WeakReference.
 */
package com.zalmelin.lipstick.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that hands its messages to an owner it does not keep alive.
 */
class WeakHandler(owner: IHandler) : Handler(Looper.getMainLooper()) {

    private val owner = WeakReference(owner)

    interface IHandler {
        fun handleMsg(msg: Message?)
    }

    override fun handleMessage(msg: Message) {
        // Once the owner has been collected, messages are dropped without any call.
        owner.get()?.handleMsg(msg)
    }
}
