/*
 * Copies the asset night.skin into the app's files directory under the same name. getSkinFilePath
 * only builds that path and does not check that the file exists, so prepareSkinFile must run
 * first.
 */
package com.zalmelin.common.skinloader.switcher;

import android.content.Context;

import com.zalmelin.common.skinloader.util.FileUtils;

import java.io.File;

/**
 * The skin package file of MODE_TYPE_2 (a mode nothing selects), copied out of the assets.
 */
class SkinFileHelper {

    private static final String SKIN_FILE = "night.skin";

    static void prepareSkinFile(Context context) {
        FileUtils.copyAssetToFile(context, SKIN_FILE, context.getFilesDir().getPath(), SKIN_FILE);
    }

    static String getSkinFilePath(Context context) {
        return context.getFilesDir() + File.separator + SKIN_FILE;
    }
}
