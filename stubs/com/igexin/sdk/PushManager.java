package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/**
 * Stand-in for the GeTui push SDK (not served by any registry; its push server can't be had):
 * registration is accepted and no message ever arrives.
 */
public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; the SDK's initialize starts its push service.
     */
    public void initialize(Context context, Class<? extends Service> service) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }
}
