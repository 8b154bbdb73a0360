package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng's shared image, given by its address.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
