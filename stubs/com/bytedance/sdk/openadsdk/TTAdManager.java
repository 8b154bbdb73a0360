package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): hands out the ad loader.
 */
public class TTAdManager {

    public TTAdNative createAdNative(android.content.Context context) {
        return new TTAdNative();
    }
}
