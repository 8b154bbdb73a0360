package com.zalmelin.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalmelin.common.Res;

/**
 * 基础DialogFragment类
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Defaults to 0, so setLayoutRes must be called before the view is created. Only the layout is
     * saved in the instance state, so a dialog restored by the system inflates it again.
     */
    @LayoutRes
    int layoutRes;
    Dialog dialog;
    int gravity = Gravity.CENTER;

    protected OnViewCreatedListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
        }
        // The style must be set here, before the dialog is built in onCreateDialog, for the
        // no-title flag to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, Res.Style.BaseDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);

        // The listener gets the view before it is returned, so the view is not yet attached to the
        // dialog window.
        notifyViewCreated(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 设置布局资源ID
     *
     * @param layoutRes 布局资源ID
     * @return 自身对象
     */
    public BaseDialogFragment setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * 获取当前的布局资源ID
     *
     * @return 当前的布局资源ID
     */
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists only after onCreateDialog, so its attributes are set here
        // rather than in onCreateView.
        dialog = getDialog();
        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // The window is full width and placed by gravity, which defaults to CENTER.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * 通知创建视图
     * 手动调用该方法来启动{@code OnViewCreatedListener}
     *
     * @param view 通过{@link #getLayoutRes()}创建的视图对象
     * @see OnViewCreatedListener#onViewCreated(View)
     */
    public void notifyViewCreated(View view) {
        if (listener != null) {
            listener.onViewCreated(view);
        }
    }

    /**
     * 设置{@code OnViewCreatedListener}的监听
     *
     * @param listener {@code OnViewCreatedListener}的监听
     * @return 自身对象
     */
    public BaseDialogFragment setListener(OnViewCreatedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置窗口的Gravity
     *
     * @param gravity 窗口的Gravity
     * @return 自身对象
     */
    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 视图创建的监听回调接口
     */
    public interface OnViewCreatedListener {
        /**
         * 当存在布局且视图创建时回调
         *
         * @param view 存在的布局视图对象
         */
        void onViewCreated(View view);
    }
}
