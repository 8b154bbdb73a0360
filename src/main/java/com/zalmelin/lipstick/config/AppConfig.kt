/*
 * Holds app-wide constants: the font asset and the Typeface loaded from it, the apk file in the
 * cache directory, agreement links and the URL scheme. APK_PATH and tf are built once, on first
 * access.
 */
package com.zalmelin.lipstick.config

import com.zalmelin.common.util.Utils
import android.graphics.Typeface
import java.io.File

object AppConfig {
    val TEXT_FONTS = "fonts/BebasNeue-Bold.ttf"

    val APP_FILE_NAME = "lipstick.apk"

    val APK_PATH: File = File(Utils.getApp().cacheDir, APP_FILE_NAME)

    val TOTAL_READ_TIME = 3 * 60 * 60


    val tf = Typeface.createFromAsset(Utils.getApp().assets, TEXT_FONTS)


    val WECHAT_ID = "YOUR_WECHAT_APP_ID"

    val USER_AGREEMENT = "https://resource.site.example/agreement.html"

    val PRIVACY_AGREEMENT = "https://resource.site.example/android-privacy-policy.html"

    val SCHEME = "lipsticknovel"


}
