/*
 * Lets the user type a four-character SMS code for the phone number passed in the arguments, then
 * logs in or binds that phone depending on the "type" argument. getInstance puts type, phone and
 * acode into the arguments, and initView reads them before wiring the buttons and calling
 * presenter.start(). The code view's onComplete and unComplete callbacks store the code and enable
 * or disable the login button. initData starts a 60-second resend countdown, resendCode restarts
 * it, and onDestroyView cancels it.
 */
package com.zalmelin.lipstick.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.util.ActivityUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.FragmentVerifyCodeBinding
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.login.mvp.VerifyCodeContract
import com.zalmelin.lipstick.ui.login.mvp.VerifyCodePresenter
import com.zalmelin.lipstick.widget.VerificationCodeView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class VerifyCodeFragment : BaseFragment<VerifyCodePresenter, FragmentVerifyCodeBinding>(), View.OnClickListener, VerifyCodeContract.IVerifyCodeView, VerificationCodeView.OnCodeFinishListener {
    private var phone = ""
    var type = ""
    var code = ""
    var acode = "86"
    /**
     * Seconds left on the resend countdown, reset to 60 by timeDown and decremented on each tick.
     */
    var count = 60
    /**
     * Created on the first timeDown call and reused after that; later calls cancel it and start it
     * again.
     */
    private var cdt: CountDownTimer? = null
    override val contentId: Int
        get() = R.layout.fragment_verify_code

    override fun initView(view: View, bundle: Bundle?) {
        arguments?.let {
            type = it.getString("type", "")
            acode = it.getString("acode", "86")
        }
        if ("reglogin" == type) { //注册登录
            mViewBinding.login.text = getString(R.string.login)
        } else if ("mobileBind" == type) { //绑定手机
            mViewBinding.login.text = getString(R.string.binding)
        }
        arguments?.getString("phone")?.let { phone = it }
        // Shows the last four characters of phone, so 13800001234 shows 1234; substring needs
        // phone to have at least four characters.
        mViewBinding.codeHint.text = "短信验证码已发送至尾号的"+phone.substring(phone.length-4)+"手机"
        mViewBinding.backButton.setOnClickListener { activity?.onBackPressed() }
        mViewBinding.verificationCode.setOnCodeFinishListener(this)
        // Login stays dimmed and disabled until onComplete gets a four-character code.
        mViewBinding.login.setAlpha(.5f)
        mViewBinding.login.setEnabled(false)
        // throttleFirst lets one click through and drops the rest for two seconds, so a double tap
        // sends one request. Any type other than "reglogin" goes to bindPhone.
        RxView.clicks(mViewBinding.login).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            if ("reglogin" == type) { //注册登录
                presenter.login(phone, code, acode)
                Analytics.onEvent(activity,"login_login")
            }else{
                presenter.bindPhone(phone, code, acode)
            }
        }
        // The countdown also makes codeSend unclickable while it runs, so resends are throttled
        // and held back until onFinish.
        RxView.clicks(mViewBinding.codeSend).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            presenter.sendCode(phone, type, acode)
            Analytics.onEvent(activity,"login_send")
        }
        presenter.start()
        ActivityUtils.showSoftInput(activity)
    }

    override fun showFaildMessage(message: String){
        // Clears the entered digits so the user must type the code again after a failure.
        mViewBinding.verificationCode.clear()
        ToastUtils.show(message)
    }

    override fun initData(savedInstanceState: Bundle?) {
        timeDown()
    }

    override fun onComplete(s: String?) {
        s?.let {
            // Only a four-character string enables login and sets code; other lengths leave both
            // unchanged.
            if (it.length==4){
                mViewBinding.login.setAlpha(1f)
                mViewBinding.login.setEnabled(true)
                code = s.toString()
            }
        }
    }

    override fun unComplete() {
        mViewBinding.login.setAlpha(.5f)
        mViewBinding.login.setEnabled(false)
    }
    override fun onClick(v: View?) {
        v?.let{
            when(it.id){

            }
        }
    }

    fun timeDown(){
        // Reset here because the countdown text is built from count rather than from the timer's
        // remaining milliseconds; the first tick shows 59s.
        count = 60
        if (cdt == null){
            cdt = object : CountDownTimer(60000,1000){
                override fun onTick(l: Long) {
                    mViewBinding.codeSend.setClickable(false)
                    count--
                    mViewBinding.codeSend.text = count.toString()+"s后重新发送"
                    mViewBinding.codeSend.setTextColor(resources.getColor(R.color.color_e0e5e8))
                }

                override fun onFinish() {
                    mViewBinding.codeSend.text = "重新发送"
                    mViewBinding.codeSend.setClickable(true)
                    mViewBinding.codeSend.setTextColor(resources.getColor(R.color.color_fa7088))
                }
            }
        }else{
            // Cancelling first makes start begin again from the full 60 seconds.
            cdt?.cancel()
        }
        cdt?.start()
    }

    override fun loginSuccess() {
        // Hides the keyboard before the host activity closes.
        ActivityUtils.hideSoftInput(activity)
        activity?.finish()
    }

    override fun resendCode() {
        mViewBinding.codeHint.text = "短信验证码已发送至尾号的"+phone.substring(phone.length-4)+"手机"
        mViewBinding.codeHint.setTextColor(resources.getColor(R.color.color_fa7088))
        timeDown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise keep updating the binding after the view is gone.
        cdt?.cancel()
    }

    companion object{
        /**
         * phone may be null; initView then keeps phone as the empty string.
         */
        fun getInstance(type:String,phone:String?,acode:String):VerifyCodeFragment{
            val fragment = VerifyCodeFragment()
            val bundle = Bundle()
            bundle.putString("acode",acode)
            bundle.putString("type",type)
            bundle.putString("phone",phone)
            fragment.arguments = bundle
            return fragment
        }
    }
}
