/*
 * Collects a feedback text and hands it to the presenter. When the presenter reports success
 * through showSuccessMessage, the base class shows the message and the screen closes. Both the
 * back button and the send button hide the keyboard before acting.
 */
package com.zalmelin.lipstick.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.util.ActivityUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityFeedBackBinding
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.setting.mvp.UserContract
import com.zalmelin.lipstick.ui.setting.mvp.UserInfoPresenter

@Route(path = "/app/feed_back")
class FeedBackActivity : BaseActivity<UserInfoPresenter,ActivityFeedBackBinding>(), UserContract.UserInfoView {
    /**
     * The presenter calls this after the feedback request succeeds, and finish runs only on this
     * success path.
     */
    override fun showSuccessMessage(message:String){
        super<BaseActivity>.showSuccessMessage(message)
        finish()
    }
    override val contentId: Int
        get() = R.layout.activity_feed_back

    override  fun initView(savedInstanceState: Bundle?) {
        mViewBinding.navigation.title.text = getString(R.string.feedback)
        mViewBinding.navigation.back.setOnClickListener {
            ActivityUtils.hideKeyboard(this)
            finish()
        }
        mViewBinding.sureButton.setOnClickListener {
            // Trimming makes input of only spaces count as empty, so a text like "   " falls to
            // the toast branch instead of being sent.
            var text = mViewBinding.edittext.text.toString().trim()
            ActivityUtils.hideKeyboard(this)
            if(text.length > 0){
                presenter.feedBack(text)
                // The event is logged when the request is issued, not when it succeeds.
                Analytics.onEvent(this, "feedback_send")
            }else{
                ToastUtils.showToast("请输入内容")
            }
        }
    }

    override fun initData(savedInstanceState:Bundle?){

    }
}
