/*
 * Screen for changing the logged-in user's nickname. initView shows the current nickname as a
 * hint, or finishes if there is no user, and then starts the presenter's observation. initData
 * wires the confirm button to send a UserInfo carrying the new name, but only when that name
 * differs from the current one. On success, the callback writes the sent name onto the current
 * user, posts UserUpdateEvent, and closes the screen.
 */
package com.zalmelin.lipstick.ui.setting

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.model.User
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityNameChangeBinding
import com.zalmelin.lipstick.model.UserInfo
import com.zalmelin.lipstick.ui.setting.mvp.UserContract
import com.zalmelin.lipstick.ui.setting.mvp.UserInfoPresenter
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/change_name")
class ChangeNameActivity() : BaseActivity<UserInfoPresenter, ActivityNameChangeBinding>(),
    UserContract.UserInfoView {
    // Always reads the logged-in user from UserUtils
    var user: User? = null
        get() = UserUtils.getInstance().currentUser
    /**
     * First read when the activity is built (toString() turns a missing user or nickname into the
     * text "null"); set to the name sent, which success writes on the user.
     */
    var name: String = user?.nick_name.toString()

    override val contentId: Int
        get() = R.layout.activity_name_change

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.navigation.back.setOnClickListener(View.OnClickListener { finish() })
        mViewBinding.navigation.title.setText("修改昵称")
        // finish() does not end this method, so observerData below still runs when there is no
        // user.
        user?.let {
            mViewBinding.edittext.setHint(it.nick_name)
        } ?: finish()
        presenter.observerData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewBinding.sureButton.setOnClickListener(View.OnClickListener {
            val newName = mViewBinding.edittext.text.toString().trim()

            // For example, with a current name of "Ann", typing " Ann " trims to "Ann" and sends
            // nothing. An empty field differs from "Ann", so it is sent as an empty name.
            if (user?.nick_name != newName) {
                val userInfo = UserInfo()
                userInfo.nick_name = newName
                name = newName
                presenter.reviseUser(userInfo)
            }
        })
    }

    /**
     * BaseActivity's message display runs first. After that, the name is saved and other listeners
     * are told about the change.
     */
    override fun showSuccessMessage(message: String) {
        super<BaseActivity>.showSuccessMessage(message)
        // The user getter returns UserUtils' current user on each read, so this writes onto that
        // shared object.
        user?.nick_name = name

        EventBus.getDefault().post(UserUpdateEvent())
        finish()
    }
}
