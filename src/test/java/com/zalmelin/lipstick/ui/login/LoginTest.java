/*
 * Walks the two-step phone login of LoginAcitivy against a freshly started StandInServer. The
 * server records each SMS code it sends, so a test can read it back. setUp clears the stored token
 * and user, so every test starts logged out. toCodeStep fills in the phone fragment and moves on
 * to the code fragment, and enterCode types a code and taps login. The tests cover a correct code,
 * a wrong code, and bind mode for a user who is already logged in.
 */
package com.zalmelin.lipstick.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalmelin.common.model.User;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.LoginApi;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800138000";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        UserUtils.getInstance().setToken("");
        UserUtils.getInstance().setUser(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the login as the share dialog does (no "type"), enters the phone and asks for a code. */
    private LoginAcitivy toCodeStep(Intent intent) {
        LoginAcitivy login = Robolectric.buildActivity(LoginAcitivy.class, intent).setup().get();
        // The two steps are fragments found by their tags, "phone" and then "verifyCode".
        PhoneFragment phone = (PhoneFragment) login.getSupportFragmentManager().findFragmentByTag("phone");
        ((EditText) phone.getView().findViewById(R.id.et_phone)).setText(PHONE);
        phone.getMViewBinding().checkbox.setChecked(true);
        phone.getMViewBinding().next.performClick();
        // The code request is asynchronous, and the code fragment only appears after it, so the
        // wait must come before enterCode looks the fragment up.
        TestSupport.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("verifyCode") != null);
        return login;
    }

    private void enterCode(LoginAcitivy login, String code) {
        VerifyCodeFragment verify = (VerifyCodeFragment) login.getSupportFragmentManager().findFragmentByTag("verifyCode");
        verify.getMViewBinding().verificationCode.setText(code);
        verify.getMViewBinding().login.performClick();
    }

    @Test
    public void codeTheServerSentLogsInStoresTokenAndUserAndCloses() {
        LoginAcitivy login = toCodeStep(new Intent());

        // Read after toCodeStep, once the server has sent a code to this phone.
        enterCode(login, server.lastSmsCode(PHONE));

        TestSupport.waitFor(login::isFinishing);
        // A successful login must leave a token and a user whose mobile is this phone.
        assertFalse(UserUtils.getInstance().getToken().isEmpty());
        assertEquals(PHONE, UserUtils.getInstance().getUser().mobile);
    }

    @Test
    public void wrongCodeIsRefusedWithTheCodeMessage() {
        LoginAcitivy login = toCodeStep(new Intent());
        String code = server.lastSmsCode(PHONE);

        // Picks a code that must differ from the one sent: if the server sent 0000, 1111 is
        // entered, otherwise 0000.
        enterCode(login, code.equals("0000") ? "1111" : "0000");

        // The refusal is shown as a toast with the code_validate_error text; the screen stays open
        // and no token is stored.
        TestSupport.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.code_validate_error)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(UserUtils.getInstance().getToken().isEmpty());
    }

    @Test
    public void bindModeBindsThePhoneToTheLoggedInUser() throws Exception {
        LoginApi api = RetrofitManager.INSTANCE.create(LoginApi.class);
        // The WeChat login answer is raw JSON. Its "token" is stored so that the calls that follow
        // run as that user.
        String answer = api.loginWeChat("app", "openid-1", "token-1").blockingFirst().string();
        UserUtils.getInstance().setToken(new JSONObject(answer).getString("token"));
        // The user's id lets the test read that user's record from the server afterwards.
        String userId = api.getUser().blockingFirst()._id;
        // The BINDING type switches the same screens into binding the phone to the current user.
        LoginAcitivy login = toCodeStep(new Intent().putExtra("type", LoginAcitivy.BINDING));

        enterCode(login, server.lastSmsCode(PHONE));

        TestSupport.waitFor(login::isFinishing);
        // Both the server record and the locally stored user must now carry the phone.
        assertEquals(PHONE, server.user(userId).get("mobile").getAsString());
        User user = UserUtils.getInstance().getUser();
        assertEquals(PHONE, user.mobile);
    }
}
