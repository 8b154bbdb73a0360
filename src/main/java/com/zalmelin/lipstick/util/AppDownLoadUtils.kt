/*
 * Starts an okdownload task that fetches the APK at info.url into FileUtils.getUpdateDir() under
 * AppConfig.APP_FILE_NAME. Progress goes to the caller's ApkDownloadListener. When the download
 * completes, the listener hears success and the installer then opens that same file. The caller
 * gets the task back, so it can cancel or query it.
 */
package com.zalmelin.lipstick.util

import android.app.Activity
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.zalmelin.common.util.ApkInstaller
import com.zalmelin.common.util.FileUtils
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import java.io.File

/**
 * Downloads the APK an update offers into the update folder and hands it to the installer.
 */
object AppDownLoadUtils {

    interface ApkDownloadListener {
        fun onProgress(currentOffset: Long, total: Long)

        fun onEnd(success: Boolean)
    }

    /**
     * setPassIfAlreadyCompleted(false) makes an APK already in the update folder be fetched again
     * instead of being reported as done at once. Progress callbacks come at most every 100 ms.
     */
    fun download(activity: Activity, info: AndroidUpdateInfo, listener: ApkDownloadListener): DownloadTask {
        val task = DownloadTask.Builder(info.url, FileUtils.getUpdateDir())
                .setFilename(AppConfig.APP_FILE_NAME)
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(100)
                .build()
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                listener.onProgress(currentOffset, totalLength)
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
                // Any end other than COMPLETED, such as a cancel or an error, counts as failure
                // and skips the install. The listener hears the result before the installer
                // starts.
                val success = cause == EndCause.COMPLETED
                listener.onEnd(success)
                if (success) {
                    // The path is rebuilt from the same folder and file name given to the builder,
                    // so the two must stay in step.
                    ApkInstaller.installApk(File(FileUtils.getUpdateDir(), AppConfig.APP_FILE_NAME))
                }
            }
        })
        return task
    }
}
