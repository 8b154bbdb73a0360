/*
 * Describes one rendered page: its type (content, ad, end or pay), its range and lines of text,
 * its title and an optional feed ad.
 */
package com.zalmelin.lipstick.read.page;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class PageItem {
    public static final int CONTENT = 0;
    public static final int AD = 1;
    public static final int END = 2;
    public static final int PAY = 3;

    public int position;
    /**
     * Holds one of CONTENT, AD, END or PAY.
     */
    public int type;
    public long start;
    public long end;
    public int state = 0;
    public List<String> lines;
    public String content;
    public String title;
    public TTFeedAd feedAd;
}
