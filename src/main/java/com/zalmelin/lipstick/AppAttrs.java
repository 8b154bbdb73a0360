/*
 * Gives the app's generated styleable arrays the names the widgets read them by; each field is the
 * same array as its R.styleable entry.
 */
package com.zalmelin.lipstick;

/**
 * The app's own styleables (res/values/attrs.xml), read by index in the widgets. "flow_layout"
 * is not named FlowLayout because the design library already declares a FlowLayout styleable.
 */
public final class AppAttrs {

    public static final class Styleable {
        /** 0 max lines, 1 vertical spacing, 2 horizontal spacing. */
        public static final int[] FlowLayout = R.styleable.flow_layout;
        /** 0 message when empty, 1 move the message, 2 message when filled. */
        public static final int[] phone_edittext = R.styleable.phone_edittext;
    }
}
