/*
 * Reads a book stored on the device and opens it. refreshChapters turns collBook's chapter beans
 * into TxtChapter entries, finds the last-read chapter and opens it. The base loader then calls
 * hasChapterData and getChapterReader for each chapter it splits into pages. A chapter counts as
 * present when ReadRepository reports it cached under the book id and chapter name. Its text is
 * read from a file path built from that same id and name, so the two must stay in step.
 */
package com.zalmelin.lipstick.read.page;

import com.zalmelin.lipstick.read.ReadRepository;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.utils.ReadSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a book kept on the device: its chapter list from collBook and the texts from the chapter
 * files, with nothing fetched.
 */
public class LocalPageLoader extends PageLoader {

    public LocalPageLoader(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    @Override
    public void refreshChapters() {
        // Returns before chapterListReady is set, so turns are refused and the page view never
        // opens a chapter for this book.
        if (collBook.getBookChapters() == null) return;
        List<TxtChapter> list = new ArrayList<>();
        for (BookChapterBean bean : collBook.getBookChapters()) {
            TxtChapter chapter = new TxtChapter();
            // order is the entry's index in the new list, so the first bean gets 0.
            chapter.order = list.size();
            chapter.book_id = bean.getBook_id();
            chapter.name = bean.getName();
            chapter._id = bean.get_id();
            list.add(chapter);
        }
        // The whole list is replaced before locateChapter runs, because that method searches
        // chapterList; an id with no match leaves currentChapterPos unchanged.
        chapterList = list;
        locateChapter(collBook.getLastReadChapterId());
        // Set only once chapterList and currentChapterPos are both in place, because canTurnPage,
        // saveRecord and prepareDisplay all wait on this flag.
        chapterListReady = true;
        if (pageChangeListener != null) pageChangeListener.onChapterListLoaded(chapterList);
        // If the view has no size yet, openChapter returns early and prepareDisplay opens the
        // chapter later; if a chapter is already open, the page being read is kept.
        if (!isChapterOpen()) {
            openChapter();
        }
    }

    @Override
    protected BufferedReader getChapterReader(TxtChapter txtChapter) throws Exception {
        return new BufferedReader(new FileReader(chapterFile(txtChapter)));
    }

    /**
     * loadPageList checks this before getChapterReader; false makes the page list null and the
     * status STATUS_LOADING.
     */
    @Override
    protected boolean hasChapterData(TxtChapter txtChapter) {
        return ReadRepository.isChapterCached(collBook.get_id(), txtChapter.name);
    }

    private File chapterFile(TxtChapter txtChapter) {
        return new File(ReadSettings.BOOK_CACHE_PATH + collBook.get_id() + File.separator + txtChapter.name + ".nb");
    }
}
