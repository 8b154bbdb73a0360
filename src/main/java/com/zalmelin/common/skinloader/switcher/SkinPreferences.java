/*
 * Reads and writes the chosen skin identifier in the shared PreferenceStore under
 * SKIN_IDENTIFIER_KEY. isDefaultSkin compares the stored value, or DEFAULT_SKIN when nothing is
 * stored, with DEFAULT_SKIN, so a fresh install counts as the default skin.
 */
package com.zalmelin.common.skinloader.switcher;

import com.zalmelin.common.skinloader.prefs.PreferenceStore;

public class SkinPreferences {

    public static String getCustomSkinIdentifier() {
        return PreferenceStore.getInstance().getString(SkinConstants.SKIN_IDENTIFIER_KEY, SkinConstants.DEFAULT_SKIN);
    }

    public static void saveCustomSkinIdentifier(String identifier) {
        PreferenceStore.getInstance().putString(SkinConstants.SKIN_IDENTIFIER_KEY, identifier);
    }

    public static boolean isDefaultSkin() {
        return SkinConstants.DEFAULT_SKIN.equals(getCustomSkinIdentifier());
    }

}
