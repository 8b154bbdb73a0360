/*
 * Builds a vertical title-and-description row in code, binds a TTFeedAd to it and registers the
 * whole row with the ad SDK.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * 信息流广告 shown as a row of the book list: the ad's title over its description; a tap goes
 * to the ad SDK.
 */
public class AdvertBookView extends LinearLayout {
    private final TextView title;
    private final TextView description;

    public AdvertBookView(Context context) {
        this(context, null);
    }

    public AdvertBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        // 16 is in sp, the unit TextView uses by default.
        title.setTextSize(16);
        addView(title);
        description = new TextView(context);
        description.setMaxLines(2);
        addView(description);
    }

    public void setData(TTFeedAd ad) {
        title.setText(ad.getTitle());
        description.setText(ad.getDescription());
        // The row is passed both as the ad container and as the clickable view, so a tap anywhere
        // on it counts for the ad.
        ad.registerViewForInteraction(this, this, new TTNativeAd.AdInteractionListener() {
        });
    }
}
