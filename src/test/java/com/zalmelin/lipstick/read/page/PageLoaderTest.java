/*
 * Runs PageLoader under Robolectric with native graphics against books built in memory. open
 * stores each chapter text through ReadRepository under a fresh book id, sizes a PageView to
 * 480x800 and refreshes the chapters. One test joins the lines of every page back together and
 * checks that splitting drops or repeats nothing and that a long paragraph runs over more than one
 * page. The other test walks next and prev to both ends of a two-chapter book.
 */
package com.zalmelin.lipstick.read.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalmelin.lipstick.read.ReadRepository;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageLoaderTest {

    /**
     * Two ideographic spaces, which the expected text puts at the start of every paragraph.
     */
    private static final String INDENT = "\u3000\u3000";
    /**
     * Bumped on each open, so every book gets its own id and its own stored chapter texts.
     */
    private static int books;

    /** A 480x800 page view over a book whose chapters have these texts, all at hand. */
    private PageLoader open(String... texts) {
        Application app = RuntimeEnvironment.getApplication();
        String bookId = "local-" + (++books);
        CollBookBean book = new CollBookBean();
        book.set_id(bookId);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            chapters.add(new BookChapterBean(bookId + "-" + i, "第" + (i + 1) + "章", bookId));
            // The text is stored under the same book id and title as the chapter bean built on the
            // line above, so the loader can find it.
            ReadRepository.getInstance().saveChapterInfo(bookId, "第" + (i + 1) + "章", texts[i]);
        }
        book.setBookChapters(chapters);
        PageView pageView = new PageView(app);
        PageLoader loader = pageView.initPageLoader(book);
        pageView.layout(0, 0, 480, 800);
        loader.refreshChapters();
        return loader;
    }

    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(s);
        return sb.toString();
    }

    @Test
    public void splitKeepsEveryLineOnceAndCarriesALongParagraphOver() {
        String shortOne = "雨下了一整夜。";
        String longOne = repeat("她把账本一页一页地翻过去，数字在灯下慢慢对上了。", 80);
        // A short paragraph, an empty line, the long paragraph and the short one again; the
        // expected text below has no empty paragraph, so the blank line has to disappear.
        PageLoader loader = open(shortOne + "\n\n" + longOne + "\n" + shortOne);

        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        List<PageItem> pages = loader.curPageList;
        assertTrue(pages.size() >= 3);
        StringBuilder all = new StringBuilder();
        int pagesWithLong = 0;
        for (int i = 0; i < pages.size(); i++) {
            // Pages must be numbered 0, 1, 2 … in list order.
            assertEquals(i, pages.get(i).position);
            boolean hasLong = false;
            for (String line : pages.get(i).lines) {
                all.append(line);
                // The indent and the newline are stripped before the line is looked for inside the
                // long paragraph; the short paragraph's text never occurs in it, so only pieces of
                // the long one are counted.
                hasLong |= longOne.contains(line.replace(INDENT, "").replace("\n", ""));
            }
            if (hasLong) pagesWithLong++;
        }
        // Each paragraph is expected once, indented and ended by "\n", so a lost, repeated or
        // reordered line changes the joined string.
        assertEquals(INDENT + shortOne + "\n" + INDENT + longOne + "\n" + INDENT + shortOne + "\n", all.toString());
        assertTrue(pagesWithLong >= 2);
    }

    @Test
    public void turnsStopAtTheBookStartAndEnd() {
        // Two chapters of 60 short lines each, so each one spans several pages.
        PageLoader loader = open(repeat("第一章的一句话。\n", 60), repeat("第二章的一句话。\n", 60));
        // At the first page of the first chapter, prev refuses and the position stays at 0.
        assertFalse(loader.prev());
        assertEquals(0, loader.getPagePos());

        int turns = 0;
        while (loader.next()) turns++;
        assertEquals(1, loader.getChapterPos());
        assertEquals(loader.curPageList.size() - 1, loader.getPagePos());
        assertTrue(turns > 2);
        // Past the last page next keeps refusing, and a BookEndingActivity start carrying this
        // book's id as "id" must have been queued.
        assertFalse(loader.next());
        Intent ending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zalmelin.lipstick.ui.book.BookEndingActivity", ending.getComponent().getClassName());
        assertEquals(loader.collBook.get_id(), ending.getStringExtra("id"));

        // From the last page, prev steps back one page within the same chapter.
        assertTrue(loader.prev());
        assertEquals(loader.curPageList.size() - 2, loader.getPagePos());
    }
}
