/*
 * Page loader for network books: it builds TxtChapter entries from collBook's BookChapterBean
 * list, reads chapter text from cached ".nb" files, and after each chapter parse asks
 * pageChangeListener to fetch the uncached chapters in a small window near the current one.
 * refreshChapters must run once the chapter list is present, and it sets chapterListReady, which
 * gates saveRecord.
 */
package com.zalmelin.lipstick.read.page;

import com.zalmelin.lipstick.read.ReadRepository;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.util.DateFormatter;
import com.zalmelin.lipstick.read.utils.ReadSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载网络章节的页面加载类
 */

public class PageFactory extends PageLoader {
    private static final String TAG = "PageFactory";

    public PageFactory(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    /**
     * Books Network  to List<TxtChapter>
     */
    private List<TxtChapter> toChapterList(List<BookChapterBean> chapters) {
        // order is the position in the source list, starting at 0, whatever the bean itself holds.
        List<TxtChapter> list = new ArrayList<>(chapters.size());
        int i = 0;
        for (BookChapterBean bookChapter : chapters) {
            TxtChapter txtChapter = new TxtChapter();
            txtChapter.order = i++;
            txtChapter.book_id = bookChapter.getBook_id();
            txtChapter.name = bookChapter.getName();
            txtChapter._id = bookChapter.get_id();
            list.add(txtChapter);
        }
        return list;
    }

    @Override
    public void refreshChapters() {
        // Without a chapter list there is nothing to show, so nothing is opened.
        if (collBook.getBookChapters() == null) return;
        //将下载的数据设置到当前的章节列表
        chapterList = toChapterList(collBook.getBookChapters());
        locateChapter(collBook.getLastReadChapterId());
        //当前章节列表加载完成
        chapterListReady = true;
        if (pageChangeListener != null) pageChangeListener.onChapterListLoaded(chapterList);
        if (!isChapterOpen()) {
            // A pendingChapterPos other than -1 wins over reopening the current chapter.
            if (pendingChapterPos != -1) {
                skipToChapter(pendingChapterPos);
            } else {
                openChapter();
            }
        }
    }

    @Override
    protected BufferedReader getChapterReader(TxtChapter txtChapter) throws Exception {
        // The path is the cache root, then the book id, then the chapter name plus ".nb". A
        // missing file gives null rather than an exception.
        File file = new File(ReadSettings.BOOK_CACHE_PATH + collBook.get_id() + File.separator + txtChapter.name + ".nb");
        if (!file.exists()) return null;
        FileReader fileReader = new FileReader(file);
        return new BufferedReader(fileReader);
    }

    @Override
    protected boolean hasChapterData(TxtChapter txtChapter) {
        // Looks up the same book id and chapter name that getChapterReader uses for the file path.
        return ReadRepository.isChapterCached(collBook.get_id(), txtChapter.name);
    }

    /**
     * STATUS_FINISH prefetches the chapters before the current one, STATUS_LOADING those around it.
     */
    @Override
    boolean parsePrevChapter() {
        boolean parsed = super.parsePrevChapter();
        if (pageStatus == STATUS_FINISH) {
            loadPrevChapters();
        } else if (pageStatus == STATUS_LOADING) {
            loadAroundChapters();
        }
        return parsed;
    }

    @Override
    boolean parseCurChapter() {
        boolean parsed = super.parseCurChapter();
        if (pageStatus == STATUS_LOADING) {
            loadAroundChapters();
        }
        return parsed;
    }

    @Override
    boolean parseNextChapter() {
        boolean parsed = super.parseNextChapter();
        if (pageStatus == STATUS_FINISH) {
            loadNextChapters();
        } else if (pageStatus == STATUS_LOADING) {
            loadAroundChapters();
        }
        return parsed;
    }

    private void loadPrevChapters() {
        if (pageChangeListener == null) return;
        int current = currentChapterPos;
        // The range runs from two chapters back to the current one, floored at 0. With current 5
        // it is 3..5, and with current 1 it is 0..1.
        int start = current - 2;
        start = start < 0 ? 0 : start;
        int end = current;
        loadChapterRange(start, end);
    }

    private void loadAroundChapters() {
        if (pageChangeListener == null) return;
        int current = currentChapterPos;
        // The range is the current chapter plus one on each side, clamped to the list. With 10
        // chapters and current 9 it is 8..9, and with current 0 it is 0..1.
        int start = current;
        int end = current;
        if (end < chapterList.size()) {
            end = end + 1;
            if (end >= chapterList.size()) {
                end = chapterList.size() - 1;
            }
        }
        if (start != 0) {
            start = start - 1;
            if (start < 0) {
                start = 0;
            }
        }
        loadChapterRange(start, end);
    }

    /**
     * Range is the next two chapters. With 10 chapters and current 8 it is 9..10, and
     * loadChapterRange clamps that to 9.
     */
    private void loadNextChapters() {
        if (pageChangeListener == null) return;
        int current = currentChapterPos + 1;
        int start = current;
        int end = start + 1;
        // Nothing is requested when the current chapter is already the last one.
        if (start >= chapterList.size()) {
            return;
        }
        if (end > chapterList.size()) {
            end = chapterList.size() - 1;
        }
        loadChapterRange(start, end);
    }

    private void loadChapterRange(int start, int end) {
        if (start < 0) start = 0;
        // Both ends are clamped, and the range is inclusive. On an empty list end becomes -1 and
        // the loop never runs.
        if (end >= chapterList.size()) end = chapterList.size() - 1;
        List<TxtChapter> pendingChapters = new ArrayList<>();
        while (start <= end) {
            TxtChapter chapter = chapterList.get(start);
            if (!hasChapterData(chapter)) {
                pendingChapters.add(chapter);
            }
            start = start + 1;
        }
        // The listener is only called when at least one chapter in range lacks cached data.
        if (!pendingChapters.isEmpty()) {
            pageChangeListener.onChaptersNeeded(pendingChapters);
        }
    }
    @Override
    public void saveRecord() {
        super.saveRecord();
        // Before the chapter list is ready the book is not saved. Once it is, the update flag is
        // cleared and the last-read time is written in the pattern shown.
        if (collBook != null && chapterListReady) {
            collBook.setIsUpdate(false);
            collBook.setLastRead(DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            ReadRepository.getInstance().saveCollBook(collBook);
        }
    }

}
