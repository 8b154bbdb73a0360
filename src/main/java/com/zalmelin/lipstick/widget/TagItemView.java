/*
 * Binds a Tag's name into tag_item. A tap logs an analytics event and opens /app/tag with the
 * tag's id and name.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelin.lipstick.databinding.TagItemBinding;
import com.zalmelin.lipstick.model.Tag;
import com.zalmelin.lipstick.plugin.Analytics;

/**
 * 标签卡片 (tag_item): the tag's name over its cover; a tap opens the tag's books and sends the
 * event set by setEventId with the tag's name as label.
 */
public class TagItemView extends FrameLayout {
    private final TagItemBinding binding;
    /**
     * Read when the tap happens, so setEventId may come before or after updateView; it stays empty
     * until set.
     */
    private String eventId = "";

    public TagItemView(Context context) {
        this(context, null);
    }

    public TagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TagItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void updateView(final Tag tag) {
        binding.tagName.setText(tag.getName());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is captured per updateView call, so a view that was bound again reports
                // and opens its latest tag.
                Analytics.onEvent(getContext(), eventId, tag.getName());
                ARouter.getInstance().build("/app/tag").withInt("id", tag.get_id())
                        .withString("name", tag.getName()).navigation(getContext());
            }
        });
    }
}
