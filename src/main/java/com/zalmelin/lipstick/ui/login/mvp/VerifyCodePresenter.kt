/*
 * Drives the code-entry step. start wires the model's LiveData to the view, and login, bindPhone
 * and sendCode only ask the model to act. Results reach the view solely through those observers,
 * so start must run first. Both a phone login and a bind end in loginSuccess through the
 * bindingPhone data.
 */
package com.zalmelin.lipstick.ui.login.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter

class VerifyCodePresenter : BasePresenter<VerifyCodeModel, VerifyCodeContract.IVerifyCodeView>() {

    fun start() {
        // With no view attached, nothing is observed. The cast to LifecycleOwner throws if the
        // view isn't one, and it ties the observers to the view's lifecycle.
        rootView?.let { view ->
            model?.sendSms?.observe(view as LifecycleOwner, Observer { rootView?.resendCode() })
            // Set once the user is fetched, after a phone login as after a bind.
            model?.bindingPhone?.observe(view as LifecycleOwner, Observer { rootView?.loginSuccess() })
        }
    }

    fun login(phone: String, code: String, acode: String) {
        // When no model is attached, all three actions do nothing.
        model?.loginPhone(phone, code, acode)
    }

    fun bindPhone(phone: String, code: String, acode: String) {
        model?.bindingPhone(phone, code, acode)
    }

    fun sendCode(phone: String, type: String, acode: String) {
        model?.getVerifyCode(phone, type, acode)
    }
}
