package com.zalmelin.lipstick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.server.StandInServer;

import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the stand-in server the app is pointed at, and waiting for work
 * that runs on RxJava's threads and comes back through the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a stand-in server and points the app's HTTP client at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer();
        RetrofitManager.INSTANCE.setBaseUrl(server.start());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
