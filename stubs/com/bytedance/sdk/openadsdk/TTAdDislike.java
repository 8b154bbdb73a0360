package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): the dislike dialog of an ad.
 */
public interface TTAdDislike {
}
