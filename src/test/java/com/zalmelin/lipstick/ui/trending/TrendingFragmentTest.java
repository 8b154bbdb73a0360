/*
 * Checks the trending tab's mixed row list. Its rows are a header, a list of banners, sections, an
 * ad and category tags, built from several server answers. The tests check their order after
 * refresh, replacing the tags, a section without books and an empty feed. rows reads the adapter's
 * list directly, and kinds maps each row to a label by its type. setUp waits until every answer is
 * in. The header's buttons are checked through the intents they start.
 */
package com.zalmelin.lipstick.ui.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.model.BannerModel;
import com.zalmelin.lipstick.model.Tag;
import com.zalmelin.lipstick.model.TrendingItemBean;
import com.zalmelin.lipstick.ui.category.CategoryActivity;
import com.zalmelin.lipstick.ui.ranking.RankingActivity;
import com.zalmelin.lipstick.ui.shelf.TrendingFragment;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {

    private StandInServer server;
    private TrendingFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = TrendingFragment.Companion.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // More than 6 rows plus 4 banners at row 1 means the sections, banners and tags have all
        // arrived.
        TestSupport.waitFor(() -> rows().size() > 6 && ((List<?>) rows().get(1)).size() == 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<Object> rows() {
        return fragment.adapter.getList();
    }

    @Test
    public void trendingTabShowsTheServersSectionsAndBannersAndItsHeaderOpensRankingAndCategories() {
        assertEquals("主编力荐", ((TrendingItemBean) rows().get(2)).getName());
        RecyclerView list = fragment.getMViewBinding().recyclerView;
        // A holder for position 2 exists only once that row is laid out and bound.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        TextView hotTitle = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.hot_title);
        assertEquals("主编力荐", hotTitle.getText().toString());
        ViewGroup dots = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.circleIndicator);
        // The indicator has one dot per banner, 4 in all.
        assertEquals(4, dots.getChildCount());
        // Banner cover paths come back prefixed with the server's base URL.
        assertTrue(((BannerModel) ((List<?>) rows().get(1)).get(0)).getCover().startsWith(server.baseUrl()));

        ViewGroup head = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        head.findViewById(R.id.trending).performClick();
        // nextStarted takes the latest started intent from the queue, so each click is checked on
        // its own.
        assertEquals(RankingActivity.class.getName(), nextStarted().getComponent().getClassName());
        head.findViewById(R.id.category).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsRowsKeepTheirOrderAndAnEmptyFeedKeepsHeaderBannersAndTags() {
        // header, banners, first section, ad, the other sections, then the category tiles
        List<String> kinds = kinds();
        // Ten rows: 1 head, 1 banners, 3 sections with an ad after the first, and 4 tags.
        assertEquals("head banners section ad section section tag tag tag tag", String.join(" ", kinds));

        // a pull-up at the feed's end, which nothing loads, ends by itself
        SmartRefreshLayout refresh = fragment.getMViewBinding().smartRefresh;
        assertTrue(refresh.autoLoadMore());
        // Moves the main looper clock forward two seconds so the load-more's delayed end runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // a pull down loads the feed again and ends when the answers are in
        Object section = rows().get(2);
        assertTrue(refresh.autoRefresh());
        // Passes once row 2 is a new object and autoRefresh can start again, which it only does
        // after the last refresh ended.
        TestSupport.waitFor(() -> rows().get(2) != section && refresh.autoRefresh());

        // categories answered after the sections replace the tiles instead of adding more
        List<Tag> tags = new ArrayList<>();
        for (Object row : rows()) {
            if (row instanceof Tag) tags.add((Tag) row);
        }
        // Sending the same tags again replaces the old tiles, so the labels stay as before.
        fragment.showCategory(tags);
        assertEquals(kinds, kinds());

        // a section that comes without books binds with its book views empty
        List<TrendingItemBean> sections = new ArrayList<>();
        for (Object row : rows()) {
            if (row instanceof TrendingItemBean) sections.add((TrendingItemBean) row);
        }
        // The third section sits at adapter position 5: head, banners, section, ad, section,
        // section. A section without books is put there.
        sections.set(2, new Gson().fromJson("{\"_id\":9,\"name\":\"无书\"}", TrendingItemBean.class));
        fragment.updateData(sections);
        RecyclerView list = fragment.getMViewBinding().recyclerView;
        list.scrollToPosition(5);
        // Scrolling to it and waiting for its holder makes that section bind with no books.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(5) != null);

        fragment.updateData(new ArrayList<>());
        // An empty feed drops the sections and the ad but keeps the head, banners and tags.
        assertEquals("head banners tag tag tag tag", String.join(" ", kinds()));
    }

    private List<String> kinds() {
        List<String> kinds = new ArrayList<>();
        for (Object row : rows()) {
            // A row that is not a section, tag or list is "head" when it comes first and "ad"
            // anywhere else. For example, the fourth row is "ad".
            kinds.add(row instanceof TrendingItemBean ? "section" : row instanceof Tag ? "tag"
                    : row instanceof List ? "banners" : kinds.isEmpty() ? "head" : "ad");
        }
        return kinds;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
