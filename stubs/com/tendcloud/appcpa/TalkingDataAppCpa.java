package com.tendcloud.appcpa;

import android.content.Context;

/**
 * Stand-in for TalkingData's ad-tracking SDK (not served by any registry): tracks nothing.
 */
public final class TalkingDataAppCpa {

    private TalkingDataAppCpa() {
    }

    public static void setVerboseLogDisable() {
    }

    /**
     * Does nothing here, unlike the SDK.
     */
    public static void init(Context context, String appId, String channel) {
    }
}
