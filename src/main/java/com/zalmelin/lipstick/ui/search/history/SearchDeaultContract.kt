/*
 * Declares what the search-default screen must show: the hot words and the search history.
 */
package com.zalmelin.lipstick.ui.search.history

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.HotWord

interface SearchDeaultContract {

    interface SearchDefaultView : IView {
        /**
         * Receives the hot words to show, or null.
         */
        fun updataHotSearchView(list: List<HotWord>?)

        /** Null or empty hides the history section. */
        fun updataHistoryView(list: List<String>?)
    }
}
