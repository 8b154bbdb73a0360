/*
 * Feeds the default search view. Stored history is read synchronously from SearchHistoryStore,
 * while hot words arrive through the model's LiveData. After each delete, the list is re-read from
 * the store so the view matches it.
 */
package com.zalmelin.lipstick.ui.search.history

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.model.HotWord
import com.zalmelin.lipstick.util.SearchHistoryStore

class SearchDefaultFragmentPresenter: BasePresenter<SearchDefaultViewModel, SearchDeaultContract.SearchDefaultView>() {




    fun initData(){
        // The observer is attached before the fetch so the result is not missed; rootView must be
        // a LifecycleOwner.
        model?.hotliveData?.observe(rootView!! as LifecycleOwner, Observer<List<HotWord>> {
            t:List<HotWord>? -> rootView!!.updataHotSearchView(t)
        })

        rootView?.updataHistoryView(SearchHistoryStore.getWords())
        model?.getHotData()
    }

    fun deleteWord(kewWord:String) {
        SearchHistoryStore.deleteWord(kewWord)
        rootView?.updataHistoryView(SearchHistoryStore.getWords())

    }

    fun deleteAllWord( ) {

        SearchHistoryStore.removeAll()
        rootView?.updataHistoryView(null)

    }

}
