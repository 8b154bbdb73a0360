/*
 * Checks the reading-history screen's paging, single delete and delete-all against the test
 * server. setUp records a read of chapter "-2" for three books, opens the screen, and waits for
 * all three rows. The tests share the activity and its list through fields set there. Deletes are
 * confirmed through the latest dialog's btn_ok from the common module's R, then checked against
 * readHistory on the server.
 */
package com.zalmelin.lipstick.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.model.ReadHistoryBean;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class ReadHistoryActivityTest {

    private StandInServer server;
    private ApiService api;
    private ReadHistoryActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        api = RetrofitManager.INSTANCE.create(ApiService.class);
        for (String book : new String[]{"b1", "b2", "b3"}) {
            JsonObject body = new JsonObject();
            body.addProperty("book_id", book);
            body.addProperty("chapter_id", book + "-2");
            // Each call blocks for the server's answer, so all three reads exist before the screen
            // makes its first request.
            api.updateReadTime(RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst();
        }
        activity = Robolectric.buildActivity(ReadHistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Counts adapter items rather than attached children, so the wait does not depend on
        // layout.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesThroughTheServersHistory() {
        // The newest read comes first: b3, b2, b1.
        assertEquals(Arrays.asList("晴天预报", "南巷旧事", "灯下的账本"), shownBooks());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // The footer's "no more" text marks the load-more as ended with nothing added. The rows
        // stay the same three.
        TestSupport.waitFor(() -> footer(refresh).getText().toString().equals("没有更多数据了"));

        assertEquals(Arrays.asList("晴天预报", "南巷旧事", "灯下的账本"), shownBooks());
    }

    @Test
    public void longPressDeletesOneAfterTheConfirm() {
        ((ViewGroup) list.getChildAt(1).findViewById(R.id.bookview)).getChildAt(0).performLongClick();
        Button confirm = ShadowDialog.getLatestDialog().findViewById(com.zalmelin.common.R.id.btn_ok);
        assertEquals(activity.getString(R.string.delete), confirm.getText().toString());
        confirm.performClick();

        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The server keeps the other two reads in newest-first order.
        assertEquals(Arrays.asList("b3", "b1"), serverHistory());
    }

    @Test
    public void topRightIconDeletesAll() {
        activity.findViewById(R.id.right_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zalmelin.common.R.id.btn_ok).performClick();

        TestSupport.waitFor(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // After deleting all, the server's answer has no data list.
        assertNull(api.readHistory("0", "20").blockingFirst().getData());
    }

    private List<String> shownBooks() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.book_name)).getText().toString());
        }
        return names;
    }

    private static ClassicsFooter footer(SmartRefreshLayout refresh) {
        // Scans the refresh layout's children until the first ClassicsFooter.
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof ClassicsFooter) return (ClassicsFooter) refresh.getChildAt(i);
        }
    }

    private List<String> serverHistory() {
        List<String> ids = new ArrayList<>();
        // Uses the same readHistory arguments as the delete-all check.
        for (ReadHistoryBean bean : api.readHistory("0", "20").blockingFirst().getData()) {
            ids.add(bean.getBook().get_id());
        }
        return ids;
    }
}
