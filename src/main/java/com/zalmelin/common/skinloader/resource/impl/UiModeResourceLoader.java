/*
 * Switches the app between night and day resources by rewriting the night bits of the app
 * Resources configuration, then reports through the callback. Only the exact string night selects
 * night mode; day or any other non-empty value selects not-night.
 */
package com.zalmelin.common.skinloader.resource.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zalmelin.common.skinloader.SkinAttrRegistrar;
import com.zalmelin.common.skinloader.base.utils.StringUtils;
import com.zalmelin.common.skinloader.resource.SkinLoadCallback;

public class UiModeResourceLoader implements SkinAttrRegistrar {
    private static final String TAG = "ConfigChangeResourceLoader";
    private Context mContext;

    public static final String NIGHT = "night";
    public static final String DAY = "day";

    public UiModeResourceLoader(Context context) {
        this.mContext = context;
    }

    @Override
    public void register(String uiMode, SkinLoadCallback callback) {

        if (StringUtils.isEmpty(uiMode)) {
            return;
        }

        if (callback != null) {
            callback.onSkinStart(uiMode);
        }
        boolean configMode = NIGHT.equals(uiMode);
        // The configuration changes before onSkinLoaded, so listeners receive the manager only
        // after the switch.
        applyUiMode(configMode);



        if (callback != null) {
            callback.onSkinLoaded(uiMode, new UiModeResourceManager(mContext, uiMode));
        }
    }

    private void applyUiMode(boolean configMode) {
        Resources res = mContext.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        // Clearing the night mask first keeps the other uiMode bits, such as the UI type, and
        // replaces only the night yes-or-no setting.
        configuration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        configuration.uiMode = (configMode ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO) | configuration.uiMode;
        res.updateConfiguration(configuration, metrics);
    }
}
