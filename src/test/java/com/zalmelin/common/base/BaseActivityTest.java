/*
 * Robolectric test that a BaseActivity subclass gets its presenter and model before initView and
 * runs initView before initData. It also checks that calls made on the model reach the screen as a
 * toast and as loading-dialog changes.
 */
package com.zalmelin.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.zalmelin.common.R;
import com.zalmelin.common.base.mvp.BaseModel;
import com.zalmelin.common.base.mvp.BasePresenter;
import com.zalmelin.common.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class ScreenPresenter extends BasePresenter<BaseModel, Screen> {
        BaseModel model() {
            // Lets Screen and the test reach the presenter's model.
            return model;
        }
    }

    public static class Screen extends BaseActivity<ScreenPresenter, ViewDataBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.status_empty;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            // Records true when the model is already attached by the time initView runs.
            calls.add("initView " + (presenter.model() != null));
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            calls.add("initData");
        }
    }

    @Test
    public void screenGetsItsPresenterAndModelAndShowsWhatTheModelPosts() {
        Utils.init(RuntimeEnvironment.getApplication());
        // setup() drives the activity from create through resume.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(Arrays.asList("initView true", "initData"), screen.calls);

        BaseModel model = screen.presenter.model();
        model.showMessage("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        screen.showLoading();
        assertTrue(screen.loadingDialog.isShowing());
        // Hiding through the model rather than the screen shows that the model reaches the
        // screen's dialog.
        model.hideLoading();
        assertFalse(screen.loadingDialog.isShowing());
    }
}
