/*
 * A phone-number field built as a RelativeLayout that inflates its own layout and watches the
 * EditText, so each edit toggles the hint and clear button, reformats the number through
 * PhoneFormatter and reports it to an OnSuccessListener as complete or incomplete. When the
 * message attribute is enabled, a second label sits over the hint while the field is empty. It
 * animates to its own place and size when the first character is typed, and back again when the
 * text is cleared.
 */
package com.zalmelin.lipstick.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.common.util.DisplayUtil;
import com.zalmelin.lipstick.AppAttrs;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.util.PhoneFormatter;

/**
 * 注册用户注册用手机编辑框
 */

public class UserPhoneEditText extends RelativeLayout {

    /**
     * Length in milliseconds of each message animation.
     */
    private int duration = 200;
    /**
     * 0 while the message sits over the hint, 1 once it has moved to its own place; keeps the grow
     * animation from replaying when the text shrinks back to one character, e.g. deleting from
     * "13" to "1".
     */
    private int animationState = 0;

    private boolean toMessageEnabled;
    private String messageWhenFilled;
    private String messageWhenEmpty;

    private EditText phoneInput;
    private ImageView clearButton;
    private TextView hintView;
    private TextView toMessageView;

    /**
     * Window coordinates filled in onWindowFocusChanged; their difference is the translation that
     * puts the message on the hint.
     */
    private int[] hintLocation = new int[2];
    private int[] toMessageLocation = new int[2];

    /**
     * Sizes in the scaled-sp units setTextSize(float) takes: index 0 is the hint's, index 1 the
     * message's own; index 1 still 0 means nothing has been measured yet.
     */
    private float[] textSizes = new float[2];

    private Context context;

    /**
     * May stay null; with no listener the text is drawn in the error colour even when complete.
     */
    private OnSuccessListener listener;

