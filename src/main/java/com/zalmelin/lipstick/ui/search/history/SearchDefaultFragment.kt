/*
 * Shows the search history and hot-word labels before any search runs. The presenter fills both
 * lists through updataHistoryView and updataHotSearchView, and the fragment sends user actions
 * back out. A label click posts SearchDefaultEvent, which the hosting activity turns into a
 * search. Deleting one label or all history goes to the presenter, which rewrites the store and
 * pushes the new list. Each click also sends an analytics event.
 */
package com.zalmelin.lipstick.ui.search.history

import android.os.Bundle
import android.view.View
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.FragmentSearchDefaultBinding
import com.zalmelin.lipstick.event.SearchDefaultEvent
import com.zalmelin.lipstick.model.HotWord
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.widget.FlowLayout
import org.greenrobot.eventbus.EventBus

class SearchDefaultFragment :
    BaseFragment<SearchDefaultFragmentPresenter, FragmentSearchDefaultBinding>(), View.OnClickListener,
    FlowLayout.OnLabelItemClickListener, SearchDeaultContract.SearchDefaultView {
    override val contentId: Int
        get() = R.layout.fragment_search_default


    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.deleteHistory.setOnClickListener(this)
        // Shows each history label's delete icon, which the delete listener below answers.
        mViewBinding.historySearch.setDeletable(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.initData()
        initListener()

    }

    private fun initListener() {
        mViewBinding.historySearch.setOnLabelClickListener(this)
        mViewBinding.hotSearch.setOnLabelClickListener(object : FlowLayout.OnLabelItemClickListener {
            override fun onLabelItemClick(index: Int, isSelected: Boolean, content: String?) {

                // content is nullable here; the receiving activity ignores null or empty keywords.
                EventBus.getDefault().post(SearchDefaultEvent(content))
                Analytics.onEvent(context, "search_clickhot");
            }
        })

        mViewBinding.historySearch.setOnLabelItemDeleteClickListener( object : FlowLayout.OnLabelDeleteListener {
            override fun onLabelDelete(index: Int) {
                Analytics.onEvent(context, "search_clearhistory");

                // This passes the label's text, not its index, because the store deletes by word;
                // the presenter then reloads the list from the store.
                presenter.deleteWord(mViewBinding.historySearch.getContent(index))

            }

            override fun onLabelSelected(index: Int) {

            }
        })

    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // This clears the store; the presenter then passes null, which hides the whole history
            // section.
            R.id.delete_history -> presenter.deleteAllWord()
        }
    }

    override fun updataHotSearchView(list: List<HotWord>?) {
        // A null or empty list hides both the title and the label layout.
        if (list != null && list.size > 0) {
            mViewBinding.tvHot.setVisibility(View.VISIBLE)
            mViewBinding.hotSearch.setVisibility(View.VISIBLE)
            mViewBinding.hotSearch.setSelectable(true)
            // Only each HotWord's name is shown, so a click carries the name as the search
            // keyword.
            mViewBinding.hotSearch.setLabels(list.map { it.name })

        } else {
            mViewBinding.tvHot.setVisibility(View.GONE)
            mViewBinding.hotSearch.setVisibility(View.GONE)
        }
    }

    override fun updataHistoryView(list: List<String>?) {

        if (list != null && list.size > 0) {
            mViewBinding.historySearch.setVisibility(View.VISIBLE)
            mViewBinding.deleteHistory.setVisibility(View.VISIBLE)
            mViewBinding.historyTitle.setVisibility(View.VISIBLE)
            mViewBinding.historySearch.setSelectable(true)
            mViewBinding.historySearch.setLabels(list)
        } else {
            mViewBinding.historySearch.setVisibility(View.GONE)
            mViewBinding.deleteHistory.setVisibility(View.GONE)
            mViewBinding.historyTitle.setVisibility(View.GONE)
        }
    }

    /**
     * History label clicks use the same event as hot labels, so both end in SearchActivity.search.
     */
    override fun onLabelItemClick(index: Int, isSelected: Boolean, content: String) {
        Analytics.onEvent(context, "search_history")
        EventBus.getDefault().post(SearchDefaultEvent(content))

    }
}
