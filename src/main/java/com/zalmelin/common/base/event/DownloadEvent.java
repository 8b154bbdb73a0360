/*
 * Mutable holder pairing a download's total with its current progress.
 */
package com.zalmelin.common.base.event;

public class DownloadEvent {
    public long total;
    public long current;
}
