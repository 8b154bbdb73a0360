/*
 * A ScrollView over one vertical column of text rows. setAreas builds OFFSET blank rows, one row
 * per area, then OFFSET blank rows again. onMeasure learns the row height from the first row and
 * fixes the wheel at five rows, so a scrollY of index × itemHeight puts that area in the middle.
 * Lifting the finger starts scrollChecker, which polls until scrolling stops, then snaps and calls
 * select. setSeletion takes the same path once the wheel is laid out, and select dims the other
 * rows and reports the area.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmelin.lipstick.config.CountryCodes;

import java.util.List;

/**
 * 区号滚轮: shows five rows, the middle one is the chosen area. When a scroll comes to rest the
 * wheel snaps to the nearest row and reports that area to the listener.
 */
public class WheelView extends ScrollView {
    /** Blank rows above the first and below the last area, so each can reach the middle. */
    private static final int OFFSET = 2;
    private final LinearLayout rows;
    private List<CountryCodes.CountryCode> areas;
    private OnWheelViewListener onWheelViewListener;
    /**
     * Stays 0 until the first measure that finds rows. While it is 0, the wheel neither snaps nor
     * fixes its height.
     */
    private int itemHeight;
    private int selectedIndex;
    /**
     * Set when setSeletion comes before layout, so that onLayout applies the selection later.
     */
    private boolean selectionPending;
    /**
     * -1 means there is no reading yet. This forces the checker to see two equal readings 50 ms
     * apart before it snaps.
     */
    private int lastScrollY = -1;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            if (itemHeight == 0) return;
            // Example: with itemHeight 40 and scrollY 130, the index is 3.25, rounded to 3. The
            // wheel glides to 120 and selects area 3.
            int index = Math.round(getScrollY() / (float) itemHeight);
            smoothScrollTo(0, index * itemHeight);
            // select ignores an out-of-range index, but the scroll still runs.
            select(index);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public void setAreas(List<CountryCodes.CountryCode> areas) {
        this.areas = areas;
        rows.removeAllViews();
        // The blank rows let the first and the last area reach the middle row.
        for (int i = 0; i < OFFSET; i++) rows.addView(row(""));
        for (CountryCodes.CountryCode area : areas) {
            rows.addView(row(area.getName() + "  +" + area.getInternationalCode()));
        }
        for (int i = 0; i < OFFSET; i++) rows.addView(row(""));
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        // Every row gets the same 10dp padding, so the first row's height holds for all rows.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setText(text);
        return view;
    }

    /** Scrolls the given area to the middle row (once laid out) and reports it. */
    public void setSeletion(int index) {
        selectedIndex = index;
        selectionPending = true;
        // Before layout, itemHeight may be 0 and the content has no height, so scrollTo could not
        // reach the target; onLayout completes it instead.
        if (isLaidOut()) showSelection();
    }

    private void showSelection() {
        selectionPending = false;
        scrollTo(0, selectedIndex * itemHeight);
        select(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super.onLayout so the rows already have their heights and the scroll is not
        // clamped.
        if (selectionPending) showSelection();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0 && rows.getChildCount() > 0) {
            // Measured with an unspecified height to get the row's natural height, padding
            // included.
            rows.getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = rows.getChildAt(0).getMeasuredHeight();
            // Called once, because itemHeight is computed only while it is 0.
            if (onWheelViewListener != null) onWheelViewListener.onViewCreated(itemHeight);
        }
        if (itemHeight > 0) {
            // Five rows: OFFSET above, the middle row, and OFFSET below.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Removing the checker first keeps only one pending after repeated lifts. The delay
            // lets a fling keep running before polling starts.
            removeCallbacks(scrollChecker);
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void select(int index) {
        if (areas == null || index < 0 || index >= areas.size()) return;
        selectedIndex = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's child index is the area index plus OFFSET, because of the leading blank
            // rows.
            rows.getChildAt(i).setAlpha(i == index + OFFSET ? 1f : 0.4f);
        }
        CountryCodes.CountryCode area = areas.get(index);
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(index, area.getName(), "+" + area.getInternationalCode());
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item, String code);

        /** Told once the row height is known, e.g. to size the bands above and below the middle. */
        void onViewCreated(int itemHeight);
    }
}
