/*
 * Exercises TagActivity for category 1, named 都市. It pages the book list through
 * SmartRefreshLayout, stops paging once an empty page returns, and applies the header's filters
 * for finished state and sub-tag. setUp builds the activity only after the server has started, so
 * the first request reaches it. Child 0 of the list is the header row holding the filters. books()
 * reads the name from every later row and skips rows without one, such as the empty-state row.
 */
package com.zalmelin.lipstick.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.widget.FlowLayout;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {

    private StandInServer server;
    private TagActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra("id", 1).putExtra("name", "都市");
        activity = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        list = activity.getMViewBinding().recyclerView;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The book names shown below the header row, in order. */
    private List<String> books() {
        List<String> names = new ArrayList<>();
        // Starts at 1 to pass over the header row.
        for (int i = 1; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.book_name);
            // Rows without a book_name view, such as the empty row, add nothing.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Looks through the refresh layout's children for the ClassicsFooter, whose text shows the
     * loading state.
     */
    private ClassicsFooter footer() {
        SmartRefreshLayout refresh = activity.getMViewBinding().smartRefreshLayout;
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof ClassicsFooter) return (ClassicsFooter) refresh.getChildAt(i);
        }
    }

    private View header() {
        return list.getChildAt(0);
    }

    @Test
    public void categoryBooksPageAndFilterByFinishedStateAndSubTag() {
        // The first page holds two books, and the sub-tag FlowLayout holds four entries.
        TestSupport.waitFor(() -> books().size() == 2
                && ((FlowLayout) header().findViewById(R.id.flow_layout)).getChildCount() == 4);
        assertEquals("都市", activity.getMViewBinding().navigationBar.title.getText().toString());
        assertEquals(List.of("灯下的账本", "晴天预报"), books());

        // Asks for the second page, which appends a third book after the first two.
        activity.getMViewBinding().smartRefreshLayout.autoLoadMore();
        TestSupport.waitFor(() -> books().size() == 3);
        assertEquals("南巷旧事", books().get(2));
        // the empty page after the last marks the end: a pull-up asks no more, until a new first page
        SmartRefreshLayout refresh = activity.getMViewBinding().smartRefreshLayout;
        // The return value tells whether a load started: true here, false once the footer shows
        // the no-more text.
        assertTrue(refresh.autoLoadMore());
        TestSupport.waitFor(() -> footer().getText().toString().equals("没有更多数据了"));
        assertFalse(refresh.autoLoadMore());

        // Tapping the finished filter reloads from the first page. The footer drops back to its
        // pull-up text at once, before the reload returns, and only the finished book remains.
        header().findViewById(R.id.end).performClick();
        assertEquals("上拉加载更多", footer().getText().toString());
        TestSupport.waitFor(() -> books().equals(List.of("南巷旧事")));

        // 职场 holds only a serial book: no finished one, so the empty row shows
        ((FlowLayout) header().findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        // Two children: the header and the empty row, with no book rows.
        TestSupport.waitFor(() -> list.getChildCount() == 2 && books().isEmpty());
        assertEquals(activity.getString(R.string.empty_search),
                ((TextView) list.getChildAt(1).findViewById(R.id.message)).getText().toString());
    }
}
