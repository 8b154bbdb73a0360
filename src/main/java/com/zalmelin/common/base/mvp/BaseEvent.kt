/*
 * The action is fixed at construction; message is mutable, overridable and null until set.
 */
package com.zalmelin.common.base.mvp

/**
 * An event with an action code and an optional message.
 */
open class BaseEvent(val action: Int) {

    open var message: String? = null
}
