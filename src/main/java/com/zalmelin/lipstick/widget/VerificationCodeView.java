/*
 * An EditText that accepts at most four digits and hides its own text, cursor and background. It
 * draws four square boxes with the typed digits instead. The view listens to its own text, so
 * every edit, including clear(), reaches afterTextChanged. That method tells the listener whether
 * the code is complete.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 验证码输入框: 4 boxes, one digit each. Tells the listener when all 4 are filled and when the
 * code is no longer complete.
 */
public class VerificationCodeView extends EditText implements TextWatcher {
    private static final int LENGTH = 4;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits past the fourth are rejected, so the text is never longer than LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // With no background, only the drawn boxes show.
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(this);
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public void clear() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and their digits are drawn instead of the plain text.
        String code = getText().toString();
        // Example: width 400, height 100, 2px stroke. The gap is 25, the box width is (400 − 75) /
        // 4 = 81.25, the size is 81.25 and the top is 9.375. Box 1 starts at 106.25.
        float gap = getWidth() / (LENGTH * 4f);
        float box = (getWidth() - gap * (LENGTH - 1)) / LENGTH;
        // Boxes stay square; they shrink to the height minus the stroke when the view is short.
        float size = Math.min(box, getHeight() - boxPaint.getStrokeWidth());
        float top = (getHeight() - size) / 2;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so this puts the middle of the text at the middle of the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * (box + gap) + (box - size) / 2;
            // Highlights the box the next digit goes into, and only while the view has focus. With
            // all four filled, no box is highlighted.
            boxPaint.setColor(i == code.length() && isFocused() ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRect(left, top, left + size, top + size, boxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), left + size / 2, baseline, textPaint);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener == null) return;
        // unComplete fires on every change that leaves fewer than four digits. That includes each
        // digit typed before the fourth, and clear().
        if (s.length() == LENGTH) listener.onComplete(s.toString());
        else listener.unComplete();
    }

    public interface OnCodeFinishListener {
        /** 输入完成 */
        void onComplete(String code);

        /** 未输入完成 */
        void unComplete();
    }
}
