/*
 * Opens BookEndingActivity for book b2 against a freshly started StandInServer. It waits until
 * both the title and the recommendation list are filled, because both load asynchronously. It then
 * checks the book name, the finished-state text and the five recommended books.
 */
package com.zalmelin.lipstick.ui.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;

import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.databinding.ActivityBookEndingBinding;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookEndingActivityTest {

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
    public void showsTheBooksStateAndRecommendations() {
        // The "id" extra picks the book whose state and recommendations the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookEndingActivity.class).putExtra("id", "b2");
        ActivityBookEndingBinding b = Robolectric.buildActivity(BookEndingActivity.class, intent).setup().get().getMViewBinding();

        TestSupport.waitFor(() -> b.bookEnding.getText().length() > 0 && !b.listViewTuijian.getAdapter().isEmpty());

        assertEquals("南巷旧事", b.bookEnding.getText().toString());
        assertEquals("完结", b.bookEndingContent.getText().toString());
        ListAdapter books = b.listViewTuijian.getAdapter();
        assertEquals(5, books.getCount());
        assertEquals("灯下的账本", ((Book) books.getItem(0)).getName());
    }
}
