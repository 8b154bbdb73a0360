/*
 * Base screen that ties an MVP presenter, data binding, a shared loading dialog, a
 * loading/empty/retry state view and optional skinning into the activity lifecycle. onCreate
 * configures the skin delegate, creates and attaches the presenter from the first type argument,
 * inflates and binds getLayoutId, applies a light status bar, and then runs initView, initData and
 * initStateView in that order. The other lifecycle callbacks forward to the skin delegate only
 * when it exists. The IView methods reuse the BaseView ones, so presenter calls and direct screen
 * calls share one dialog and toast path.
 */
package com.zalmelin.common.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalmelin.common.R;
import com.zalmelin.common.base.mvp.BasePresenter;
import com.zalmelin.common.base.mvp.IView;
import com.zalmelin.common.skinloader.SkinLifecycle;
import com.zalmelin.common.skinloader.SkinLoader;
import com.zalmelin.common.skinloader.SkinState;
import com.zalmelin.common.util.GenericUtils;
import com.zalmelin.common.util.StatusBarUtil;
import com.zalmelin.common.util.ToastUtils;
import com.zalmelin.common.widget.dialog.LoadingDialog;
import com.zalmelin.common.widget.stateview.LoadingStatusManager;
import com.zalmelin.common.widget.stateview.LoadingStatusManager.StatusHolder;

public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity implements BaseView, IView, SkinState {

    /**
     * Stays null when getLayoutId is 0 or when the inflated layout is not a data binding layout.
     */
    public B binding;
    protected P presenter;
    public LoadingDialog loadingDialog;
    protected StatusHolder stateView;
    private SkinLifecycle skinDelegate;
    /**
     * Makes applySkin run only on the first onResume; later resumes only forward onResume.
     */
    private boolean firstResume = true;

    // The names the Kotlin screens read binding and presenter by.
    public B getMViewBinding() {
        return binding;
    }

    protected P getMPresenter() {
        return presenter;
    }

    protected P getPre_presenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the delegate is applied to the activity before its
        // content view is set. The status bar setting follows isSkinApplied, while the navigation
        // bar setting follows isSkinEnabled.
        if (isSkinEnabled()) {
            skinDelegate = SkinLoader.getLifecycle()
                    .setStatusBarSkin(isSkinApplied())
                    .setNavigationBarSkin(isSkinEnabled())
                    .setSkinOnResume(true);
            skinDelegate.applyActivity(this);
        }
        super.onCreate(savedInstanceState);
        // The presenter is created before the layout, so initView and initData can already use it.
        initPresenter();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View view = getLayoutInflater().inflate(layoutId, null, false);
            // The inflated root is set as content first, then bound, so the screen still shows its
            // layout even if binding fails.
            setContentView(view);
            try {
                // bind throws IllegalArgumentException for a layout without data binding; the
                // exception is printed and binding stays null.
                binding = DataBindingUtil.bind(view);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Defaults to true, so every screen gets an immersive white status bar in light mode
        // unless a subclass returns false.
        if (isStatusLight()) {
            StatusBarUtil.setImmersive(this, true);
            StatusBarUtil.setLightMode(this, true);
            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
        // The wrapper is created after initView and initData, so showContent, showRetry and
        // showEmpty are ignored during those calls unless a subclass has already set stateView. A
        // stateView set earlier is kept, because wrap only runs when the field is null.
        initStateView();
    }


    protected void initStateView() {
        if (stateView == null) {
            stateView = LoadingStatusManager.getInstance()
                    .wrap(this)
                    .setRetryRunnable(new Runnable() {
                        @Override
                        public void run() {
                            onRetry();
                        }
                    });
        }
    }


    protected void initPresenter() {
        // The presenter is built from the first type argument; when that gives null, attach is
        // skipped and presenter stays null.
        presenter = (P) GenericUtils.getTypeInstance(this, 0);
        if (presenter != null) {
            try {
                // Attaches the ViewModel named by the presenter's own first type argument, scoped
                // to this activity. Any failure is printed and leaves the presenter unattached.
                presenter.attach(ViewModelProviders.of(this).get(GenericUtils.getTypeClass(presenter, 0)), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and then reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseActivity.this, R.style.BaseDialogStyle_without_dim);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(@NonNull String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtils.show(msg);

    }

    @Override
    public void showInfoToast(String msg) {
        ToastUtils.show(msg);
    }


    public boolean isStatusLight() {
        return true;
    }

    @Override
    public void showContent() {
        if (stateView != null) {
            stateView.showContent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSkinEnabled()) {
            // Both checks are needed: skinDelegate is null whenever isSkinEnabled was false during
            // onCreate.
            if (firstResume && skinDelegate != null) {
                skinDelegate.applySkin();
                firstResume = false;
            }
            if (skinDelegate != null) {
                skinDelegate.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (skinDelegate != null) {
            skinDelegate.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (skinDelegate != null) {
            skinDelegate.onStart();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (skinDelegate != null) {
            skinDelegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinDelegate != null) {
            skinDelegate.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing dialog is dismissed so its window does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the field means a later showLoading builds a new dialog instead of reusing the
        // dismissed one.
        loadingDialog = null;
        if (skinDelegate != null) {
            skinDelegate.onDestroy();
        }
    }

    // The presenter's view calls, carried out by this screen.
    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void dismissLoadingDialog() {
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showRetry() {
        if (stateView != null) {
            stateView.showRetry();
        }
    }

    @Override
    public void showEmpty() {
        if (stateView != null) {
            stateView.showEmpty();
        }
    }

    /**
     * Empty hooks for subclasses; onRetry is the action run by the state view's retry runnable.
     */
    @Override
    public void onDataLoad() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public boolean isSkinEnabled() {
        // False by default, so skinDelegate is never created and every skin forward is skipped.
        return false;
    }

    @Override
    public boolean isSkinApplied() {
        return false;
    }

    @Override
    public void resetCache() {

    }
}
