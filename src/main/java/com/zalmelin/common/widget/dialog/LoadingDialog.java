/*
 * A Dialog that fills itself from the dialog_loading layout when constructed, styled by the given
 * theme.
 */
package com.zalmelin.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zalmelin.common.R;

/**
 * A small progress dialog; a tap outside leaves it up.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        // Only outside taps are blocked; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }
}
