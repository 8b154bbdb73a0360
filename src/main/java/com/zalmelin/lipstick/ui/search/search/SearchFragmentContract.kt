/*
 * Declares what the search results fragment must show: the books found and the feed ads placed
 * among them.
 */
package com.zalmelin.lipstick.ui.search.search

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.Book

interface SearchFragmentContract {

    interface SearchtView : IView {
        /** All pages loaded so far for the current word. */
        fun showBookList(list: List<Book>?)

        /**
         * SearchFragment treats null as no ads and clears those it had.
         */
        fun showFeedAdList(list: List<TTFeedAd>?)
    }
}
