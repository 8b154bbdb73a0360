/*
 * The Application subclass that sets up logging, the default status views, routing, ads,
 * analytics, push and the database once per process. It also exposes itself through static fields.
 */
package com.zalmelin.lipstick;

import android.content.Context;

import com.zalmelin.common.base.BaseApplication;
import com.zalmelin.common.config.ApiConfig;
import com.zalmelin.common.logging.Logger;
import com.zalmelin.common.logging.VerboseLoggerAdapter;
import com.zalmelin.common.widget.stateview.DefaultStatusAdapter;
import com.zalmelin.common.widget.stateview.LoadingStatusManager;
import com.zalmelin.lipstick.config.AdHelper;
import com.zalmelin.lipstick.db.DbHelper;
import com.zalmelin.lipstick.plugin.Analytics;
import com.zalmelin.lipstick.plugin.LipstickPushPlugin;
import com.zalmelin.lipstick.plugin.RouteHelper;

/**
 * The app: starts what every screen runs through.
 */
public class ZalmelinApp extends BaseApplication {

    public static ZalmelinApp instance;
    public static Context context;

    public static ZalmelinApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so code running inside the base class's onCreate still sees
        // these fields as null.
        instance = this;
        context = this;
        ApiConfig.setDebug(false);
        Logger.addPrinter(new VerboseLoggerAdapter());
        // Application.onCreate runs before any activity, so every screen finds this adapter
        // already in place.
        LoadingStatusManager.setDefaultAdapter(new DefaultStatusAdapter());
        RouteHelper.init(this);
        AdHelper.init(this);
        Analytics.init(this);
        LipstickPushPlugin.Companion.init(this);
        DbHelper.Companion.getInstance().init(this);
    }
}
