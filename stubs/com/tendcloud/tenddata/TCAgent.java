package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the TalkingData analytics agent (not served by any registry): events are written to
 * the log when LOG_ON is set, and sent nowhere.
 */
public final class TCAgent {

    public static boolean LOG_ON = true;

    private TCAgent() {
    }

    public static void init(Context context) {
    }

    /**
     * Ignored here; the SDK then reports uncaught crashes.
     */
    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map params) {
        if (LOG_ON) {
            Log.d("TCAgent", eventId + " " + label + " " + params);
        }
    }
}
