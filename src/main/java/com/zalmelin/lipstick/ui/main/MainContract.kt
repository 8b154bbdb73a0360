/*
 * MainActivity implements MainView and shows the update info and the operation bean it receives as
 * dialogs. IMainModel lists the model's two loads, the user and the app update info.
 */
package com.zalmelin.lipstick.ui.main

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.model.OperationBean

interface MainContract {

    interface MainView : IView {
        fun showUpdateInfo(info: AndroidUpdateInfo?)

        fun showOperation(bean: OperationBean?)
    }

    interface IMainModel {
        fun getUser()

        fun getUpdateAppinfo()
    }
}
