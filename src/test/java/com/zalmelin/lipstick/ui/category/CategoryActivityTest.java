/*
 * Checks that CategoryActivity lists the categories served by a freshly started StandInServer, and
 * that tapping one starts TagActivity with that category's id and name as extras.
 */
package com.zalmelin.lipstick.ui.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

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
    public void categoryListShowsTheServersCategoriesAndATapOpensThatCategorysBooks() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = activity.getMViewBinding().recyclerView;
        // Rows arrive asynchronously. getChildAt counts laid-out children, so this wait also needs
        // all four rows to fit on the screen.
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        assertEquals("都市", ((TextView) list.getChildAt(0).findViewById(R.id.tag_name)).getText().toString());
        assertEquals("科幻", ((TextView) list.getChildAt(3).findViewById(R.id.tag_name)).getText().toString());

        // The row at index 1 must carry id 2 and the name 古言, so the child index and the category
        // id differ by one here.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
        assertEquals("古言", next.getStringExtra("name"));
    }
}
