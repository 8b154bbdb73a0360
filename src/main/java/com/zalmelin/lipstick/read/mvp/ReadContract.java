/*
 * Declares what the reading screen shows and what it asks its presenter to do. Shelf, history and
 * report requests take an OkHttp RequestBody that the caller builds.
 */
package com.zalmelin.lipstick.read.mvp;

import com.zalmelin.common.base.mvp.IView;
import com.zalmelin.lipstick.model.BookDetailBean;
import com.zalmelin.lipstick.read.bean.BookChapterBean;
import com.zalmelin.lipstick.read.page.TxtChapter;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The reading screen and its presenter.
 */
public interface ReadContract {

    interface ReadView extends IView {
        void onBookDetailLoaded(BookDetailBean bookDetail);

        void onChaptersLoaded(List<BookChapterBean> chapters);

        /** A chapter's text has been kept. */
        void onChaptersUpdated();

        void onChaptersError();

        void onAddShelfResult(boolean isSucess);

        void onReportResult(boolean success);

        /**
         * A default no-op, so views that never remove books don't have to implement it.
         */
        default void onRemoveFromShelfResult(boolean success) {
        }
    }

    interface ReadPresenterApi {
        void fetchBookDetail(String bookId);

        void fetchChapters(String bookId);

        /** Fetches the texts of these chapters and keeps them. */
        void saveChapters(String bookId, List<TxtChapter> chapters);

        void addToShelf(RequestBody body);

        /** The chapter being read, for the shelf and the reading history. */
        void updateShelf(RequestBody body);

        void removeFromShelf(RequestBody body);

        void reportChapter(RequestBody body);
    }
}
