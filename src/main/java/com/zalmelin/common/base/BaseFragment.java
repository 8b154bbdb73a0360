/*
 * Fragment counterpart of BaseActivity. onCreate creates and attaches the presenter, onCreateView
 * inflates getLayoutId, and onViewCreated binds the view and then runs initView, initStateView and
 * initData in that order. Loading calls are passed to the host activity only when it is a
 * BaseActivity, and are otherwise ignored. stateView is never assigned here and initStateView is
 * empty, so the state methods do nothing until a subclass sets stateView.
 */
package com.zalmelin.common.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelin.common.base.mvp.BasePresenter;
import com.zalmelin.common.base.mvp.IView;
import com.zalmelin.common.util.GenericUtils;
import com.zalmelin.common.util.ToastUtils;
import com.zalmelin.common.widget.stateview.LoadingStatusManager.StatusHolder;

public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment implements FragmentView, IView {

    public B binding;
    protected P presenter;
    protected StatusHolder stateView;

    // The name the Kotlin fragments read binding by.
    public B getMViewBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before any view exists, so it is ready for
        // initView and initData.
        initPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to its
            // container itself.
            return inflater.inflate(layoutId, parent, false);
        }
        // With no layout id, the default Fragment implementation returns null, and no view is
        // created.
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            try {
                // Same rule as BaseActivity: a layout without data binding leaves binding null
                // after printing the exception.
                binding = DataBindingUtil.bind(view);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        initView(view,savedInstanceState);
        // Unlike BaseActivity, the state view is set up before initData, so a stateView assigned
        // in an initStateView override can be used inside initData.
        initStateView();
        initData(savedInstanceState);
    }

    protected void initStateView() {
    }


    protected void initPresenter() {
        presenter = (P) GenericUtils.getTypeInstance(this, 0);
        if (presenter != null) {
            try {
                // The ViewModel is scoped to this fragment, not to its host activity.
                presenter.attach(ViewModelProviders.of(this).get(GenericUtils.getTypeClass(presenter, 0)), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showLoading() {
        // instanceof is false for a null activity, so calls made while detached are ignored.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showToast(@NonNull String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtils.show(msg);
        // Unlike BaseActivity, an error toast here also switches the state view to retry.
        if (stateView != null) {
            stateView.showRetry();
        }
    }

    @Override
    public void showInfoToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showContent() {
        if (stateView != null) {
            stateView.showContent();
        }
    }

    // The presenter's view calls, carried out by this fragment.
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

    @Override
    public void onDataLoad() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onReload() {

    }
}
