/*
 * A stateless object whose share builds a UMWeb page from a ShareModel, attaches it to a
 * ShareAction for the model's platform and starts the share. Every listener result goes to one
 * callback as a status code.
 */
package com.zalmelin.lipstick.plugin

import android.app.Activity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.config.StatusCodes
import com.zalmelin.lipstick.model.ShareModel

/**
 * Sharing through UMeng: the model's page (link, title, content, cover) to the platform it names;
 * Sina also gets its own text. The outcome goes to the callback; a failure is also shown.
 */
object UMengPlugin {

    fun share(activity: Activity, model: ShareModel?, callBack: UMengShareCallBack) {
        // A null model returns at once, and the callback is never called.
        if (model == null) return
        val web = UMWeb(model.url)
        web.setTitle(model.title)
        web.setDescription(model.content)
        web.setThumb(UMImage(activity, model.imageUrl))
        val action = ShareAction(activity).setPlatform(model.shareMedia).withMedia(web)
        // Only Sina gets the extra text; other platforms get the web page alone.
        if (model.shareMedia == SHARE_MEDIA.SINA) action.withText(model.sinaContent)
        action.setCallback(object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) = callBack.onShareComplete(platform, StatusCodes.SUCCESS)

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                ToastUtils.show(t.message)
                callBack.onShareComplete(platform, StatusCodes.ERROR_UNKNOWN)
            }

            // A cancel reports code 0 rather than a StatusCodes constant.
            override fun onCancel(platform: SHARE_MEDIA) = callBack.onShareComplete(platform, 0)
        }).share()
    }

    interface UMengShareCallBack {
        fun onShareComplete(platform: SHARE_MEDIA, code: Int)
    }
}
