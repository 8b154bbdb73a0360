/*
 * Follows the "more" link of the trending tab's section at adapter position 4 into MoreActivity
 * and checks the screen it opens. TrendingFragment is hosted in a bare FragmentActivity and
 * committed with commitNow, so its view binding exists at once. The intent captured from the click
 * is then used to build MoreActivity. The test therefore checks that the extras the fragment sets
 * pick the section, its title and its books.
 */
package com.zalmelin.lipstick.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.ui.shelf.TrendingFragment;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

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
    public void moreShowsTheSectionNamedByItsExtras() {
        // "more" on the trending tab's second section
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrendingFragment trending = TrendingFragment.Companion.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trending).commitNow();
        RecyclerView rows = trending.getMViewBinding().recyclerView;
        // Position 4 must exist before the list can scroll to it.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 4);
        rows.scrollToPosition(4);
        // After scrolling, the row has to be bound before its more button can be tapped; until
        // then findViewHolderForAdapterPosition returns null.
        TestSupport.waitFor(() -> rows.findViewHolderForAdapterPosition(4) != null);
        rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.more).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        RecyclerView list = more.getMViewBinding().recyclerView;
        // Four book rows, titled with the section's name and running from 雾港谜案 to 南巷旧事.
        TestSupport.waitFor(() -> list.getChildCount() == 4);
        assertEquals("大家都在看", more.getMViewBinding().navigation.title.getText().toString());
        assertEquals("雾港谜案", ((TextView) list.getChildAt(0).findViewById(R.id.book_name)).getText().toString());
        assertEquals("南巷旧事", ((TextView) list.getChildAt(3).findViewById(R.id.book_name)).getText().toString());
    }
}
