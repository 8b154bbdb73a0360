/*
 * Runs the in-app update against a StandInServer that is started before each test and stopped
 * after it. In the first test an optional update offered to MainActivity is downloaded into the
 * update folder and handed on as an APK view intent. In the second, cancelling a forced update
 * offered at SplashActivity kills the process. Dialogs and started activities come after
 * asynchronous work, so TestSupport.waitFor polls for them.
 */
package com.zalmelin.lipstick.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.zalmelin.common.util.FileUtils;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.ui.main.MainActivity;
import com.zalmelin.lipstick.ui.splash.SplashActivity;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkDialogTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateDownloadsTheApkFromTheServerAndHandsItToTheInstaller() {
        // The host starts no content provider by itself; okdownload's takes the app context.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // StatFs on the update folder now reports 1000 total, 1000 free and 1000 available blocks.
        ShadowStatFs.registerStats(FileUtils.getUpdateDir(), 1000, 1000, 1000);
        // Registers an installer activity that answers VIEW intents for content URIs of the APK
        // type, so the install intent resolves to an activity.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "Installer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // false makes this update optional, unlike the true passed in the forced-update test.
        server.offerUpdate("9.9.9", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateApkDialog[] dialog = new UpdateApkDialog[1];
        TestSupport.waitFor(() -> (dialog[0] = (UpdateApkDialog) main.getSupportFragmentManager().findFragmentByTag("update")) != null);

        dialog[0].getView().findViewById(R.id.update).performClick();
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so activity starts other than
        // VIEW are used up and polling moves on to the next one.
        TestSupport.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));

        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The data URI must end in the update file's path, and the downloaded file must hold
        // bytes.
        assertTrue(install[0].getData().toString().endsWith("/update/lipstick.apk"));
        File apk = new File(FileUtils.getUpdateDir(), "lipstick.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void cancellingAForcedUpdateExitsTheApp() {
        server.offerUpdate("9.9.9", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateApkDialog[] dialog = new UpdateApkDialog[1];
        TestSupport.waitFor(() -> (dialog[0] = (UpdateApkDialog) splash.getSupportFragmentManager().findFragmentByTag("")) != null);

        dialog[0].getView().findViewById(R.id.cancel).performClick();
        // Cancelling a forced update ends the process, which ShadowProcess records against the
        // app's own pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
