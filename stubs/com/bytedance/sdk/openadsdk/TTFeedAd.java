package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): a feed ad.
 */
public interface TTFeedAd extends TTNativeAd {
    TTImage getVideoCoverImage();

    void setVideoAdListener(VideoAdListener listener);

    interface VideoAdListener {
    }
}
