/*
 * Draws the profile tab from UserUtils and routes its entries elsewhere. initView puts one click
 * listener on every entry and registers the fragment on EventBus; onDestroyView undoes the
 * registration. showUser draws the account part, first from initData and again on every
 * UserUpdateEvent. onClick turns the tapped view's id into an ARouter path.
 */
package com.zalmelin.lipstick.ui.my

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IModel
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.RouterPaths
import com.zalmelin.lipstick.databinding.FragmentMyBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的: the logged-in user (name, phone, avatar) or a login button, shown again on each
 * UserUpdateEvent; entries to the user info (or login), reading history, feedback, about and
 * settings.
 */
class MyFragment : BaseFragment<BasePresenter<IModel, IView>, FragmentMyBinding>(), View.OnClickListener {

    override val contentId: Int
        get() = R.layout.fragment_my

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.run {
            // Every entry shares the fragment as its listener, so a new entry needs its id handled
            // in onClick as well as a place in this list.
            for (entry in listOf(headLayout, loginButton, readLayout, feedbackLayout, feedbackButton,
                    aboutUsLayout, aboutUsButton, settingLayout, settingButton)) {
                entry.setOnClickListener(this@MyFragment)
            }
        }
        // Paired with the unregister in onDestroyView, so each created view registers once and
        // EventBus never holds a destroyed view.
        EventBus.getDefault().register(this)
    }

    override fun initData(savedInstanceState: Bundle?) = showUser()

    /**
     * MAIN delivery lets showUser touch views whatever thread posted the event, such as the logout
     * in SettingActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) = showUser()

    private fun showUser() {
        // A user object is only used while isLogin is true; otherwise every field below takes its
        // logged-out value.
        val user = if (UserUtils.getInstance().isLogin) UserUtils.getInstance().user else null
        mViewBinding.run {
            noLoginLayout.visibility = if (user == null) View.VISIBLE else View.GONE
            nameText.text = user?.nick_name ?: getString(R.string.my_not_login)
            // A logged-in user with no mobile gets an empty hint rather than the login hint.
            userHint.text = if (user == null) getString(R.string.my_login_hint) else user.mobile.orEmpty()
            // Logged out, pic is null, so Glide has no image to load and icon_0 stays in the head.
            Glide.with(this@MyFragment).load(user?.pic).placeholder(R.mipmap.icon_0).dontAnimate().into(headImage)
        }
    }

    override fun onClick(v: View?) {
        // Head and login are checked against the login state at tap time. An id not listed returns
        // without navigating.
        val path = when (v?.id) {
            R.id.head, R.id.login -> if (UserUtils.getInstance().isLogin) RouterPaths.USERINFO else RouterPaths.LOGIN
            R.id.read -> RouterPaths.BOOK_READ_HISTORY
            R.id.feedback, R.id.feedback_button -> RouterPaths.FEED_BACK
            R.id.about_us, R.id.about_us_button -> RouterPaths.ABOUT_US
            R.id.setting, R.id.setting_button -> RouterPaths.SETTING
            else -> return
        }
        ARouter.getInstance().build(path).navigation(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
