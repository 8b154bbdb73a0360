/*
 * A phone-number login and binding screen: the user picks an area code, types a number, accepts
 * the agreement and asks the presenter for a verification code. The "type" argument set by
 * getInstance decides the title in initView and is passed to presenter.observeData.
 * UserPhoneEditText reports each number as valid or invalid through onSuccess and onerror, which
 * enable or disable the next button and store the number in phone. The presenter later calls next,
 * which posts a LoginEvent on EventBus, or loginSuccess, which closes the activity. The area-code
 * popup is built in selectAreaCode, and its WheelView calls back into onSelected and onViewCreated
 * through the shared contentview field.
 */
package com.zalmelin.lipstick.ui.login

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.util.ActivityUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.config.CountryCodes
import com.zalmelin.lipstick.databinding.FragmentLoginPhoneBinding
import com.zalmelin.lipstick.event.LoginEvent
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.login.mvp.LoginPhoneContract
import com.zalmelin.lipstick.ui.login.mvp.LoginPhonePresenter
import com.zalmelin.lipstick.widget.UserPhoneEditText
import com.zalmelin.lipstick.widget.WheelView
import com.jakewharton.rxbinding2.view.RxView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class PhoneFragment : BaseFragment<LoginPhonePresenter, FragmentLoginPhoneBinding>()
        , View.OnClickListener, LoginPhoneContract.ILoginView, UserPhoneEditText.OnSuccessListener, WheelView.OnWheelViewListener {

    /**
     * Last number accepted by onSuccess. onerror does not clear it, so it can still hold an older
     * valid number while the next button is disabled.
     */
    var phone: String? = null
    var popupWindow: PopupWindow? = null
    /**
     * Popup layout inflated by the latest selectAreaCode call; onViewCreated reads it, so it is
     * null until the picker has been opened once.
     */
    var contentview: View? = null
    override val contentId: Int
        get() = R.layout.fragment_login_phone

    companion object {
        /**
         * Stores the mode string under "type" in the arguments so initView can read it back,
         * including after the fragment is recreated.
         */
        fun getInstance(type: String): PhoneFragment {
            val fragment = PhoneFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // "reglogin" only changes the title; "mobileBind" also hides group; any other value or a
        // missing argument keeps the layout's defaults.
        val type = arguments?.getString("type")
        if (type == "reglogin") {
            mViewBinding.run {
                title.setText(this@PhoneFragment.getString(R.string.use_phone))

            }
        } else if (type == "mobileBind") {
            mViewBinding.run {
                title.setText(this@PhoneFragment.getString(R.string.binding_phone))
                group.visibility = View.GONE
            }
        }

        mViewBinding.run {
            // The next button starts half transparent and disabled, and it stays that way until
            // the phone edit text reports a valid number through onSuccess.
            next.alpha = 0.5f
            next.isEnabled = false
            setUserAgreement(agreement)

            areaCode.setTypeface(AppConfig.tf)
        }
        // The presenter gets the raw type too, which may be null when no argument was given.
        presenter.observeData(type)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewBinding.run {
            phoneEditText.setOnSuccessListener(this@PhoneFragment)
            areaCode.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityUtils.hideKeyboard(activity)
                    selectAreaCode()
                }

            })

            // throttleFirst lets the first tap through and drops every further tap for the next 2
            // seconds, so rapid taps send one code request, not several.
            RxView.clicks(next)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        ActivityUtils.hideKeyboard(activity)

                        if (mViewBinding.checkbox.isChecked) {
                            // The area code is passed without a leading "+ ", e.g. "+ 86" becomes
                            // "86". If phone is still null, no request is made, but the analytics
                            // event is still logged.
                            phone?.let { presenter.getVerifyCode(it, mViewBinding.areaCode.text.toString().replace("+ ", "")) }
                            Analytics.onEvent(activity, "login_next")
                        } else {
                            // Without the checkbox ticked, only a toast is shown and no code is
                            // requested.
                            ToastUtils.show("请阅读并同意用户协议和隐私政策")
                        }
                    }

            closeButton.setOnClickListener(this@PhoneFragment)
            wechatIcon.setOnClickListener(this@PhoneFragment)
        }

    }

    /**
     * Called by UserPhoneEditText when the entered number is accepted; enables next at full
     * opacity and records the number for the click handler.
     */
    override fun onSuccess(phoneNumber: String?) {
        mViewBinding.run {
            next.alpha = 1f
            next.isEnabled = true
        }
        phone = phoneNumber
    }

    /**
     * Greys out and disables next again, but leaves phone unchanged.
     */
    override fun onerror(phoneNumber: String?) {
        mViewBinding.run {
            next.alpha = 0.5f
            next.isEnabled = false
        }
    }

    /**
     * Dispatches by view id; the WeChat branch is also gated by the agreement checkbox, and the
     * close branch hides the keyboard before finishing the host activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wechat -> {
                if (!mViewBinding.checkbox.isChecked) {
                    ToastUtils.show("请阅读并同意用户协议和隐私政策")
                    return
                }

                activity?.let { presenter.weChatLogin(it) }
                Analytics.onEvent(activity, "login_wechat")
            }
            R.id.close -> {
                ActivityUtils.hideKeyboard(activity)
                activity?.finish()
            }
        }
    }

    /**
     * Each call inflates a fresh popup layout and replaces contentview, fills the wheel with a
     * fixed list of areas, and shows it as a dropdown under the divider.
     */
    fun selectAreaCode() {
        contentview = LayoutInflater.from(context).inflate(R.layout.dialog_area_code, null)
        if (contentview == null) return

        val wheelView: WheelView = contentview!!.findViewById(R.id.wheel_view)
        val gson = Gson()
        // The inline JSON array is parsed with Gson into CountryCode objects. The TypeToken keeps
        // the generic List element type that erasure would otherwise lose. Two entries share the
        // international code "1".
        val areas: List<CountryCodes.CountryCode> = gson.fromJson<List<CountryCodes.CountryCode>>("[{\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"中国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"86\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"香港地区\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"852\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"澳门地区\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"853\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"台湾地区\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"886\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"加拿大\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"1\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"美国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"1\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"俄罗斯\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"7\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"荷兰\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"31\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"法国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"33\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"瑞士\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"41\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"英国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"44\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"瑞典\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"46\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"德国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"49\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"巴西\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"55\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"马来西亚\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"60\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"澳大利亚\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"61\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"印度尼西亚\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"62\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"菲律宾\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"63\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"新加坡\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"65\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"日本\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"81\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"韩国\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"82\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"越南\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"84\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"印度\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"91\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"柬埔寨\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"855\"\n" +
                "\t}, {\n" +
                "\t\t\"id\": \"218\",\n" +
                "\t\t\"name\": \"老挝\",\n" +
                "\t\t\"en_name\": \"China\",\n" +
                "\t\t\"international_code\": \"856\"\n" +
                "\t}]",
                object : TypeToken<List<CountryCodes.CountryCode>>() {
                }.getType()
        )
        // Registers this fragment for the wheel's onSelected and onViewCreated callbacks.
        wheelView.onWheelViewListener = this
        wheelView.setAreas(areas)
        // Starts the wheel on the first entry of the list.
        wheelView.setSeletion(0)

        // The popup is as wide as the divider, which it hangs below, and its height wraps the
        // wheel's content.
        val window = PopupWindow(contentview, mViewBinding.divider.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Being focusable and outside-touchable, with a transparent background drawable set, means
        // a tap outside the popup dismisses it.
        window.isFocusable = true
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.isOutsideTouchable = true
        window.showAsDropDown(mViewBinding.divider)

    }

    /**
     * Writes the chosen code into the area-code view with any "+" removed and spaces trimmed, e.g.
     * "+852" becomes "852".
     */
    override fun onSelected(index: Int, item: String?, code: String?) {
        mViewBinding.areaCode.text = code?.replace("+", "")?.trim()

    }

    /**
     * Sizes the rl_top and rl_bottom views in the popup to two wheel item heights each, e.g.
     * itemHeight 40 gives both a height of 80. Nothing happens if the popup has not been inflated
     * yet.
     */
    override fun onViewCreated(itemHeight: Int) {

        contentview?.run {
            val bottom: View? = this.findViewById(R.id.rl_bottom)
            val bottomLp = bottom?.layoutParams as RelativeLayout.LayoutParams
            bottomLp.height = itemHeight * 2
            bottom?.layoutParams = bottomLp
            val top: View? = contentview?.findViewById(R.id.rl_top)
            val topLp = top?.layoutParams as RelativeLayout.LayoutParams
            topLp.height = itemHeight * 2
            top?.layoutParams = topLp
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The area-code text must be digits once "+" and spaces are removed, because parseInt turns it
     * into the event's numeric code, e.g. "+ 86" becomes 86. The event carries the stored phone,
     * which may be null.
     */
    override fun next() {
        EventBus.getDefault().post(LoginEvent(Integer.parseInt(mViewBinding.areaCode.text.toString().replace("+", "").trim()), phone))
    }

    /**
     * Hides the keyboard before finishing the host activity.
     */
    override fun loginSuccess() {

        ActivityUtils.hideKeyboard(activity)
        activity?.finish()
    }

    /**
     * Makes two fixed character ranges of the agreement text clickable. Each opens the "/app/web"
     * route through ARouter with a URL from AppConfig and a title.
     */
    fun setUserAgreement(agreement: TextView) {
        //声明SpannableString对象，并构造字符串
        val ss = SpannableString(agreement.text)
//声明超链接模型类ClickableSpan
        val cs1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/web")
                        .withString("url", AppConfig.USER_AGREEMENT)
                        .withString("title", "用户协议")
                        .navigation(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the span color is set; the default underline from ClickableSpan is not
                // applied.
                ds.color = resources.getColor(R.color.color_fa7088)

            }
        }
        // Indices are start-inclusive and end-exclusive, so characters 7 through 12, six in all,
        // open the user agreement. The layout's text must be at least 13 characters long.
        ss.setSpan(cs1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val cs2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/web")
                        .withString("url", AppConfig.PRIVACY_AGREEMENT)
                        .withString("title", "隐私政策")
                        .navigation(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_fa7088)

            }
        }
        // Characters 14 through 19 open the privacy policy; the text must be at least 20
        // characters long.
        ss.setSpan(cs2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        agreement.text = ss
        // A transparent highlight removes the colored box that would otherwise flash on a tapped
        // span.
        agreement.highlightColor = resources.getColor(android.R.color.transparent)
        // LinkMovementMethod is what routes touches on the TextView to the spans' onClick; without
        // it, neither span reacts.
        agreement.movementMethod = LinkMovementMethod()

    }
}
