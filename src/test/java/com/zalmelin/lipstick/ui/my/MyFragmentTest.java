/*
 * Checks MyFragment in a bare FragmentActivity with no server. With the token and user cleared,
 * the fragment shows its logged-out layout, whose button starts LoginAcitivy. Once a user is
 * saved, a token is set and UserUpdateEvent is posted, it shows the user's nickname and hides that
 * layout. The assertions come right after the post, so they rely on the update having happened
 * before post returns.
 */
package com.zalmelin.lipstick.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalmelin.common.base.event.UserUpdateEvent;
import com.zalmelin.common.model.User;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.lipstick.ui.login.LoginAcitivy;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void loggedOutOffersLoginAndShowsTheUserAfterUserUpdateEvent() {
        UserUtils.getInstance().setToken("");
        UserUtils.getInstance().setUser(null);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        MyFragment my = new MyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        assertEquals(View.VISIBLE, my.getMViewBinding().noLoginLayout.getVisibility());
        my.getMViewBinding().loginButton.performClick();
        assertEquals(LoginAcitivy.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.nick_name = "书友8000";
        // The user and the token are both set before the event is posted, because the fragment
        // reads the current state when the event arrives.
        UserUtils.getInstance().saveUser(user);
        UserUtils.getInstance().setToken("t");
        EventBus.getDefault().post(new UserUpdateEvent());

        assertEquals("书友8000", my.getMViewBinding().nameText.getText().toString());
        assertEquals(View.GONE, my.getMViewBinding().noLoginLayout.getVisibility());
        // Destroys the host activity at the end, so the fragment's lifecycle ends with the test.
        screen.destroy();
    }
}
