/*
 * Feeds app links through RouterPathHelper.parseRoute and RouteHelper.route, then reads the
 * started activity from Robolectric's record of started intents. A server is started for every
 * test because routes may talk to it. open suits routes that start their screen at once, while the
 * reader route's screen starts only after work that finishes on the main looper, so the test waits
 * for it.
 */
package com.zalmelin.lipstick.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.util.RouterPathHelper;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteHelperTest {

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

    private Intent open(String link) {
        RouteHelper.route(RouterPathHelper.INSTANCE.parseRoute(link));
        // Returns null when no activity was started; the call also removes the intent, so each
        // open sees only its own.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachKindOfLinkOpensItsPageWithItsParameters() {
        Intent main = open("lipsticknovel://home");
        assertEquals("com.zalmelin.lipstick.ui.main.MainActivity", main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("position", -1));
        assertEquals("com.zalmelin.lipstick.ui.ranking.RankingActivity", open("lipsticknovel://leaderboard").getComponent().getClassName());
        assertEquals("com.zalmelin.lipstick.ui.category.CategoryActivity", open("lipsticknovel://category").getComponent().getClassName());

        // Query values are percent-decoded, and id becomes an int extra.
        Intent tag = open("lipsticknovel://category-detail?id=3&name=%E8%81%8C%E5%9C%BA");
        assertEquals("com.zalmelin.lipstick.ui.category.TagActivity", tag.getComponent().getClassName());
        assertEquals(3, tag.getIntExtra("id", -1));
        assertEquals("职场", tag.getStringExtra("name"));

        Intent detail = open("lipsticknovel://book-detail?bid=b1");
        assertEquals("com.zalmelin.lipstick.ui.book.BookDetailActivity", detail.getComponent().getClassName());
        // The link's bid parameter arrives under the extra name id.
        assertEquals("b1", detail.getStringExtra("id"));

        RouteHelper.route(RouterPathHelper.INSTANCE.parseRoute("lipsticknovel://reader?bid=b1"));
        Intent[] reader = new Intent[1];
        // Polls until the reader intent is started, keeping it in the array for the checks.
        TestSupport.waitFor(() -> (reader[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.zalmelin.lipstick.read.ReadActivity", reader[0].getComponent().getClassName());
        // The book extra is a parcelled CollBookBean carrying the bid as its id.
        assertEquals("b1", ((CollBookBean) reader[0].getParcelableExtra("book")).get_id());

        Intent web = open("lipsticknovel://web-view?url=https%3A%2F%2Fsite.example%2Fa.html");
        assertEquals("com.zalmelin.lipstick.ui.web.WebActivity", web.getComponent().getClassName());
        // The encoded url parameter is decoded before it is passed on.
        assertEquals("https://site.example/a.html", web.getStringExtra("url"));
    }

    @Test
    public void unknownOrEmptyLinkOpensNothing() {
        // An unknown route starts nothing, even with a bid parameter.
        assertNull(open("lipsticknovel://nowhere?bid=b1"));
        assertNull(open(""));
    }
}
