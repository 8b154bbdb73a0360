/*
 * Shows an about screen, reached by the ARouter path "/app/about_us". It sets the title and the
 * app's version name, underlines the two agreement links, and sends taps on them to a web page.
 * The activity is its own click listener: onClick picks an action by view id, either opening
 * "/app/web" with that agreement's url and title or finishing on back. initData does nothing, and
 * all setup happens in initView.
 */
package com.zalmelin.lipstick.ui.setting

import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IModel
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.common.util.DeviceInfo
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.databinding.ActivityAboutUsBinding

@Route(path = "/app/about_us")
class AboutUsActivity : BaseActivity<BasePresenter<IModel, IView>, ActivityAboutUsBinding>(), View.OnClickListener {
    override val contentId: Int
        get() = R.layout.activity_about_us

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.navigation.title.text = "关于我们"
        mViewBinding.version.text = "版本：" + DeviceInfo.getVersionName(this)

        // setFlags replaces the paint's whole flag set with just the underline flag rather than
        // adding it.
        val wpaint: TextPaint = mViewBinding.userAgreement.getPaint()
        wpaint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        val cpaint: TextPaint = mViewBinding.privacyAgreement.getPaint()
        cpaint.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        mViewBinding.userAgreement.setOnClickListener(this)
        mViewBinding.privacyAgreement.setOnClickListener(this)
        mViewBinding.navigation.back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which falls to the empty else branch.
        when (v?.id) {
            // The web route reads the "url" and "title" extras, and the two agreement branches
            // differ only in those values.
            R.id.privacy_agreement -> ARouter.getInstance().build("/app/web")
                .withString("url", AppConfig.PRIVACY_AGREEMENT)
                .withString("title", "隐私协议")
                .navigation(this)

            R.id.user_agreement -> ARouter.getInstance().build("/app/web")
                .withString("url", AppConfig.USER_AGREEMENT)
                .withString("title", "用户协议")
                .navigation(this)

            R.id.back -> finish()
            else -> {}
        }
    }
}
