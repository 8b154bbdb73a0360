/*
 * Connects the main screen's view to its model. init fetches the user profile only when a token is
 * stored but no user is cached. It then subscribes the view to the model's update-info and popup
 * live data, so values the model posts later reach the view. requestUpdateAppinfo starts the
 * request whose results arrive through those observers.
 */
package com.zalmelin.lipstick.ui.main

import android.arch.lifecycle.LifecycleOwner
import android.text.TextUtils
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.util.UserUtils
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.model.OperationBean

class MainPresenter : BasePresenter<MainViewModel, MainContract.MainView>() {


    fun init() {
        // Load the user profile when a token exists but no user is cached yet
        if (UserUtils.getInstance().user == null) {
            if (!(TextUtils.isEmpty(UserUtils.getInstance().token)))
                model?.getUser()

        }


        // Observers are attached only when a view exists, and the view is cast to LifecycleOwner,
        // so a view that does not implement it makes this throw ClassCastException.
        rootView?.let { view ->
            model?.updateInfoLiveData?.observe(view as LifecycleOwner, object : android.arch.lifecycle.Observer<AndroidUpdateInfo> {
                override fun onChanged(t: AndroidUpdateInfo?) {
                    handleUpdateInfo(t)
                }

                private fun handleUpdateInfo(info: AndroidUpdateInfo?) {
                    // rootView is read again when each value arrives rather than captured from
                    // view, so a null rootView at delivery just drops the value.
                    rootView?.showUpdateInfo(info)
                }
            })

            model?.operationBeanLiveData?.observe(view as LifecycleOwner, object : android.arch.lifecycle.Observer<OperationBean> {
                override fun onChanged(t: OperationBean?) {
                    handleOperationBean(t)
                }

                private fun handleOperationBean(bean: OperationBean?) {
                    rootView?.showOperation(bean)
                }
            })
        }


    }

    /**
     * Returns nothing; results come back through the live data observed in init.
     */
    fun requestUpdateAppinfo() {
        model?.getUpdateAppinfo()
    }

}
