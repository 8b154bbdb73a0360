/*
 * Start-up order matters: AppHolder and Utils get the Application before the skin switcher starts.
 */
package com.zalmelin.common.base;

import android.app.Application;

import com.zalmelin.common.AppHolder;
import com.zalmelin.common.skinloader.switcher.SkinSwitcher;
import com.zalmelin.common.util.Utils;

/**
 * The base Application: stores itself where the common layer hands the app context out, and
 * starts the skin engine with the kept skin.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.setApplication(this);
        Utils.init(this);
        // Comes after Utils.init; the skin preferences are read through Utils.getAppContext().
        SkinSwitcher.getInstance().init(this);
    }
}
