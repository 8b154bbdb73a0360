package com.zalmelin.lipstick.ui.setting.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.res.Resources
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.model.UserInfo

class UserInfoPresenter : BasePresenter<UserInfoViewModel, UserContract.UserInfoView>() {
    // Keeps the picture data observed; its values are not used here.
    private object NoOpStringObserver : Observer<String> {
        override fun onChanged(value: String?) {}
    }

    fun observerData() {
        // Both observers stop with the view's lifecycle. The view must be a LifecycleOwner, or the
        // cast throws.
        rootView?.let { view ->
            model?.picLiveData?.observe(view as LifecycleOwner, NoOpStringObserver)
            // Saves only a non-null user, but the success message (which closes or refreshes the
            // screen) shows for every emitted value, including null.
            model?.userLiveData?.observe(view as LifecycleOwner, Observer{ user ->
                user?.let{ UserUtils.getInstance().saveUser(it) }
                rootView?.showSuccessMessage("修改成功")
            })
        }
    }

    fun uoloadIcon(reId: Int, resou: Resources) {
        model?.uoloadIcon(reId, resou)
    }

    fun reviseUser(userInfo: UserInfo) {
        model?.reviseUser(userInfo)
    }

    fun feedBack(content: String) {
        model?.feedBack(content)
    }
}
