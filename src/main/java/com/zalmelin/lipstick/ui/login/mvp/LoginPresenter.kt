package com.zalmelin.lipstick.ui.login.mvp

import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IView

/** The login screen only hosts the two steps, which have their own presenters. */
class LoginPresenter : BasePresenter<BaseModel, IView>()
