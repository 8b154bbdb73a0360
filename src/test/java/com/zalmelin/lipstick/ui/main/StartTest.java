/*
 * Covers app start under Robolectric against a freshly started StandInServer. The launcher intent
 * resolves to SplashActivity, which moves on to MainActivity when no update is offered. A newer
 * version shows UpdateApkDialog: a forced one on the splash, an optional one on the main screen
 * under the tag "update". The position extra picks the tab both on create and on a new intent, and
 * the server's popup flag shows MainAdvertDialog under the tag "operation". dialog and shown run
 * pending fragment transactions first, so fragments that were just committed can be found.
 */
package com.zalmelin.lipstick.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.ui.my.MyFragment;
import com.zalmelin.lipstick.ui.shelf.TrendingFragment;
import com.zalmelin.lipstick.ui.splash.SplashActivity;
import com.zalmelin.lipstick.widget.dialog.MainAdvertDialog;
import com.zalmelin.lipstick.widget.dialog.UpdateApkDialog;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherMovesOnToTheMainScreenWithoutAnUpdate() {
        // Resolved through the package manager, so this checks the launcher entry the app
        // declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // A one-element array lets the lambda hand out the intent. Each poll takes one started
        // intent, so other starts are skipped until MainActivity appears.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && next[0].getComponent().getClassName().equals(MainActivity.class.getName());
        });
    }

    @Test
    public void newerVersionShowsTheUpdateDialogForcedOnTheSplashOtherwiseOnTheMainScreen() {
        // A forced update is expected on the splash itself.
        server.offerUpdate("9.9.9", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> dialog(splash, "") instanceof UpdateApkDialog);

        // The same version, now optional, is expected only once the main screen is up, under the
        // tag "update".
        server.offerUpdate("9.9.9", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> dialog(main, "update") instanceof UpdateApkDialog);

    }

    @Test
    public void positionExtraPicksTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("position", 1)).setup().get();
        // Position 1 checks the trending radio button and shows TrendingFragment.
        assertEquals(R.id.tab_trending, main.getMViewBinding().tabs.getCheckedRadioButtonId());
        assertTrue(shown(main) instanceof TrendingFragment);

        // A later intent with position 2 switches the visible tab to MyFragment.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("position", 2));
        assertTrue(shown(main) instanceof MyFragment);
    }

    @Test
    public void popupPropShowsTheOperationDialog() {
        server.showPopup(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> dialog(main, "operation") instanceof MainAdvertDialog);
    }

    private static Fragment dialog(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the first fragment whose tag starts with "tab" and that is not hidden, or null. This
     * expects tabs to be switched by hiding and showing fragments under tab-prefixed tags.
     */
    private static Fragment shown(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("tab") && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
