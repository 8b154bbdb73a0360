/*
 * A confirm/cancel dialog built on a fixed layout and sized to four fifths of the screen width.
 * The constructor sets the layout and looks up the title, content, buttons and divider once; the
 * setters then fill in text, reveal views and wire click handlers, most of them returning the
 * dialog for chaining. Every button handler dismisses the dialog before running the caller's
 * listener, and a null listener only dismisses.
 */
package com.zalmelin.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalmelin.common.Res;

public class SimpleDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;
    private View dividerView;

    public SimpleDialog(Context context) {
        super(context, Res.Style.DialogNormalStyle);
        setContentView(Res.Layout.dialog_simple);

        DisplayMetrics metrics = new DisplayMetrics();
        // The context is cast to Activity to reach its window manager, so passing any other
        // Context throws ClassCastException.
        Activity activity = ((Activity) context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //设定Dialog的宽度为屏幕宽度的4/5
        int width = metrics.widthPixels;

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With integer math, a 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels;
        // multiplying first keeps precision, so 1079 gives 863 rather than the 860 that dividing
        // first would give.
        layoutParams.width = width * 4 / 5;
        window.setAttributes(layoutParams);

        // Views are looked up only after setContentView so that findViewById can find them, and
        // the later setters use them without null checks.
        dividerView = findViewById(Res.Id.view_divider);
        confirmButton = findViewById(Res.Id.btn_ok);
        cancelButton = findViewById(Res.Id.btn_cancel);

        titleView = findViewById(Res.Id.tv_title);
        contentView = findViewById(Res.Id.tv_content);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleId);
    }

    public SimpleDialog setTitleText(String title) {
        // Null or empty text is ignored, leaving the title's current text and visibility
        // unchanged.
        if (TextUtils.isEmpty(title)) {
            return this;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    /**
     * Same rule as the title: empty content leaves the content view untouched.
     */
    public SimpleDialog setContentText(String content) {
        if (TextUtils.isEmpty(content)) {
            return this;
        }
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);
        return this;
    }

    public void setCancelButton(final View.OnClickListener listener) {
        setCancelButton(Res.StringRes.cancel, listener);
    }

    public SimpleDialog setCancelButton(int buttonText, final View.OnClickListener listener) {
        // Showing the cancel button also reveals the divider view.
        dividerView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(buttonText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so the listener sees an already dismissed dialog; the
                // listener may be null.
                SimpleDialog.this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public SimpleDialog setCancelButton(String buttonText, final View.OnClickListener listener) {
        dividerView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(buttonText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * textColor goes straight to setTextColor, so it is a color value rather than a resource id.
     */
    public SimpleDialog setCancelButton(String buttonText, int textColor, final View.OnClickListener listener) {
        dividerView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(buttonText);
        cancelButton.setTextColor(textColor);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void setConfirmButton(final View.OnClickListener listener) {
        setConfirmButton(Res.StringRes.confirm, listener);
    }

    public void setConfirmButton(int buttonText, final View.OnClickListener listener) {
        // Unlike the cancel setters, this does not change the confirm button's visibility.
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public SimpleDialog setConfirmButton(String buttonText, final View.OnClickListener listener) {
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.this.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * As above, colorId is handed to setTextColor and read as a color value.
     */
    public SimpleDialog setCancelTextColor(int colorId) {
        cancelButton.setTextColor(colorId);
        return this;
    }

    public SimpleDialog setConfirmTextColor(int colorId) {
        confirmButton.setTextColor(colorId);
        return this;
    }
}
