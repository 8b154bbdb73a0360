/*
 * Provides a text field with a clear icon on the right that shows only while the field has focus
 * and holds text, and that caps input by encoded byte count rather than by character count. The
 * one- and two-argument constructors reach the three-argument one, which runs init to pick the
 * icon, hide it, register the widget as its own focus and text listener, and install the byte
 * filter. The focus and text callbacks both toggle the icon through setClearIconVisible, and the
 * shared focused flag keeps text changes from showing it while unfocused.
 */
package com.zalmelin.lipstick.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalmelin.common.skinloader.util.UIUtil;
import com.zalmelin.lipstick.R;

import java.io.UnsupportedEncodingException;

/**
 * 带清空按钮(X)的编辑框
 */

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    private Context context;
    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;
    /**
     * 控件是否有焦点
     */
    private boolean focused;
    /**
     * 输入框文本的最大字节数
     */
    private int maxByteLength = 100;
    /**
     * 输入框文本长度的计算方式
     */
    private String encoding = "GBK";

    public ClearEditText(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        // Set before init, which needs the context to load the fallback icon and to convert the dp
        // padding.
        this.context = ctx;
        init();
    }

    public ClearEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    private void init() {
        //获取右侧的Drawable
        clearIcon = getCompoundDrawables()[2];
        // A right drawable given in XML becomes the clear icon; otherwise the bundled one is
        // loaded.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.cancel_edit);
        }

        // setCompoundDrawables draws a drawable within its own bounds, so without these intrinsic
        // bounds the icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setPadding(UIUtil.dipToPx(context, 10.0), 0, UIUtil.dipToPx(context, 10.0), 0);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Replaces the whole filter array, so this byte filter is the only input filter left on
        // the field.
        setFilters(new InputFilter[] {byteLengthFilter});
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right slot changes and the other three drawables are kept; null empties the
        // slot, which onTouchEvent checks before treating a tap as a clear.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private InputFilter byteLengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                while (true) {
                    // Builds the text this edit would produce and counts its bytes in the chosen
                    // encoding; in GBK a Chinese character takes two bytes and an ASCII letter
                    // one. Example: with 99 bytes present, pasting "中a" gives 102, then "中" gives
                    // 101, then nothing is left and an empty insertion is returned.
                    boolean needCut = new SpannableStringBuilder(dest).replace(dstart, dend, source.subSequence(start, end)).toString().getBytes(encoding).length > maxByteLength;
                    if (needCut && end > start) {
                        // Drops one char from the end of the inserted text per pass until the
                        // result fits; the cut text then runs from 0.
                        end--;
                        source = source.subSequence(start, end);
                        end -= start;
                        start = 0;
                    }
                    // A deletion, or an insertion cut to nothing, is let through as it is.
                    if (!needCut || end <= start) {
                        return source;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                return "Exception";
            }
        }
    };

    /**
     * 焦点变化时,根据文本内容显示或隐藏清空按钮
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Remembered so that onTextChanged shows the icon only while the field is focused.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 在清空按钮区域内抬起时,执行清空动作
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The icon lies between the total right padding, which includes the drawable, and
                // the plain right padding; e.g. width 300, right padding 30 and a 48px icon accept
                // only 222 < x < 270.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    // Clearing fires onTextChanged with empty text, which hides the icon again.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入框文本的变化时,对清空按钮的显示功能进行处理
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    public int getMaxByteLength() {
        return maxByteLength;
    }

    public void setMaxByteLength(int maxByteLength) {
        // Applies from the next edit; text already in the field is not rechecked.
        this.maxByteLength = maxByteLength;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }
}
