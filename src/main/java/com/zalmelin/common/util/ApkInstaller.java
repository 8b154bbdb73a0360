/*
 * Opens a downloaded APK in the system installer and clears the update download folder. installApk
 * builds a VIEW intent for the file, using a FileProvider content Uri from API 24 on, with the
 * authority looked up in the app's declared providers. It starts the intent only when some
 * activity resolves it.
 */
package com.zalmelin.common.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zalmelin.common.AppHolder;

import java.io.File;
import java.util.List;

public class ApkInstaller {

    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";

    public static void installApk(File file) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT > 23) {
            Uri contentUri = FileProvider.getUriForFile(AppHolder.getApplication(), getProviderAuthority(), file);
            intent.setDataAndType(contentUri, MIME_TYPE_APK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), MIME_TYPE_APK);
        }

        List<ResolveInfo> list = AppHolder.getApplication().getPackageManager().queryIntentActivities(intent, 0);

        // Starting an intent that no activity matches would throw ActivityNotFoundException, so
        // the install is skipped without any message.
        if (list.size() > 0) {
            AppHolder.getApplication().startActivity(intent);
        }
    }

    private static String getProviderAuthority() {
        try {
            PackageInfo info = AppHolder.getApplication().getPackageManager().getPackageInfo(AppHolder.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);

            // providers is null when the package declares none
            for (ProviderInfo pi : info.providers == null ? new ProviderInfo[0] : info.providers) {
                if (FileProvider.class.getName().equals(pi.name) && pi.authority.endsWith(".app_apk.file_provider")) {
                    return pi.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) { }

        // Used when the package lookup fails or no FileProvider with the expected suffix is
        // declared.
        return "com.zalmelin.pure.app_apk.file_provider";
    }

    public static void clearCache() {
        File temDir = FileUtils.getUpdateDir();
        // Deletion is skipped when the folder is missing, cannot be listed, or is empty.
        if (temDir == null || temDir.listFiles() == null || temDir.listFiles().length == 0) {
            return;
        }
        FileUtils.deleteRecursively(temDir);
    }

}
