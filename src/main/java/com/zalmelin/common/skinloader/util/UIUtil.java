/*
 * Converts dip to pixels and shows short or long toasts through one shared Toast. The toast is
 * created on the main thread from the application context, and later calls only replace its text
 * and duration, so a new message replaces the one on screen. Calls from other threads are handed
 * to MainHandler.
 */
package com.zalmelin.common.skinloader.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public final class UIUtil {
    private static final String TAG = "UIUtil";

    private static Toast toast;

    private UIUtil() {
    }

    public static int dipToPx(Context context, double dipValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5);
    }

    // 短吐司
    public static void showShortToast(final Context context, final String text) {
        showToast(context, text, false);
    }

    public static void showToast(final Context context, final String text, final boolean isLong) {
        // Before the toast exists, a call off the main thread re-posts itself whole, so the Toast
        // is created on the main looper.
        if (toast == null
                && Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text, isLong);

                }
            });
            return;
        }

        // The lock with the second null check keeps two callers from each creating a toast.
        if (toast == null) {
            synchronized (UIUtil.class) {
                if (toast == null) {
                    toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.setText(text);
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Off the main thread with an existing toast, only the text update and show are
            // posted.
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    toast.setText(text);
                    toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
    }

    // 长吐司
    public static void showLongToast(final Context context, final String text) {
        showToast(context, text, true);
    }

}
