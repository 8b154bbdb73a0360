/*
 * Companion helpers that read a process's name from its Linux /proc cmdline file, and copy text to
 * the system clipboard through the application instance while showing a confirmation toast.
 */
package com.zalmelin.lipstick.util

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.zalmelin.common.util.ToastUtils
import com.zalmelin.lipstick.ZalmelinApp
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class LipstickUtil{
    companion object{
        /**
         * 获取进程名
         */
        fun getProcessName(pid: Int): String? {
            var reader: BufferedReader? = null
            try {
                // Only the first line is read; cmdline separates arguments with NUL characters, so
                // the name is followed by padding.
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                var processName = reader.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    // Trimming every character at or below space also strips NUL characters,
                    // leaving just the name.
                    processName = processName.trim { it <= ' ' }
                }
                return processName
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }

            }
            // Reached when any Throwable was caught, for example when there is no /proc entry for
            // a pid whose process has ended.
            return null
        }
        /**
         * 复制文案
         */
        fun copyText(text: String) {
            // The system service is looked up from ZalmelinApp's instance, so the application must
            // already exist when this is called.
            val clipboard = ZalmelinApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = text
            ToastUtils.show("复制成功")
        }
    }
}
