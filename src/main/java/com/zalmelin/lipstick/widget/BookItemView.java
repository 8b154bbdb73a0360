/*
 * Binds a Book into book_item and wires its click and long press. The mode flags, position,
 * analytics values and listeners are plain fields set by the owner. The listeners installed by
 * updateView read these fields at tap time, so the setters may come before or after it.
 * setReadChapterState, showChecked and showUnchecked change the shelf-only parts of the layout,
 * separately from updateView.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zalmelin.common.adapter.OnItemClickListener;
import com.zalmelin.common.adapter.OnItemLongClickListener;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.databinding.BookItemBinding;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.plugin.Analytics;

/**
 * 书籍小卡片 (book_item): cover and name. A tap opens the book's detail page and sends the event
 * set here; in custom mode the tap and long press go to the listeners instead. On the shelf it
 * also shows whether the book is finished and, when books can be checked, a check mark.
 */
public class BookItemView extends FrameLayout {
    private final BookItemBinding binding;
    /**
     * When true, taps and long presses go to onClick and onLongChick with position, and no
     * analytics or navigation happens.
     */
    private boolean custom;
    /**
     * Gates showChecked, so it must be set before showChecked is called to have any effect.
     */
    private boolean canCheck;
    private int position;
    private String eventId = "";
    private String label = "";
    private String params = "";
    private OnItemLongClickListener onLongChick;
    private OnItemClickListener onClick;

    public BookItemView(Context context) {
        this(context, null);
    }

    public BookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BookItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A null book hides the view.
     */
    public void updateView(final Book book) {
        if (book == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Glide.with(getContext()).load(book.getCover()).asBitmap().placeholder(R.drawable.coverloading).into(binding.bookCover);
        binding.bookName.setText(book.getName());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (custom) {
                    // In custom mode with no click listener set, a tap does nothing.
                    if (onClick != null) onClick.onItemClick(v, position);
                    return;
                }
                // params chooses the analytics call: empty params send onEvent, anything else
                // sends onEventWithType with params.
                if (TextUtils.isEmpty(params)) Analytics.onEvent(getContext(), eventId, label);
                else Analytics.onEventWithType(getContext(), eventId, label, params);
                // The book is captured from this updateView call, so a view that was bound again
                // opens the most recent book.
                ARouter.getInstance().build("/app/book_detail").withString("id", book.get_id()).navigation(getContext());
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside custom mode, or when the listener returns false, the long press is left
                // unhandled, so lifting the finger still performs the click.
                return custom && onLongChick != null && onLongChick.onItemLongClick(v, position);
            }
        });
    }

    public void setReadChapterState(Book book) {
        // updateView does not hide readState, so once shown it stays visible for later books bound
        // to this view.
        binding.readState.setVisibility(VISIBLE);
        // fullflag 1 shows R.string.end; any other value shows R.string.serial.
        binding.readState.setText(book.getFullflag() == 1 ? R.string.end : R.string.serial);
    }

    public void showChecked() {
        binding.check.setVisibility(canCheck ? VISIBLE : GONE);
    }

    public void showUnchecked() {
        // Hides the mark whatever canCheck says.
        binding.check.setVisibility(GONE);
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setOnLongChick(OnItemLongClickListener onLongChick) {
        this.onLongChick = onLongChick;
    }

    public void setOnClick(OnItemClickListener onClick) {
        this.onClick = onClick;
    }
}
