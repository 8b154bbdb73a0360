package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): a reason offered in the dislike dialog.
 */
public class FilterWord {
}
