/*
 * Checks that the shelf fragment shows the server's shelf and reloads when ShelfEvent or
 * UserUpdateEvent is posted on the default EventBus. Books are put on the shelf through ApiService
 * calls that block for the answer, so the server has them before the fragment loads or reloads.
 * shownBooks reads book names from the rows attached to the RecyclerView.
 */
package com.zalmelin.lipstick.ui.shelf;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalmelin.common.base.event.UserUpdateEvent;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.event.ShelfEvent;
import com.zalmelin.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

    private StandInServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The API is made after the server starts, so addToShelf and the reading-time upload reach
        // the same server the fragment reads.
        api = RetrofitManager.INSTANCE.create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheServersShelfAndReloadsOnShelfEvent() {
        // Both books are added before the fragment attaches, so its first load already finds them.
        addToShelf("b1");
        addToShelf("b2");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookShelfFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // Rows come newest-added first: b2 is shown before b1.
        assertEquals(Arrays.asList("南巷旧事", "灯下的账本"), shownBooks(list));

        addToShelf("b4");
        // Only the event makes the fragment load again. b4 then appears at the top of three rows.
        EventBus.getDefault().post(new ShelfEvent());

        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("长安月下", "南巷旧事", "灯下的账本"), shownBooks(list));
    }

    @Test
    public void aLoginShowsTheUsersShelfAndTodaysReadingTime() throws Exception {
        addToShelf("b1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookShelfFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getChildCount() == 1);

        // After this login, only b4 is added, so the user's shelf below shows just that book.
        TestSupport.logIn(server, "13300133000");
        addToShelf("b4");
        JsonObject read = new JsonObject();
        read.addProperty("book_id", "b4");
        read.addProperty("chapter_id", "b4-1");
        // A duration of 120 is shown as "今日阅读 2 分钟", so 120 here reads as 2 minutes.
        read.addProperty("duration", 120);
        api.uploadReadDuration(RequestBody.create(MediaType.parse("application/json"), read.toString())).blockingFirst();
        // UserUpdateEvent reloads both the shelf and the reading-time label.
        EventBus.getDefault().post(new UserUpdateEvent());

        TestSupport.waitFor(() -> shownBooks(list).equals(Arrays.asList("长安月下")));
        TextView time = host.findViewById(R.id.timer_layout);
        TestSupport.waitFor(() -> time.getText().toString().equals("今日阅读 2 分钟"));
    }

    private void addToShelf(String book) {
        JsonObject body = new JsonObject();
        body.addProperty("book_id", book);
        api.addBookShelf(RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst();
    }

    /**
     * Reads only rows that are attached; the shelves here are small enough to be fully on screen.
     */
    static List<String> shownBooks(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.book_name)).getText().toString());
        }
        return names;
    }
}
