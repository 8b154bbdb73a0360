package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (not served by any registry): a custom dislike dialog.
 */
public abstract class TTDislikeDialogAbstract {
}
