package com.zalmelin.common.util;

import com.zalmelin.common.skinloader.util.UIUtil;

/**
 * Toasts with the app context.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(String msg) {
        showToast(msg, false);
    }

    public static void showToast(String msg) {
        showToast(msg, false);
    }

    public static void showToast(String msg, boolean isLong) {
        UIUtil.showToast(Utils.getApp(), msg, isLong);
    }
}
