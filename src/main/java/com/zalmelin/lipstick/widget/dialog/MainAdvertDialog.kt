/*
 * Shows a promotional image described by an OperationBean. The bean is passed through the fragment
 * arguments under "info", so newInstance is the way to create the dialog. The bean is read back
 * when the view is created, and its cover is then loaded into the image. Tapping the image opens
 * the bean's url and logs an analytics event but leaves the dialog open. The cancel view closes
 * it. onStart makes the window width wrap the content.
 */
package com.zalmelin.lipstick.widget.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.OperationBean
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.plugin.RouteHelper
import com.zalmelin.lipstick.util.RouterPathHelper

class MainAdvertDialog : BaseDialogFragment(), View.OnClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.main_advert
    }

    companion object {
        fun newInstance(operationBean: OperationBean): MainAdvertDialog {
            val args = Bundle()
            args.putParcelable("info", operationBean)
            val dialog = MainAdvertDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bean must be read before initView runs, because initView loads the bean's cover.
        operationBean = arguments?.getParcelable<OperationBean>("info")
        initView(view)
    }

    var operationBean: OperationBean? = null

    private fun initView(view: View) {
        val iv = view.findViewById<ImageView>(R.id.iv)
        iv.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ad_cancel).setOnClickListener(this)

        // If the bean or its cover is null, an empty string is passed to Glide.
        Glide.with(context).load(operationBean?.cover ?: "").into(view.findViewById<ImageView>(R.id.iv))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ad_cancel -> {
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            R.id.iv -> {
                // A null url is turned into an empty string before it is parsed.
                RouteHelper.route(RouterPathHelper.parseRoute(operationBean?.url ?: ""))
                Analytics.onEvent(context, "clickpop", "广告弹窗")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has been created, so the width is adjusted
        // here rather than at view creation.
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }
}
