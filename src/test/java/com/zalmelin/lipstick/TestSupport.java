/*
 * Shared helpers for the app's Robolectric tests. startServer must run before any request, as it
 * sets RetrofitManager's base URL, and logIn then uses that server to get a token. waitFor lets
 * background work finish by idling the main looper between checks.
 */
package com.zalmelin.lipstick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.lipstick.api.LoginApi;
import com.zalmelin.server.StandInServer;

import org.json.JSONObject;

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

    /** Logs a phone in at the server with the code it sent, and keeps the token as the login screen does. */
    public static void logIn(StandInServer server, String phone) throws Exception {
        LoginApi login = RetrofitManager.INSTANCE.create(LoginApi.class);
        // Asks for a code for the phone with reglogin and 86 as the other arguments, blocking
        // until the server answers, so that lastSmsCode has a recorded code.
        login.getVerifyCode(phone, "reglogin", "86").blockingFirst();
        String answer = login.loginPhone(phone, server.lastSmsCode(phone), "86").blockingFirst().string();
        // The login answer is JSON whose token field becomes the user's token.
        UserUtils.getInstance().setToken(new JSONObject(answer).getString("token"));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first means that a condition already met after one pass returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so the condition always gets at
            // least one check even once the time has passed.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The pause lets background threads move on before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
