/*
 * Declares the view and presenter interfaces for a book detail screen. The presenter methods
 * return nothing. The view's setters carry book info, chapter lists, recommended and guessed book
 * lists, and the outcome of adding to the shelf. Every setter parameter is nullable, so an
 * implementation has to handle a missing result.
 */
package com.zalmelin.lipstick.ui.book.mvp

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.read.page.TxtChapter
import okhttp3.RequestBody

interface BookDetailContract {
    interface IBookDetailView : IView {
        fun setBookInfo(bookDetailBean: BookDetailBean?)
        fun setBookAllChapter(list: MutableList<TxtChapter>?)
        fun setRecommendBookList(list: MutableList<Book>?)
        fun setGuessBooklist(list: MutableList<Book>?)
        fun setBookChapterList(list: MutableList<TxtChapter>?)
        /**
         * The nullable Boolean gives three states: success, failure and no answer.
         */
        fun addBookShelfNext(isSucess: Boolean?)
    }

    interface IBookDetailPrsenter {
        fun getBookInfo(id: String)
        fun getChapterList(id: String)
        fun getGuessLikeBookList(type: Int, page: String, size: String, book_id: String)
        fun getRecommendBookList(type: Int, page: String, size: String, book_id: String)

        /**
         * This overload adds paging, with a page number and a page size, to the id-only
         * getChapterList.
         */
        fun getChapterList(id: String, page: Int, size: Int)
        fun addBookShelf(body: RequestBody)
    }
}
