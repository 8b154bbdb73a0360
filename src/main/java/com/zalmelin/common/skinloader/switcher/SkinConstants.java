/*
 * Holds the preference key and default identifier that SkinPreferences uses to store and read the
 * chosen skin.
 */
package com.zalmelin.common.skinloader.switcher;

public class SkinConstants {

    public static final String PACKAGE_NAME = "com.zalmelin.app";

    /**
     * The key reads "com.zalmelin.app.CUSTOM_SKIN_IDENTIFIER".
     */
    public static final String SKIN_IDENTIFIER_KEY = PACKAGE_NAME + ".CUSTOM_SKIN_IDENTIFIER";

    public static final String DEFAULT_SKIN = "default";
}
