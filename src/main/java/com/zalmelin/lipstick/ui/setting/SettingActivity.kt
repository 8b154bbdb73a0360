/*
 * Draws the settings from UserUtils and acts on row taps. showSettings reads the user and the
 * cache size again in every onResume and after each change made here. onClick picks the action
 * from the tapped view and the login state at that moment. A WeChat binding started through the
 * presenter comes back as onWeChatBound.
 */
package com.zalmelin.lipstick.ui.setting

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.util.FileUtils
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.RouterPaths
import com.zalmelin.lipstick.databinding.SettingBinding
import com.zalmelin.lipstick.ui.login.LoginAcitivy
import com.zalmelin.lipstick.ui.setting.mvp.SettingContract
import com.zalmelin.lipstick.ui.setting.mvp.SettingPresenter
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 设置: the user info entry, the bound phone and WeChat (a tap binds what is not bound yet) and the
 * size of the app's cache, which a tap clears. Logged out, the account rows open the login.
 * 退出登录 (quitView) clears the stored token and user.
 */
@Route(path = "/app/setting")
class SettingActivity : BaseActivity<SettingPresenter, SettingBinding>(), SettingContract.ISettingView, View.OnClickListener {

    override val contentId: Int
        get() = R.layout.activity_setting

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.run {
            navigationBar.title.text = getString(R.string.my_setting)
            navigationBar.back.setOnClickListener { finish() }
            // Every row shares this activity as its listener, and onClick tells them apart by
            // view.
            for (row in listOf(editUserInfoLayout, phoneLayout, wechatLayout, clearCacheLayout, quitView)) {
                row.setOnClickListener(this@SettingActivity)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.init()
    }

    /**
     * Redrawing on each resume shows changes made on the login, binding or user info screens once
     * the user returns here.
     */
    override fun onResume() {
        super.onResume()
        showSettings()
    }

    private fun showSettings() {
        // A user object is only used while isLogin is true, so after logout both rows read as
        // unbound.
        val user = if (UserUtils.getInstance().isLogin) UserUtils.getInstance().user else null
        mViewBinding.phoneNumView.text = user?.mobile ?: getString(R.string.setting_unbound)
        // The comparison with true also covers a null user.
        mViewBinding.wechatNumView.text = getString(if (user?.wechat == true) R.string.setting_bound else R.string.setting_unbound)
        mViewBinding.cacheNumView.text = Formatter.formatFileSize(this, sizeOf(cacheDir))
    }

    /**
     * A directory sums its children recursively; a file, or a path whose listFiles is null, counts
     * its own length. Example: a directory holding files of 100 and 200 bytes and a subdirectory
     * with 50 bytes gives 350. An empty directory gives 0.
     */
    private fun sizeOf(file: File): Long = file.listFiles()?.map { sizeOf(it) }?.sum() ?: file.length()

    override fun onClick(v: View?) {
        val user = if (UserUtils.getInstance().isLogin) UserUtils.getInstance().user else null
        when (v) {
            mViewBinding.clearCacheLayout -> {
                // Only the contents are deleted; cacheDir itself stays, and the size is then
                // redrawn.
                cacheDir.listFiles()?.forEach { FileUtils.deleteRecursively(it) }
                showSettings()
            }
            mViewBinding.editUserInfoLayout -> ARouter.getInstance().build(if (user == null) RouterPaths.LOGIN else RouterPaths.USERINFO).navigation(this)
            // Logged out, this opens the login. Logged in without a phone, it opens the login as
            // BINDING. With a phone bound, the tap does nothing, since this when has no else.
            mViewBinding.phoneLayout -> when {
                user == null -> ARouter.getInstance().build(RouterPaths.LOGIN).navigation(this)
                user.mobile == null -> ARouter.getInstance().build(RouterPaths.LOGIN).withString("type", LoginAcitivy.BINDING).navigation(this)
            }
            mViewBinding.wechatLayout -> when {
                user == null -> ARouter.getInstance().build(RouterPaths.LOGIN).navigation(this)
                // An already bound WeChat ignores the tap. Otherwise the outcome arrives through
                // onWeChatBound.
                !user.wechat -> presenter.weChatBinding(this)
            }
            // Clearing the token and the user ends the login. The event makes MyFragment and
            // BookShelfFragment redraw, and this activity is not a subscriber, so it redraws
            // itself.
            mViewBinding.quitView -> {
                UserUtils.getInstance().setToken(null)
                UserUtils.getInstance().user = null
                EventBus.getDefault().post(UserUpdateEvent())
                showSettings()
            }
        }
    }

    override fun onWeChatBound() = showSettings()
}
