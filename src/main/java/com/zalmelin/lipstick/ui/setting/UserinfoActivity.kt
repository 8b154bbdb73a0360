/*
 * Shows the logged-in user's nickname, sex label and avatar, and lets each be changed. The name is
 * changed on a routed screen, the sex in a bottom dialog and the avatar through a picker of
 * built-in images. Edits go to the presenter, and its showSuccessMessage callback redraws from
 * UserUtils and posts UserUpdateEvent. The activity is itself an EventBus subscriber, registered
 * in initData and dropped in onDestroy, so edits made elsewhere also redraw it. A single onClick
 * serves the screen and the dialog buttons, branching on view id.
 */
package com.zalmelin.lipstick.ui.setting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.model.User
import com.zalmelin.common.util.UserUtils
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityUserinfoBinding
import com.zalmelin.lipstick.model.UserInfo
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.ui.setting.mvp.UserContract
import com.zalmelin.lipstick.ui.setting.mvp.UserInfoPresenter
import com.zalmelin.lipstick.widget.dialog.DialogBuilder
import com.zalmelin.lipstick.widget.dialog.OnItemSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/userinfo")
class UserinfoActivity : BaseActivity<UserInfoPresenter,ActivityUserinfoBinding>(), View.OnClickListener, UserContract.UserInfoView {
    override val contentId: Int
        get() = R.layout.activity_userinfo
    /**
     * Index picked in the avatar dialog, null until a pick is made.
     */
    var selctRS :Int ?= null
    /**
     * Holds the open sex dialog so the boy, girl and cancel branches can dismiss it.
     */
    var dialog: BaseDialogFragment?= null
    // Always reads the currently logged-in user
    var user :User ?= null
        get() = UserUtils.getInstance().user

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.navigation.back.setOnClickListener {
            finish()
        }
        mViewBinding.navigation.title.text =  resources.getText(R.string.updata_user)
        //点击修改昵称
        mViewBinding.userName.setOnClickListener{
            ARouter.getInstance()
                    .build("/app/change_name")
                    .navigation(this@UserinfoActivity)
        }

        mViewBinding.avatarImage.setOnClickListener(this)
        presenter.observerData()

        initUser()
    }

    private fun initUser() {
        // Copied to a local because the property has a custom getter, so Kotlin cannot smart-cast
        // it to non-null. The local also gives one snapshot for the whole redraw.
        val user = this.user
        if(user != null){
            mViewBinding.userName.text =  user.nick_name
            val  sex = user.sex
            // Only 0 gets the first label; 1 or any other value, such as 2, shows the second.
            if (sex == 0){
                mViewBinding.sex.text =  "男"

            }else{
                mViewBinding.sex.text =  "女"
            }
            Glide.with(this).load(user.pic)
                    .placeholder(R.mipmap.icon_0)
                    .dontAnimate()
                    .into(mViewBinding.avatarImage)
            // The sex listener is attached only when a user is present, so with no login a tap on
            // the sex row does nothing.
            mViewBinding.sex.setOnClickListener(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration here pairs with the unregister in onDestroy; without it the bus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().register(this)
    }

    // A nickname changed on its own screen shows here on return.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) = initUser()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //弹框点击事件
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sex -> {
                dialog = BaseDialogFragment()
                        .setLayoutRes(R.layout.dialog_select_sex)
                        .setGravity(Gravity.BOTTOM)
                        .setListener(object : BaseDialogFragment.OnViewCreatedListener {
                            override fun onViewCreated(view: View) {
                                view.findViewById<View>(R.id.girl).setOnClickListener(this@UserinfoActivity)
                                view.findViewById<View>(R.id.boy).setOnClickListener(this@UserinfoActivity)
                                view.findViewById<View>(R.id.cancel).setOnClickListener(this@UserinfoActivity)
                            }
                        })
                dialog?.show(supportFragmentManager, "1")

                Analytics.onEvent(this, "profile_sex")
            }
            R.id.boy -> {
                val user = this.user
                // A request is sent only when the stored sex differs, so tapping the current value
                // just closes the dialog. With no user, nothing is sent.
                if(user != null && user.sex != 0){
                    presenter.reviseUser(UserInfo(null, null, 0))
                }
                // dismissAllowingStateLoss does not throw if the activity state has already been
                // saved, unlike dismiss.
                dialog?.dismissAllowingStateLoss()
            }
            R.id.girl -> {
                val user = this.user
                if(user != null && user.sex != 1){
                    presenter.reviseUser(UserInfo(null, null, 1))
                }
                dialog?.dismissAllowingStateLoss()
            }
            R.id.cancel -> {
                dialog?.dismissAllowingStateLoss()
            }
            R.id.head_iv -> {
                DialogBuilder()
                        .setItemSelectListener(object : OnItemSelectListener {
                            override fun onItemSelect(view: View?, position: Int) {
                                // The chosen position is kept so it stays available after the
                                // dialog closes; the upload takes the avatar's drawable.
                                selctRS = position
                                // The position indexes a four-entry list of built-in images, so it
                                // must be 0 to 3. The chosen resource id is passed with resources
                                // to the presenter.
                                presenter.uoloadIcon(intArrayOf(R.mipmap.icon_0, R.mipmap.icon_1, R.mipmap.icon_2, R.mipmap.icon_3)[position], resources)
                            }
                        })
                        .setGravity(Gravity.CENTER)

                        .show(supportFragmentManager,"2")
                Analytics.onEvent(this, "profile_photo")
            }
        }
    }
    override  fun showSuccessMessage(message:String){
        super<BaseActivity>.showSuccessMessage(message)
        // initUser redraws from UserUtils. The event posted next also reaches this activity's own
        // onUserUpdate, so the redraw runs again, and any other registered subscriber refreshes
        // too.
        initUser()
        EventBus.getDefault().post(UserUpdateEvent())
    }
}
