/*
 * Hooks a loader reports through as it applies a skin: the start, the progress and the resulting
 * resources.
 */
package com.zalmelin.common.skinloader.resource;

import com.zalmelin.common.skinloader.SkinResources;

public interface SkinLoadCallback {
	void onSkinStart(String skinPath);
	void onSkinLoaded(String skinPath, SkinResources skinResources);
	void onSkinProgress(String skinPath, int progress);
}
