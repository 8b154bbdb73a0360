/*
 * Bottom share sheet: callers configure it through chained setters before showing it, and
 * onViewCreated wires every button to one shared click listener. Each platform button writes its
 * SHARE_MEDIA into the ShareModel and hands the model to UMengPlugin. The copy button copies the
 * model's url. These buttons and close also log an analytics label under eventId. The report
 * button, visible only when requested, opens a ListDialog of report reasons for logged-in users
 * and routes to login otherwise. Every click then dismisses the sheet.
 */
package com.zalmelin.lipstick.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.skinloader.switcher.SkinSwitcher
import com.zalmelin.common.util.UserUtils
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.ShareModel
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.plugin.UMengPlugin
import com.zalmelin.lipstick.util.LipstickUtil
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog : BaseDialogFragment() {
    private var night = false
    private var isShowReport = false
    private var shareModel: ShareModel? = null
    private var onItemClick: ListDialog.OnItemClick? = null
    /**
     * Analytics event id under which each share, copy and close label is logged; it stays empty
     * unless set through setShareEventId or directly.
     */
    var eventId: String = ""

    /**
     * Builder-style setters returning this for chaining. The flags are read once in onViewCreated,
     * so set them before the dialog is shown. They are plain fields, not arguments, so a recreated
     * fragment starts from the defaults. setIsNight sets the night flag, as ListDialog's does: the
     * cover layer then shows while the skin is in night mode.
     */
    fun setIsNight(isNight: Boolean): ShareDialog {
        night = isNight
        return this
    }

    fun setShowReport(isShowReport: Boolean): ShareDialog {
        this.isShowReport = isShowReport
        return this
    }

    fun setShareModel(shareModel: ShareModel): ShareDialog {
        this.shareModel = shareModel
        return this
    }

    fun setOnItemClick(onItemClick: ListDialog.OnItemClick): ShareDialog {
        this.onItemClick = onItemClick
        return this
    }

    fun setShareEventId(eventId: String): ShareDialog {
        this.eventId = eventId
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.widget_share_dialog_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-title style and
        // animated theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle_Anim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (night) {
            // Show the cover layer only when the current skin is not the default
            if (!SkinSwitcher.getInstance().isDefaultSkin) {
                val coverLayer = view.findViewById<View>(R.id.cover_layer)
                coverLayer.visibility = View.VISIBLE
            }
        }

        view.findViewById<View>(R.id.close).setOnClickListener(onClickListener)
        // Report gets its listener even while hidden, so making it visible below is all that is
        // needed to enable it.
        view.findViewById<View>(R.id.report).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.sina).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.qq_zone).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.qq).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.wechat).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.wechat_circle).setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.copy).setOnClickListener(onClickListener)
        // This only ever switches report to visible, so without the flag it keeps whatever
        // visibility the layout gives it.
        if (isShowReport) {
            view.findViewById<View>(R.id.report).visibility = View.VISIBLE
        }
    }

    /**
     * One listener serves all eight buttons by dispatching on view id. It is a public var, but
     * assigning it after onViewCreated does not rebind buttons that already hold the old object.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.report -> {
                if (UserUtils.getInstance().isLogin) {
                    showReportDialog()
                } else {
                    // Logged-out users get the login route instead of the report list, and the
                    // sheet still closes.
                    ARouter.getInstance().build("/app/login").navigation(activity)
                }
            }
            R.id.qq -> {
                share(SHARE_MEDIA.QQ)
                onEvent("QQ")
            }
            R.id.qq_zone -> {
                share(SHARE_MEDIA.QZONE)
                onEvent("空间")
            }
            R.id.sina -> {
                share(SHARE_MEDIA.SINA)
                onEvent("微博")
            }
            R.id.wechat -> {
                share(SHARE_MEDIA.WEIXIN)
                onEvent("微信")
            }
            R.id.wechat_circle -> {
                share(SHARE_MEDIA.WEIXIN_CIRCLE)
                onEvent("朋友圈")
            }
            R.id.copy -> {
                // With no share model nothing is copied, but the copy event is still logged.
                shareModel?.run {
                    LipstickUtil.copyText(this.url)
                }
                onEvent("复制链接")
            }
            R.id.close -> onEvent("取消分享")
        }
        // This runs after every branch, report included, so after a report click only the
        // ListDialog stays on screen.
        dismiss()
    }

    fun showReportDialog() {
        // The choices come from the string array resource. The picked item goes to the onItemClick
        // passed in through setOnItemClick, which may be null.
        var items = resources.getStringArray(R.array.report_string)
        val listDialog = ListDialog()
                .setListData(items.asList())
                .setIsNight(night)
                .setOnItemClickListener(onItemClick)
                .setGravity(Gravity.BOTTOM)
        // The list is shown with an empty tag through this fragment's fragmentManager.
        listDialog.show(fragmentManager, "")
    }

    fun share(shareMedia: SHARE_MEDIA) {
        // apply mutates the caller's ShareModel in place and passes it on, or passes null when no
        // model was set, so the chosen platform stays on the model afterwards.
        UMengPlugin.share(activity as Activity, shareModel?.apply {
            this.shareMedia = shareMedia
        }, object : UMengPlugin.UMengShareCallBack {
            // The completion result is ignored. The sheet closes as soon as share is called, not
            // when sharing finishes.
            override fun onShareComplete(platform: SHARE_MEDIA, code: Int) {
            }
        })
    }

    fun onEvent(label: String) {
        // Logs the label under eventId, with the host activity as context.
        Analytics.onEvent(activity, eventId, label)
    }
}
