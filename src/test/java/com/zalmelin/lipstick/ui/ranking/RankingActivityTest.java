/*
 * Checks that the ranking screen loads its first ranking in pages and stops at an empty page. The
 * helper first finds the fragment whose "type" argument is 1, polling until it is attached. The
 * test then drives SmartRefreshLayout load-more requests and compares the fragment's list with its
 * adapter.
 */
package com.zalmelin.lipstick.ui.ranking;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmelin.common.widget.stateview.LoadingStatusManager;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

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
    public void rankingPagesThroughTwoPagesAndStopsAtTheEnd() {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // The first page holds 5 books, so this waits until the type-1 fragment is attached and
        // has its whole first page.
        TestSupport.waitFor(() -> first(activity) != null && first(activity).getList().size() == 5);
        RankingFragment ranking = first(activity);
        assertEquals("灯下的账本", ranking.getList().get(0).getName());
        // with books the state view on top of the list is the content one, not retry
        ViewGroup state = (ViewGroup) ranking.getMViewBinding().smartRefresh.getParent();
        // The last child of the refresh layout's parent is the view drawn on top, and its tag
        // names which state is showing.
        assertEquals(LoadingStatusManager.STATUS_CONTENT, state.getChildAt(state.getChildCount() - 1).getTag());

        SmartRefreshLayout refresh = ranking.getMViewBinding().smartRefresh;
        // The list goes from 5 to 6, so the second page brings one book.
        refresh.autoLoadMore();
        TestSupport.waitFor(() -> ranking.getList().size() == 6);
        // once the second page is in, load the third (empty) one and wait for it to finish
        TestSupport.waitFor(refresh::autoLoadMore);
        // autoLoadMore returns true only when a new load can start, so this second wait passes
        // once the empty third page's load has ended.
        TestSupport.waitFor(refresh::autoLoadMore);
        // The list and the adapter both stay at 6, so the empty page added no rows.
        assertEquals(6, ranking.getList().size());
        assertEquals(6, ranking.getMViewBinding().searchRy.getAdapter().getItemCount());
    }

    /**
     * Returns null until a RankingFragment with type 1 is attached, which lets waitFor poll it.
     */
    private static RankingFragment first(RankingActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.getArguments().getInt("type") == 1) return (RankingFragment) f;
        }
        return null;
    }
}
