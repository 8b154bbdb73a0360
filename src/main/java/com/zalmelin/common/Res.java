/*
 * Copies selected R values of the common resources into constants grouped by kind: two dialog
 * styles, one layout, five view ids and two strings. Each constant only reads R, so it always
 * equals the generated value, and removing a resource from R breaks compilation here.
 */
package com.zalmelin.common;

/**
 * The common layer's resources under short names: each constant is the R value of the same name.
 */
public final class Res {

    private Res() {
    }

    public static final class Style {
        public static final int BaseDialogStyle = R.style.BaseDialogStyle;
        public static final int DialogNormalStyle = R.style.DialogNormalStyle;
    }

    public static final class Layout {
        public static final int dialog_simple = R.layout.dialog_simple;
    }

    public static final class Id {
        public static final int view_divider = R.id.view_divider;
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_content = R.id.tv_content;
    }

    public static final class StringRes {
        public static final int cancel = R.string.cancel;
        public static final int confirm = R.string.confirm;
    }
}
