package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): hears an ad's app download.
 */
public interface TTAppDownloadListener {
}
