/*
 * Tests the account and settings screens against the test server: nickname change, avatar upload,
 * the sex dialog across recreation, feedback, cache size and clearing, logout, and the about page.
 * logIn signs a phone in at the server and saves the server's user locally, as the app would.
 * Screens started by clicks are captured from Robolectric's started-intent queue and then built by
 * hand from those intents. Results are checked both on the server's stored user or feedback and on
 * the views.
 */
package com.zalmelin.lipstick.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.format.Formatter;
import android.view.View;

import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.LoginApi;
import com.zalmelin.lipstick.config.AppConfig;
import com.zalmelin.lipstick.ui.my.MyFragment;
import com.zalmelin.lipstick.ui.web.WebActivity;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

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

    /** Logs a phone in at the server and keeps token and user as the login screen does; the user's _id. */
    private String logIn(String phone) throws Exception {
        TestSupport.logIn(server, phone);
        // This runs after TestSupport.logIn, so the user fetched is the one for this phone.
        // blockingFirst waits for the answer before it is saved.
        UserUtils.getInstance().saveUser(RetrofitManager.INSTANCE.create(LoginApi.class).getUser().blockingFirst());
        return UserUtils.getInstance().getUser()._id;
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheUserInfoScreen() throws Exception {
        String userId = logIn("13900139000");
        UserinfoActivity info = Robolectric.buildActivity(UserinfoActivity.class).setup().get();

        info.getMViewBinding().userName.performClick();
        // The click only records an intent, so the change-name screen is built from that intent in
        // the next line.
        Intent opened = shadowOf(app).getNextStartedActivity();
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, opened).setup().get();
        change.getMViewBinding().edittext.setText("新名字");
        change.getMViewBinding().sureButton.performClick();

        // Checks run only after the change screen has finished itself.
        TestSupport.waitFor(change::isFinishing);
        assertEquals("新名字", server.user(userId).get("nick_name").getAsString());
        // The info screen built earlier shows the new name without being rebuilt.
        assertEquals("新名字", info.getMViewBinding().userName.getText().toString());
    }

    @Test
    public void chosenAvatarIsUploadedAndBecomesTheUsersPicture() throws Exception {
        String userId = logIn("13700137000");
        UserinfoActivity info = Robolectric.buildActivity(UserinfoActivity.class).setup().get();

        info.getMViewBinding().avatarImage.performClick();
        // Waits for the dialog fragment tagged "2" to attach, then picks the icon_2 option in its
        // view.
        TestSupport.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("2") != null);
        info.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.icon_2).performClick();

        // Waits until the saved user has a picture, then checks that the server stores the same
        // value.
        TestSupport.waitFor(() -> UserUtils.getInstance().getUser().pic != null);
        assertEquals(UserUtils.getInstance().getUser().pic, server.user(userId).get("pic").getAsString());
    }

    @Test
    public void sexDialogIsShownAgainAfterTheScreenIsRecreated() throws Exception {
        logIn("13600136000");
        ActivityController<UserinfoActivity> controller = Robolectric.buildActivity(UserinfoActivity.class).setup();
        controller.get().getMViewBinding().sex.performClick();
        TestSupport.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("1") != null);

        // Recreating destroys and rebuilds the activity. The wait below passes only if the dialog
        // tagged "1" is restored with its view.
        controller.recreate();

        TestSupport.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("1") != null);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.girl) != null);
    }

    @Test
    public void emptyFeedbackIsRefusedAndTextIsStored() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        feedback.getMViewBinding().sureButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The empty submit shows the toast and stores nothing on the server.
        assertTrue(server.feedback().isEmpty());

        feedback.getMViewBinding().edittext.setText("希望多一些武侠小说");
        feedback.getMViewBinding().sureButton.performClick();

        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("希望多一些武侠小说", server.feedback().get(0));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearingEmptiesTheCache() throws Exception {
        File cache = app.getCacheDir();
        // Empties the cache first, so the shown size is exactly the 2048 bytes written. This
        // assumes listFiles returns an array.
        for (File f : cache.listFiles()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(new File(cache, "pages.bin"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Formatter gives the expected text in the same format the screen uses for 2048 bytes.
        assertEquals(Formatter.formatFileSize(app, 2048), settings.getMViewBinding().cacheNumView.getText().toString());

        settings.getMViewBinding().clearCacheLayout.performClick();

        // Clearing removes every file, and the label shows the size of zero bytes.
        assertEquals(0, cache.listFiles().length);
        assertEquals(Formatter.formatFileSize(app, 0), settings.getMViewBinding().cacheNumView.getText().toString());
    }

    @Test
    public void logoutInTheSettingsClearsTheUserAndTheMyPageShowsLoggedOut() throws Exception {
        logIn("13500135000");
        // A plain FragmentActivity hosts MyFragment alone, so the settings screen can be started
        // from its button.
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyFragment my = new MyFragment();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        assertEquals(View.GONE, my.getMViewBinding().noLoginLayout.getVisibility());

        my.getMViewBinding().settingButton.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        settings.getMViewBinding().quitView.performClick();
        settings.getMViewBinding().quitView.performClick();

        assertFalse(UserUtils.getInstance().isLogin());
        // The fragment still attached to the other activity also switches to its logged-out layout
        // and text.
        assertEquals(View.VISIBLE, my.getMViewBinding().noLoginLayout.getVisibility());
        assertEquals(app.getString(R.string.my_not_login), my.getMViewBinding().nameText.getText().toString());
        // The settings screen shows its phone field as unbound after logout.
        assertEquals(app.getString(R.string.setting_unbound), settings.getMViewBinding().phoneNumView.getText().toString());
        main.destroy();
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本：1.0.0", about.getMViewBinding().version.getText().toString());

        about.getMViewBinding().privacyAgreement.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("隐私协议", web.getMViewBinding().navigation.title.getText().toString());
        // The web screen takes its title from the intent and loads the privacy URL from AppConfig.
        assertEquals(AppConfig.INSTANCE.getPRIVACY_AGREEMENT(), shadowOf(web.getMViewBinding().webView).getLastLoadedUrl());
    }
}
