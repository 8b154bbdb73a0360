/*
 * Drives the search screen against the test server: typing a word and pressing enter, tapping hot
 * words, and managing the search history. Each test opens the screen with open(), which destroys
 * any earlier screen, so reopening stands in for a restart. That way history labels must come back
 * from storage. The results helper waits for rows and reads either a book name or the empty row's
 * message. The labels helper reads the texts of a flow layout of tags.
 */
package com.zalmelin.lipstick.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.util.SearchHistoryStore;
import com.zalmelin.lipstick.widget.ClearEditText;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StandInServer server;
    /**
     * Holds the open screen so it can be destroyed before reopening and in tearDown; every test
     * calls open, so it is set before tearDown runs.
     */
    private ActivityController<SearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        screen.destroy();
        server.stop();
    }

    private SearchActivity open() {
        // Destroys the earlier screen first, so the new one rebuilds its history from storage and
        // not from the old views.
        if (screen != null) screen.destroy();
        screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        return screen.get();
    }

    private static void type(SearchActivity activity, String word) {
        EditText box = activity.findViewById(R.id.search_et);
        box.setText(word);
        // Only an ACTION_DOWN enter key is sent, and that is what starts the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The texts of the result rows once they have come: a book's name, or the empty row's message. */
    private static List<String> results(SearchActivity activity) {
        // Waits for at least one attached row, whether it is a result or the empty row.
        TestSupport.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.search_ry);
            return list != null && list.getChildCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.search_ry);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.book_name);
            // A row without a book_name view is taken to be the empty row, so its message text is
            // read instead.
            if (name == null) name = list.getChildAt(i).findViewById(R.id.message);
            texts.add(name.getText().toString());
        }
        return texts;
    }

    private static List<String> labels(SearchActivity activity, int flowId) {
        ViewGroup flow = activity.findViewById(flowId);
        List<String> labels = new ArrayList<>();
        // A hidden flow gives an empty list, so a cleared or hidden history reads as no labels at
        // all.
        if (flow.getVisibility() != View.VISIBLE) return labels;
        for (int i = 0; i < flow.getChildCount(); i++) {
            labels.add(((TextView) flow.getChildAt(i).findViewById(R.id.flow_layout_tv)).getText().toString());
        }
        return labels;
    }

    @Test
    public void typedWordShowsTheServersMatchesAndStaysInHistoryAfterARestart() {
        SearchActivity activity = open();
        type(activity, "林知秋");

        assertEquals(Collections.singletonList("灯下的账本"), results(activity));

        // the box keeps 20 bytes, 2 to a Chinese character; under a lowered limit a character can still go
        ClearEditText box = activity.findViewById(R.id.search_et);
        box.setText("一二三四五六七八九十百千");
        // Twelve characters are typed, but 20 bytes at 2 each keep only the first 10.
        assertEquals("一二三四五六七八九十", box.getText().toString());
        box.setMaxByteLength(4);
        // The box now holds 10 characters, or 20 bytes, over the new 4-byte limit. Deleting the
        // 10th still works and leaves 9.
        box.getText().delete(9, 10);
        assertEquals("一二三四五六七八九", box.getText().toString());
        // After reopening, history holds only the searched word and not the text later typed into
        // the box.
        activity = open();
        assertEquals(Collections.singletonList("林知秋"), labels(activity, R.id.history_search));
    }

    @Test
    public void tappedHotWordIsSearched() {
        SearchActivity activity = open();
        TestSupport.waitFor(() -> labels(activity, R.id.hot_search).size() > 0);
        ViewGroup hot = activity.findViewById(R.id.hot_search);
        // Clicking the first hot label copies its word into the box and searches it.
        hot.getChildAt(0).performClick();

        assertEquals("雾港", ((EditText) activity.findViewById(R.id.search_et)).getText().toString());
        assertEquals(Collections.singletonList("雾港谜案"), results(activity));
    }

    @Test
    public void oneHistoryWordIsDeletedThenAllAreCleared() {
        // Two words are saved before the screen opens. The later one, "长安", is shown first, so
        // deleting child 0 leaves "南巷".
        SearchHistoryStore.INSTANCE.saveWord("南巷");
        SearchHistoryStore.INSTANCE.saveWord("长安");
        SearchActivity activity = open();
        ViewGroup history = activity.findViewById(R.id.history_search);

        View delete = history.getChildAt(0).findViewById(R.id.del_layout_label_iv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(Collections.singletonList("南巷"), labels(activity, R.id.history_search));
        // Clearing all history empties the flow and hides the history title.
        activity.findViewById(R.id.delete_history).performClick();
        assertEquals(Collections.emptyList(), labels(activity, R.id.history_search));
        assertEquals(View.GONE, activity.findViewById(R.id.history_title).getVisibility());

        // A fresh screen also shows no history, so the clear reached storage.
        assertEquals(Collections.emptyList(), labels(open(), R.id.history_search));
    }

    @Test
    public void wordWithNoMatchShowsTheEmptyRow() {
        SearchActivity activity = open();
        type(activity, "没有这本书");

        assertEquals(Arrays.asList(activity.getString(R.string.empty_search)), results(activity));
    }
}
