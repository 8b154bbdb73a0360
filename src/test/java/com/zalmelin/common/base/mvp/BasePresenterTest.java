/*
 * Robolectric test that BasePresenter.attach connects a model's action events to the view. Each
 * event code from ACTION_SHOW_LOADING_DIALOG to ACTION_NO_MORE, and each model helper, must call
 * the matching IView method. Nothing may arrive once the view's lifecycle is destroyed.
 */
package com.zalmelin.common.base.mvp;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /** Records the calls that reach it; showNoMore and showEmpty(String) are left to IView. */
    static class RecordingView implements IView, LifecycleOwner {
        final List<String> calls = new ArrayList<>();
        /**
         * The view is its own LifecycleOwner, so the test moves its state by hand.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override public void showLoadingDialog() { calls.add("showLoadingDialog"); }
        @Override public void dismissLoadingDialog() { calls.add("dismissLoadingDialog"); }
        @Override public void showEmpty() { calls.add("showEmpty"); }
        @Override public void showMessage(String message) { calls.add("showMessage " + message); }
        @Override public void showSuccessMessage(String message) { calls.add("showSuccessMessage " + message); }
        @Override public void showFaildMessage(String message) { calls.add("showFaildMessage " + message); }
        @Override public void showRetry() { calls.add("showRetry"); }
        @Override public void noMore() { calls.add("noMore"); }
    }

    @Test
    public void eachActionCodeReachesTheViewMethodItNames() {
        RecordingView view = new RecordingView();
        // LiveData delivers only to observers whose owner is at least STARTED, so the view is
        // resumed before attach.
        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        BaseModel model = new BaseModel(RuntimeEnvironment.getApplication());
        new BasePresenter<BaseModel, RecordingView>().attach(model, view);

        for (int code = BaseActionEvent.ACTION_SHOW_LOADING_DIALOG; code <= BaseActionEvent.ACTION_NO_MORE; code++) {
            BaseActionEvent event = new BaseActionEvent(code);
            event.setMessage("m" + code);
            // setValue delivers at once on the main thread, so every code reaches the view in
            // order and none is merged.
            model.getActionEvents().setValue(event);
        }
        // The model's own calls post the same codes.
        model.finish();
        model.showErrorMessage("bad");
        model.showSuccessMessage("done");
        model.noMoreData();

        // The messages show the mapping: code 4 calls showFaildMessage, codes 5 and 7 both call
        // showMessage, and codes whose method takes no message drop it.
        assertEquals(Arrays.asList("showLoadingDialog", "dismissLoadingDialog", "showEmpty",
                "showFaildMessage m4", "showMessage m5", "showSuccessMessage m6", "showMessage m7",
                "showRetry", "noMore",
                "dismissLoadingDialog", "showFaildMessage bad", "showSuccessMessage done", "noMore"), view.calls);

        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        model.showMessage("after destroy");
        // ON_DESTROY removes the LiveData observer, so the thirteen earlier calls remain the only
        // ones.
        assertEquals(13, view.calls.size());
    }
}