    public UserPhoneEditText(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Only this constructor reads attributes; the one-argument constructor leaves the message
     * feature disabled and both messages null.
     */
    public UserPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        init(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.phone_edittext);
        // indices into the phone_edittext styleable
        toMessageEnabled = a.getBoolean(R.styleable.phone_edittext_phone_to_message_enabled, false);
        messageWhenFilled = a.getString(R.styleable.phone_edittext_phone_message_filled);
        messageWhenEmpty = a.getString(R.styleable.phone_edittext_phone_message_empty);
        a.recycle();
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.user_phone_edittext, this);
        bindViews(myView);
        setListeners();
    }

    private void bindViews(View myView) {
        phoneInput = myView.findViewById(R.id.et_phone);
        clearButton = myView.findViewById(R.id.iv_phone_clear);
        hintView = myView.findViewById(R.id.tv_message);
        toMessageView = myView.findViewById(R.id.tv_to_message);
        // Digits-only input type, so the keyboard offers numbers.
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (null != messageWhenFilled) {
            toMessageView.setText(messageWhenEmpty);
        }
        if (!toMessageEnabled) {
            toMessageView.setVisibility(GONE);
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue-Bold.ttf");
        phoneInput.setTypeface(typeface);
    }

    /**
     * 设置监听函数
     */
    private void setListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with empty text, which shows the hint again and
                // hides this button.
                phoneInput.setText("");
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Empty field: the message, if enabled, slides from its own place back over the
                // hint and shrinks to hint size. Example: hint at y 300 and message at y 240 give
                // diffY 60, so translationY runs from 0 to 60.
                if (content.length() == 0) {
                    hintView.setVisibility(VISIBLE);
                    clearButton.setVisibility(INVISIBLE);
                    if (!toMessageEnabled) {
                        toMessageView.setVisibility(GONE);
                    } else {
                        animationState = 0;
                        float diffX = hintLocation[0] - toMessageLocation[0];
                        float diffY = hintLocation[1] - toMessageLocation[1];
                        animateMessage(0, diffX, 0, diffY, textSizes[1], textSizes[0]);
                        toMessageView.setText(messageWhenEmpty);
                    }
                } else if (content.length() == 1 && animationState == 0) {
                    hintView.setVisibility(GONE);
                    clearButton.setVisibility(VISIBLE);
                    if (!toMessageEnabled) {
                        toMessageView.setVisibility(GONE);
                    } else {
                        // First character typed while the message is over the hint: the reverse
                        // move, translationY 60 to 0 in the example above, growing back to the
                        // message's own size.
                        animationState = 1;
                        float diffX = hintLocation[0] - toMessageLocation[0];
                        float diffY = hintLocation[1] - toMessageLocation[1];
                        animateMessage(diffX, 0, diffY, 0, textSizes[0], textSizes[1]);
                        toMessageView.setText(messageWhenFilled);
                    }
                }

                // Reformats the field through PhoneFormatter; the length check below reads the
                // field after this call, not the typed string s.
                PhoneFormatter.format(phoneInput, s.toString());
                // Exactly 13 characters in the field counts as complete; the success colour is
                // used only when a listener is set.
                if (phoneInput.getText().length() == 13 && listener != null) {
                    phoneInput.setTextColor(context.getResources().getColor(R.color.color_3a3d40));
                    listener.onSuccess(getPhone());
                } else {
                    phoneInput.setTextColor(context.getResources().getColor(R.color.color_fa7088));
                    if (listener != null) {
                        listener.onerror(getPhone());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs after layout so the views have real positions and sizes; until the first focus
        // change both location arrays stay zero and every offset below is 0. Only that first
        // change measures: later the message is moved and resized, and its size is no longer its own.
        if (textSizes[1] != 0) {
            return;
        }
        // Both positions are in window coordinates, so subtracting them gives the offset from the
        // message to the hint.
        hintView.getLocationInWindow(hintLocation);
        toMessageView.getLocationInWindow(toMessageLocation);
        textSizes[0] = DisplayUtil.pxToSp(hintView.getTextSize());
        textSizes[1] = DisplayUtil.pxToSp(toMessageView.getTextSize());

        // Starts the message in the empty-field state, at hint size and shifted onto the hint,
        // which matches animationState 0.
        toMessageView.setTextSize(textSizes[0]);
        toMessageView.setTranslationX(hintLocation[0] - toMessageLocation[0]);
        toMessageView.setTranslationY(hintLocation[1] - toMessageLocation[1]);
    }

    /**
     * 动态绘制提示信息
     */
    private void animateMessage(float valueXFrom, float valueXTo, float valueYFrom, float valueYTo,
                                float textSizeFrom, float textSizeTo) {
        // Translation and text size animate together over duration. ObjectAnimator drives
        // setTranslationX/Y and setTextSize by property name. Translations are offsets from the
        // message's laid-out position, so 0 means its own place.
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(toMessageView, "TranslationX", valueXFrom, valueXTo),
                ObjectAnimator.ofFloat(toMessageView, "TranslationY", valueYFrom, valueYTo),
                ObjectAnimator.ofFloat(toMessageView, "TextSize", textSizeFrom, textSizeTo));
        animSet.setDuration(duration).start();
    }

    /**
     * 返回填写的电话号
     */
    public String getPhone() {
        // Delegates to PhoneFormatter.extractPhone on the field, while getText below returns the
        // displayed text as it stands.
        return PhoneFormatter.extractPhone(phoneInput);
    }

    /**
     * 返回输入的内容
     */
    public String getText() {
        return phoneInput.getText().toString();
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * With a listener set, onerror fires on every edit that leaves the field at any length other
     * than 13, clearing included, and onSuccess fires on each edit that leaves exactly 13
     * characters.
     */
    public interface OnSuccessListener {
        /**
         * 手机号输入不完整
         */
        void onerror(String phone);

        /**
         * 已经输入完整手机号
         */
        void onSuccess(String phone);
    }
}
