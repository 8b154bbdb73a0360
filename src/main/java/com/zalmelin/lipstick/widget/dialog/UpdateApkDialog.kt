/*
 * Shows an update prompt for an AndroidUpdateInfo, downloads the APK when asked, and shows
 * download progress inside the dialog. newInstance puts the info into the arguments, and initView
 * reads it back. If the info is missing, initView dismisses the dialog. Tapping update swaps the
 * hint area for the progress area and starts AppDownLoadUtils.download with this dialog as its
 * listener. The returned task is kept so that cancelling or destroying the view can stop it.
 * AppDownLoadUtils then calls onProgress repeatedly and onEnd once with the result.
 */
package com.zalmelin.lipstick.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.common.util.AppUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.util.AppDownLoadUtils
import com.zalmelin.lipstick.util.FileSizeUtils
import com.liulishuo.okdownload.DownloadTask

/**
 * 检测更新
 */
class UpdateApkDialog : BaseDialogFragment(), View.OnClickListener, AppDownLoadUtils.ApkDownloadListener {
    companion object {
        fun newInstance(androidUpdateInfo: AndroidUpdateInfo): UpdateApkDialog {
            val bundle = Bundle()
            // The "info" key must match the one initView reads.
            bundle.putParcelable("info", androidUpdateInfo)
            val fragment = UpdateApkDialog()
            fragment.setArguments(bundle)
            return fragment
        }

    }

    /**
     * Filled by initView from the arguments; while it is null, tapping update does nothing.
     */
    var androidUpdateInfo: AndroidUpdateInfo? = null

    /**
     * Stays null until update is tapped, so cancelling before that has nothing to stop.
     */
    var downloadTask : DownloadTask? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }


    private fun initView(view: View) {
        this.androidUpdateInfo = arguments?.getParcelable<AndroidUpdateInfo>("info")
        if (androidUpdateInfo != null) {
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = androidUpdateInfo!!.message
        } else {
            dismissAllowingStateLoss()
        }
        view.findViewById<Button>(R.id.update).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.cancel).setOnClickListener(this)
        // Back presses and outside touches no longer close the dialog, so the user has to leave
        // through the cancel icon and its isForce check.
        isCancelable = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.update ->
                activity?.let {
                    if (androidUpdateInfo != null) {
                        view!!.findViewById<LinearLayout>(R.id.progress_parent).setVisibility(View.VISIBLE)
                        view!!.findViewById<LinearLayout>(R.id.update_hint).setVisibility(View.GONE)
                        downloadTask = AppDownLoadUtils.download(it, androidUpdateInfo!!, this)
                    }
                }
            R.id.cancel ->{
                downloadTask?.cancel()
                // For a forced update, cancelling exits the whole app instead of just closing the
                // prompt.
                if(androidUpdateInfo!!.isForce){
                    AppUtils.exitApp()
                }else{
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // Fixes the width at 295dp converted to pixels; the height is left as the layout gives
            // it.
            params.width = UIUtil.dipToPx(context, 295.0)
            window.attributes = params
        }
    }

    /**
     * Zero means no progress has arrived yet, so the total-size label is written only on the first
     * callback.
     */
    var totalLength = 0L

    override fun onProgress(currentOffset: Long, total: Long) {
        if(totalLength == 0L){
            totalLength = total
            view!!.findViewById<TextView>(R.id.total).setText("/"+FileSizeUtils.formatSize(total,1))
        }
        view!!.findViewById<TextView>(R.id.download_num).text = FileSizeUtils.formatSize(currentOffset,1)
        // Multiplying before dividing keeps integer precision: 3 MB of 12 MB gives 300/12 = 25.
        val progress = ((currentOffset*100/total).toInt())
        view!!.findViewById<ProgressBar>(R.id.progressBar).setProgress(progress)
        view!!.findViewById<TextView>(R.id.tv_progressBar).text =  progress.toString()+"%"

    }

    /**
     * Only shows a toast; the dialog stays open either way.
     */
    override fun onEnd(success: Boolean) {
        if(success){
            ToastUtils.show("下载成功")
        }else{
            ToastUtils.show("下载失败")
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_update
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Progress needs this view, so a download still running stops with it.
        downloadTask?.cancel()
    }
}
