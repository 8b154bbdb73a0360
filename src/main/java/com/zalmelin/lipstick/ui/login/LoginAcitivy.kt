/*
 * Runs a two-step phone login in one container: a phone-entry fragment first, then a
 * verification-code fragment once a LoginEvent arrives on the main thread. initData injects the
 * routed "type" extra and registers with EventBus before showing step one, and onDestroy
 * unregisters. Fragments are created lazily, hidden rather than removed, and pushed on the back
 * stack, so Back returns to the previous step.
 */
package com.zalmelin.lipstick.ui.login

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityLoginBinding
import com.zalmelin.lipstick.event.LoginEvent
import com.zalmelin.lipstick.ui.login.mvp.LoginPresenter
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/login")
class LoginAcitivy : BaseActivity<LoginPresenter, ActivityLoginBinding>() {

    var phoneFragment: PhoneFragment? = null
    var verifyCodeFragment: VerifyCodeFragment? = null
    var phone: String? = null
    var acode: String = "86"//国际代码

    /**
     * ARouter fills this from the route's "type" extra in initData, and both fragment factories
     * receive it.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String = LOGIN

    override val contentId: Int
        get() = R.layout.activity_login


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must run before switchFragment so that the first fragment is built with the
        // routed type.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this);

        // the injected extra may be absent
        if (type == null) {
            type = LOGIN
        }
        switchFragment(0)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun next(phoneCode: LoginEvent) {
        // Both values are stored before the switch so the verification fragment is built with
        // them.
        phone = phoneCode.data
        acode = phoneCode.code.toString()
        switchFragment(1);
    }

    private fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> {
                // A new fragment is created and added only when none exists yet; otherwise the
                // show call re-displays the one hidden above.
                if (phoneFragment == null || transaction.show(phoneFragment!!) == null) {
                    phoneFragment = PhoneFragment.getInstance(type)
                    transaction.add(R.id.content, phoneFragment!!, "phone");
                    transaction.addToBackStack("phone")
                }
            }
            1 -> {
                 if (verifyCodeFragment == null || transaction.show(verifyCodeFragment!!) == null) {
                    verifyCodeFragment = VerifyCodeFragment.getInstance(type,phone,acode)
                    transaction.add(R.id.content, verifyCodeFragment!!, "verifyCode");
                    transaction.addToBackStack("verifyCode")
                }
            }
        }
        // This commits without throwing even after state is saved, but such a change can be lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        if (phoneFragment != null) {
            transaction.hide(phoneFragment!!)
        }
        if (verifyCodeFragment != null) {
            transaction.hide(verifyCodeFragment!!)
        }

    }

     override fun onBackPressed() {
         // With both step entries (count 2), Back pops to the phone step; with one entry, the
         // activity finishes instead of leaving an empty container.
         if (supportFragmentManager.backStackEntryCount <= 1) {
             super.finish()
         } else {
             supportFragmentManager.popBackStack()
         }
        // Clearing this makes the next LoginEvent build a fresh verification fragment with the
        // latest phone and code.
        verifyCodeFragment=null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    companion object {
        const val LOGIN = "reglogin"
        const val BINDING = "mobileBind"  //手机号绑定
    }
}
