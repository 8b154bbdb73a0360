/*
 * Shows toasts by handing the message and length to UIUtil. The Application from Utils is used
 * when no context is given.
 */
package com.zalmelin.common.util;

import android.content.Context;

import com.zalmelin.common.skinloader.util.UIUtil;

/**
 * Toasts with the app context, or with a given one.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * show and showToast(String) behave the same: both give a short toast.
     */
    public static void show(String msg) {
        showToast(Utils.getApp(), msg, false);
    }

    public static void showToast(String msg) {
        showToast(Utils.getApp(), msg, false);
    }

    public static void showToast(String msg, boolean isLong) {
        UIUtil.showToast(Utils.getApp(), msg, isLong);
    }

    public static void showToast(Context context, String msg, boolean isLong) {
        UIUtil.showToast(context, msg, isLong);
    }
}
