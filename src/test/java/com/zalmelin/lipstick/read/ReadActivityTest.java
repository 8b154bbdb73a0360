/*
 * Drives ReadActivity as a reader would, against a server started before each test. open fetches a
 * book's details, starts the activity with it and waits until its PageLoader finishes a page; the
 * touch helpers then send events straight to the PageView. The tests check page splitting, chapter
 * moves, font size, night colours, shelving with the saved position, the reading-time report and
 * every page mode. close ends the activity's lifecycle, which several tests need before reopening
 * the book so that what was saved on leaving is read back.
 */
package com.zalmelin.lipstick.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.TestSupport;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.api.BookInfoService;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.page.PageLoader;
import com.zalmelin.lipstick.read.page.PageLoaderAccess;
import com.zalmelin.lipstick.read.page.PageMode;
import com.zalmelin.lipstick.read.page.PageView;
import com.zalmelin.lipstick.read.ui.ChapterListDialog;
import com.zalmelin.lipstick.read.utils.ReadSettings;
import com.zalmelin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest {

    /**
     * Book id on the server; chapter ids follow it with a number that starts at 1, so chapter 0 is
     * b1-1 and chapter 2 is b1-3.
     */
    private static final String BOOK = "b1";
    private StandInServer server;
    /**
     * Set anew by each open and used by the helpers until close.
     */
    private ActivityController<ReadActivity> controller;
    private ReadActivity activity;
    private PageView pageView;
    private PageLoader loader;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the book as its detail screen does, and waits for its page to show. */
    private void open(String chapterId) {
        BookDetailBean detail = RetrofitManager.INSTANCE.create(BookInfoService.class).getBookDetail(BOOK).blockingFirst();
        CollBookBean book = new CollBookBean();
        // Builds the reader's book the way its detail screen does, from the fetched book, its
        // shelf flag and the chapter id given.
        book.book2Coll(detail.getBook(), detail.getOn_bookshelf(), chapterId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("book", book);
        controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        activity = controller.get();
        pageView = activity.binding.pageView;
        // The loader comes from the activity's own page view for this book, and the tests then
        // read and drive it directly.
        loader = pageView.initPageLoader(book);
        // Loading ends on the main looper, so waitFor idles it until the first page is ready.
        TestSupport.waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
    }

    private void close() {
        // Running pause, stop and destroy gives the activity the callbacks it gets when the user
        // leaves.
        controller.pause().stop().destroy();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and the meta state is 0; each event is recycled
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        pageView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves: going from 0.8 to 0.2 of the width, each step moves 0.06 of
            // the width further.
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void tapRightSide() {
        // A down and an up at 90% of the width and height with no move between them, which the
        // reader takes as a tap on the right side and turns forward.
        touch(MotionEvent.ACTION_DOWN, pageView.getWidth() * 0.9f, pageView.getHeight() * 0.9f);
        touch(MotionEvent.ACTION_UP, pageView.getWidth() * 0.9f, pageView.getHeight() * 0.9f);
    }

    /** The colour of the page shown, in its left margin. */
    private int pageBackground() {
        // Idles first so that a pending redraw reaches the bitmap before the pixel is read.
        shadowOf(Looper.getMainLooper()).idle();
        return pageView.getNextBitmap().getPixel(2, pageView.getHeight() / 2);
    }

    @Test
    public void firstChapterIsSplitIntoPagesAndTapsTurnIntoTheNextChapter() {
        open("");
        String content = RetrofitManager.INSTANCE.create(BookInfoService.class).getChapterInfo("b1-1").blockingGet().getContent();
        StringBuilder expected = new StringBuilder();
        // Expected text: each paragraph is trimmed, led by two ideographic spaces and ended by a
        // newline.
        for (String paragraph : content.split("\n")) {
            expected.append("\u3000\u3000").append(paragraph.trim()).append("\n");
        }
        assertEquals(0, loader.getChapterPos());
        // The progress bar runs from 0 to the last page index, so a max of 4 means 5 pages.
        int pages = activity.binding.progressBar.getMax() + 1;
        assertTrue(pages > 2);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            loader.seekToPage(i);
            // Joining every page's lines must give back the chapter exactly, so no text is lost or
            // repeated at page breaks.
            shown.append(String.join("", PageLoaderAccess.lines(loader)));
        }
        assertEquals(expected.toString(), shown.toString());
        loader.seekToPage(0);

        tapRightSide();
        assertEquals(1, loader.getPagePos());
        // At most pages - 1 further taps, and the loop stops as soon as the chapter changes: with
        // 5 pages, 4 more taps from page 1 reach the next chapter.
        for (int i = 1; i < pages && loader.getChapterPos() == 0; i++) {
            tapRightSide();
        }
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        TestSupport.waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        close();
    }

    @Test
    public void chapterListJumpOpensThatChapter() {
        open("");
        activity.binding.nextChapter.performClick();
        TestSupport.waitFor(() -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        activity.binding.preChapter.performClick();
        TestSupport.waitFor(() -> loader.getChapterPos() == 0 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        activity.binding.preChapter.performClick();
        assertEquals(0, loader.getChapterPos());
        activity.binding.contents.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chapter list dialog is a fragment shown under the tag tag.
        ChapterListDialog dialog = (ChapterListDialog) activity.getSupportFragmentManager().findFragmentByTag("tag");
        ListView list = dialog.getViewBinding().recyclerView;
        // Position 2 in the list opens chapter index 2 at its first page.
        list.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> loader.getChapterPos() == 2 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(0, loader.getPagePos());
        // a reversed list stays reversed when the chapters come again
        activity.binding.contents.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getViewBinding().sort.performClick();
        // After sort the first entry is the last chapter, and refreshing the chapters must keep
        // that order.
        String last = dialog.getChapterList().get(0).getId();
        loader.refreshChapters();
        assertEquals(last, dialog.getChapterList().get(0).getId());
        close();
    }

    @Test
    public void largerFontFromTheSettingsGivesMorePages() {
        open("");
        int pages = activity.binding.progressBar.getMax() + 1;
        activity.binding.settings.performClick();
        // Each press raises the text size; the reader splits the chapter again, so the same
        // chapter needs more pages.
        ShadowDialog.getLatestDialog().findViewById(R.id.font_plus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.font_plus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.font_plus).performClick();
        assertEquals(21, ReadSettings.getInstance().getTextSize());
        assertTrue(activity.binding.progressBar.getMax() + 1 > pages);
        close();
    }

    @Test
    public void nightModeSwitchesThePageColoursAndIsKept() {
        open("");
        assertEquals(0xffffffff, pageBackground());
        activity.binding.nightMode.performClick();
        TestSupport.waitFor(() -> ReadSettings.getInstance().isNightMode());
        assertEquals(0xff1a1a1a, pageBackground());
        assertEquals(0xff1a1a1a, ((ColorDrawable) activity.binding.bottomMenu.getBackground()).getColor());
        activity.binding.settings.performClick();
        // In the settings dialog, the first child of the content view carries the panel
        // background, and it follows night mode too.
        ViewGroup panel = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(0xff1a1a1a, ((ColorDrawable) panel.getChildAt(0).getBackground()).getColor());
        close();

        // A new activity still opens dark, so the night choice is kept beyond the closed activity.
        open("");
        assertEquals(0xff1a1a1a, pageBackground());
        close();
    }

    @Test
    public void leavingAsksToShelveTheBookAndItReopensWhereItWasLeft() {
        open("");
        // Two taps leave the reader on page 2 of chapter 0, the position checked after reopening.
        tapRightSide();
        tapRightSide();
        activity.onBackPressed();
        // Confirming the dialog shelves the book on the server and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
        List<String> shelf = new ArrayList<>();
        for (Book book : RetrofitManager.INSTANCE.create(ApiService.class).getBookShelfList().blockingFirst().getData()) {
            shelf.add(book.get_id());
        }
        assertTrue(shelf.contains(BOOK));
        close();

        open("");
        // The position saved on leaving is restored: chapter 0, page 2.
        assertEquals(0, loader.getChapterPos());
        assertEquals(2, loader.getPagePos());
        // leaving the shelved book tells the server where it was left, and the history lists it there
        loader.skipToChapter(2);
        TestSupport.waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        activity.onBackPressed();
        // Chapter index 2 has id b1-3, and the history is polled until its first entry points
        // there.
        TestSupport.waitFor(() -> "b1-3".equals(RetrofitManager.INSTANCE.create(ApiService.class)
                .readHistory("0", "10").blockingFirst().getData().get(0).getChapter().get_id()));
        close();
    }

    @Test
    public void readingTimeIsSentOnceWhileTheServerIsSlowToAnswer() throws Exception {
        // The reading-time requests in this test are made with a logged-in token.
        TestSupport.logIn(server, "13200132000");
        // the reader's five-second ticks come every 100 ms
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                // Workers are passed through unchanged, so one-off io work runs as before.
                return io.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
                // Periodic delays are divided by 50, so 5 s becomes 5000 / 50 = 100 ms.
                return io.schedulePeriodicallyDirect(run, unit.toMillis(initialDelay) / 50, unit.toMillis(period) / 50, TimeUnit.MILLISECONDS);
            }
        });
        try {
            open("");
            // the server answers nothing while it is held, past the 30 s that are sent
            synchronized (server) {
                long end = System.currentTimeMillis() + 1500;
                TestSupport.waitFor(() -> System.currentTimeMillis() > end);
            }
            ApiService api = RetrofitManager.INSTANCE.create(ApiService.class);
            // The first report lands once the server is released.
            TestSupport.waitFor(() -> api.getShelfTime().blockingFirst().getDuration() > 0);
            long end = System.currentTimeMillis() + 500;
            TestSupport.waitFor(() -> System.currentTimeMillis() > end);
            // Half a second later, about 5 more ticks, the total is still 30, so the held report
            // was sent once and not repeated.
            assertEquals(30, api.getShelfTime().blockingFirst().getDuration());
        } finally {
            // Restores the default io scheduler so that later tests get real five-second ticks.
            RxJavaPlugins.reset();
            close();
        }
    }

    @Test
    public void eachPageModeTurnsPagesByDragging() {
        for (PageMode mode : PageMode.values()) {
            // Set before open, so the loader the activity builds uses this mode.
            ReadSettings.getInstance().setPageMode(mode);
            open("");
            int w = pageView.getWidth();
            int h = pageView.getHeight();
            if (mode == PageMode.SCROLL) {
                // The scroll mode turns a page by dragging up from 80% to 30% of the height; the
                // other modes drag left from 80% to 20% of the width.
                drag(w / 2f, h * 0.8f, w / 2f, h * 0.3f);
            } else {
                drag(w * 0.8f, h * 0.8f, w * 0.2f, h * 0.8f);
            }
            assertEquals(mode.name(), 1, loader.getPagePos());
            close();
        }
    }
}
