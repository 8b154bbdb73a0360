/*
 * Checks that the shelf manager removes only the books that stay checked. The test fills the
 * server's shelf and shows it in BookShelfFragment. A long press opens the manager from the
 * captured intent, and the test toggles the checks and removes. It then compares the server's
 * shelf and the still-attached fragment's list.
 */
package com.zalmelin.lipstick.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class BookShelfManagerActivityTest {

    private StandInServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        api = RetrofitManager.INSTANCE.create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletesTheCheckedBooksAndOnlyThose() {
        // Each add blocks until the server answers, so all three are on the shelf before the
        // fragment loads them. They show newest first: b3, b2, b1.
        for (String book : new String[]{"b1", "b2", "b3"}) {
            JsonObject body = new JsonObject();
            body.addProperty("book_id", book);
            api.addBookShelf(RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookShelfFragment()).commitNow();
        RecyclerView shelf = host.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> shelf.getChildCount() == 3);
        // A long press on a shelf row only records the manager's intent, which is then built by
        // hand.
        shelf.getChildAt(0).findViewById(R.id.book).performLongClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        BookShelfManagerActivity manager = Robolectric.buildActivity(BookShelfManagerActivity.class, opened).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerview);
        // The first and last are checked; the middle one is checked and unchecked again.
        list.getChildAt(0).findViewById(R.id.book).performClick();
        list.getChildAt(1).findViewById(R.id.book).performClick();
        list.getChildAt(1).findViewById(R.id.book).performClick();
        // Row 1 ends unchecked after two clicks, so only the books in rows 0 and 2 are removed.
        list.getChildAt(2).findViewById(R.id.book).performClick();
        manager.findViewById(R.id.remove).performClick();

        // The server's shelf is read only after the manager has finished itself.
        TestSupport.waitFor(manager::isFinishing);
        // Only b2, the middle book, is left on the server.
        assertEquals(Arrays.asList("南巷旧事"), shelfOnServer());
        // The shelf fragment from the first screen also drops to one row after the removal.
        TestSupport.waitFor(() -> shelf.getChildCount() == 1);
    }

    private List<String> shelfOnServer() {
        List<String> names = new ArrayList<>();
        // Asks the server directly and blocks for the answer, independent of any screen.
        for (Book book : api.getBookShelfList().blockingFirst().getData()) {
            names.add(book.getName());
        }
        return names;
    }
}
