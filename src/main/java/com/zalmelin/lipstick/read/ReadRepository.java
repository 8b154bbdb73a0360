/*
 * Keeps reader data in two places. Book state and chapter lists go through the greenDAO DAOs from
 * DbHelper, and chapter texts are plain files on disk. The database read is wrapped in a Single,
 * so it runs only when subscribed; the save methods run at once on the caller's thread. Whether a
 * chapter is downloaded depends only on whether its file exists.
 */
package com.zalmelin.lipstick.read;

import com.zalmelin.lipstick.db.BookChapterBeanDao;
import com.zalmelin.lipstick.db.CollBookBeanDao;
import com.zalmelin.lipstick.db.DbHelper;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.bean.CollBookBean;
import com.zalmelin.lipstick.read.utils.ReadSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * The reader's storage: books and their chapter lists in the database, chapter texts as
 * BOOK_CACHE_PATH/bookId/title.nb files.
 */
public class ReadRepository {

    /**
     * volatile, so the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile ReadRepository instance;

    public static ReadRepository getInstance() {
        if (instance == null) {
            synchronized (ReadRepository.class) {
                if (instance == null) {
                    instance = new ReadRepository();
                }
            }
        }
        return instance;
    }

    private BookChapterBeanDao chapterDao() {
        return (BookChapterBeanDao) DbHelper.Companion.getInstance().getDao(BookChapterBean.class);
    }

    private CollBookBeanDao bookDao() {
        return (CollBookBeanDao) DbHelper.Companion.getInstance().getDao(CollBookBean.class);
    }

    /**
     * The stored chapter list of a book, in its order (empty when none is stored).
     */
    public Single<List<BookChapterBean>> loadLocalChapters(final String bookId) {
        return Single.fromCallable(new Callable<List<BookChapterBean>>() {
            @Override
            public List<BookChapterBean> call() {
                // T is the query's table alias. Ordering by rowid gives insertion order, which is
                // the order saveChapters inserted the list in.
                return chapterDao().queryBuilder()
                        .where(BookChapterBeanDao.Properties.Book_id.eq(bookId))
                        .orderRaw("T.rowid")
                        .list();
            }
        });
    }

    /**
     * Replaces the stored chapter lists of the books these chapters belong to.
     */
    public void saveChapters(List<BookChapterBean> chapters) {
        BookChapterBeanDao dao = chapterDao();
        if (!chapters.isEmpty()) {
            // Only the first chapter's book id selects the rows to delete. An empty list deletes
            // nothing and inserts nothing.
            dao.queryBuilder().where(BookChapterBeanDao.Properties.Book_id.eq(chapters.get(0).getBook_id()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Runs in one transaction, and a chapter id that is already stored is overwritten instead
        // of failing.
        dao.insertOrReplaceInTx(chapters);
    }

    public void saveCollBook(CollBookBean collBook) {
        bookDao().insertOrReplace(collBook);
    }

    /**
     * The stored state of a book, or null.
     */
    public CollBookBean getCollBook(String bookId) {
        return bookDao().load(bookId);
    }

    public void saveChapterInfo(String bookId, String title, String content) {
        File file = chapterFile(bookId, title);
        // Creates the book's folder when it is missing. If that fails, the FileWriter below throws
        // an IOException.
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException e) {
            // A failed write removes the partial file, so isChapterCached reports the chapter as
            // not cached instead of keeping truncated text. The error is not passed on to the
            // caller.
            file.delete();
        }
    }

    public static boolean isChapterCached(String bookId, String chapterName) {
        return chapterFile(bookId, chapterName).exists();
    }

    private static File chapterFile(String bookId, String title) {
        // Example: bookId "b1" and title "Chapter 1" give BOOK_CACHE_PATH + "b1/Chapter 1.nb". The
        // title is used unchanged as the file name.
        return new File(ReadSettings.BOOK_CACHE_PATH + bookId + File.separator + title + ".nb");
    }
}
