/*
 * Groups the ending screen's presenter interface. BookEndingActivity calls methods with the same
 * names on BookEndingViewModel.
 */
package com.zalmelin.lipstick.ui.book.mvp

interface BookEndingContract {
    /**
     * What the ending screen loads: the book (for its state) and books recommended beside it.
     */
    interface BookEndingPresenter {
        fun getBookInfo(id: String)
        fun getRecommentBook(type: Int, book_id: String)
    }
}
