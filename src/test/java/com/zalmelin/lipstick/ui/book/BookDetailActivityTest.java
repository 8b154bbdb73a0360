/*
 * Drives BookDetailActivity under Robolectric against a StandInServer that is started before each
 * test and stopped after it. open launches the screen for a book id and waits until the title, the
 * chapter list and both recommendation grids have content, because they fill in asynchronously.
 * The tests compare what is shown with what the same server returns through BookListApi. They also
 * cover adding the book to a logged-in user's shelf, copying the share link to the clipboard, and
 * a report asking for a login.
 */
package com.zalmelin.lipstick.ui.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalmelin.common.config.ApiConfig;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.BookListApi;
import com.zalmelin.lipstick.api.LoginApi;
import com.zalmelin.lipstick.databinding.BookDetailLayoutBinding;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.ui.login.LoginAcitivy;
import com.zalmelin.lipstick.widget.dialog.ShareDialog;
import com.zalmelin.server.StandInServer;

import com.zalmelin.lipstick.event.ShelfEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    private StandInServer server;
    /**
     * Kept after open so the tests can reach the activity's fragment manager.
     */
    private BookDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BookDetailLayoutBinding open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("id", id);
        activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        BookDetailLayoutBinding b = activity.getMViewBinding();
        // All four parts must be filled; waiting on fewer would let the assertions run on a
        // half-loaded screen.
        TestSupport.waitFor(() -> b.titleText.getText().length() > 0 && b.chapterList.getAdapter().getItemCount() > 0
                && !b.likeGrid.getAdapter().isEmpty() && !b.recommendGrid.getAdapter().isEmpty());
        return b;
    }

    /**
     * Reads the names of the Book items behind a grid adapter, in adapter order.
     */
    private static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((Book) adapter.getItem(i)).getName());
        return names;
    }

    private static List<String> names(List<Book> books) {
        List<String> names = new ArrayList<>();
        for (Book book : books) names.add(book.getName());
        return names;
    }

    @Test
    public void showsTheServersBookChaptersAndRecommendations() {
        BookDetailLayoutBinding b = open("b1");

        assertEquals("灯下的账本", b.titleText.getText().toString());
        assertEquals("林知秋", b.authorText.getText().toString());
        assertEquals(3, b.chapterList.getAdapter().getItemCount());
        // Measuring and laying out the list makes the RecyclerView bind its rows; without a layout
        // findViewHolderForAdapterPosition returns null.
        b.chapterList.measure(0, 0);
        b.chapterList.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder first = b.chapterList.findViewHolderForAdapterPosition(0);
        assertEquals("第一章 新来的人", ((TextView) first.itemView.findViewById(R.id.chapter_text)).getText().toString());
        BookListApi api = RetrofitManager.INSTANCE.create(BookListApi.class);
        // The expected names come from the same API calls with the same arguments, so the grids
        // are checked against live server output rather than fixed names.
        assertEquals(names(api.getBookList(100, 0, 4, "b1").blockingFirst().getData()), names(b.likeGrid.getAdapter()));
        assertEquals(names(api.getBookList(101, 0, 4, "b1").blockingFirst().getData()), names(b.recommendGrid.getAdapter()));
    }

    @Test
    public void addToShelfPutsTheBookOnTheUsersShelf() throws Exception {
        TestSupport.logIn(server, "13800005555");
        // The logged-in user's id is needed to read that user's shelf from the server afterwards.
        String userId = RetrofitManager.INSTANCE.create(LoginApi.class).getUserInfo().blockingFirst()._id;
        BookDetailLayoutBinding b = open("b2");
        // Registered after open, so only events caused by the click are counted.
        ShelfListener shelf = new ShelfListener();
        EventBus.getDefault().register(shelf);

        b.addShelfButton.performClick();

        // Waits until the button shows the in-shelf text; then the server shelf must hold exactly
        // b2 and exactly one ShelfEvent must have been posted.
        TestSupport.waitFor(() -> b.addShelfButton.getText().toString().equals("已加入书架"));
        assertEquals(Collections.singletonList("b2"), server.shelf(userId));
        // Unregistered before the count is asserted, so a failed assertion still leaves no
        // subscriber on the shared default bus.
        EventBus.getDefault().unregister(shelf);
        assertEquals(1, shelf.events);
    }

    public static class ShelfListener {
        int events;

        @Subscribe
        public void onShelfEvent(ShelfEvent event) {
            events++;
        }
    }

    @Test
    public void sharedBooksCopyLinkPutsItsLinkOnTheClipboard() {
        BookDetailLayoutBinding b = open("b1");

        b.shareButton.performClick();
        // The share button shows the dialog asynchronously, so the test waits until a ShareDialog
        // sits under the tag the activity uses.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof ShareDialog);
        ((ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal ApiConfig.bookUrl for the same book id.
        assertEquals(ApiConfig.bookUrl("b1"), clipboard.getText().toString());
    }

    @Test
    public void reportAsksALoggedOutUserToLogIn() {
        open("b1");
        // A ShareDialog with reporting turned on is shown directly. With no login done in this
        // test, tapping report is expected to start LoginAcitivy.
        ShareDialog dialog = new ShareDialog().setShowReport(true);
        dialog.show(activity.getSupportFragmentManager(), "report");
        TestSupport.waitFor(() -> dialog.getView() != null);

        dialog.getView().findViewById(R.id.report).performClick();

        assertEquals(LoginAcitivy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
