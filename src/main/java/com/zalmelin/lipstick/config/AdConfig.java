/*
 * Holds the ad placement code constants and the app id used when the ad SDK is initialised. It
 * also keeps one process-wide AdvertConfigBean, which getAdvertConfig creates lazily on first read
 * and setAdvertConfig replaces.
 */
package com.zalmelin.lipstick.config;

import com.zalmelin.lipstick.model.AdvertConfigBean;

public class AdConfig {

    /**
     * Shared static state that is null until the first getAdvertConfig or setAdvertConfig call.
     */
    private static AdvertConfigBean advertConfig;

    public static final String AD_CODE_916122334 = "916122334";

    public static final String AD_CODE_916122492 = "916122492";
    public static final String AD_CODE_916122886 = "916122886";


    public static final String AD_CODE_916122272 = "916122272";
    public static final String AD_CODE_916122287 = "916122287";

    public static final String AD_CODE_916122689 = "916122689";

    public static final String AD_CODE_916122894 = "916122894";

    public static final String AD_CODE_916122407 = "916122407";

    public static final String AD_CODE_816122401 = "816122401";

    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * Returns the same bean on every call until setAdvertConfig swaps it; passing null to the
     * setter makes the next call build a fresh empty bean.
     */
    public static AdvertConfigBean getAdvertConfig() {
        if (advertConfig == null) {
            advertConfig = new AdvertConfigBean();
        }
        return advertConfig;
    }

    public static void setAdvertConfig(AdvertConfigBean advertConfig) {
        AdConfig.advertConfig = advertConfig;
    }
}
