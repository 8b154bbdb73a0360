/*
 * Runs the search screen: a text box, a cancel button, and one container that shows the
 * history/hot-word fragment and is swapped for a results fragment on the first search. A search
 * starts from the keyboard's Enter key or from a SearchDefaultEvent that a label click posts.
 * search() trims the word, skips empty or repeated keys, saves the word to history, shows results
 * and posts the key as a sticky SearchEvent. The activity registers on EventBus in initData and
 * unregisters in onDestroy, where it also clears the sticky event.
 */
package com.zalmelin.lipstick.ui.search

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.common.util.ActivityUtils
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.event.SearchDefaultEvent
import com.zalmelin.lipstick.event.SearchEvent
import com.zalmelin.lipstick.ui.search.history.SearchDefaultFragment
import com.zalmelin.lipstick.ui.search.search.SearchFragment
import com.zalmelin.lipstick.util.SearchHistoryStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/search")
class SearchActivity : BaseActivity<SearchPresenter, com.zalmelin.lipstick.databinding.ActivitySearchBinding>(),
    IView {
    override val contentId: Int
        get() = R.layout.activity_search

    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mViewBinding.searchEt.setMaxByteLength(20)
        // showSearchResult later replaces this same container with SearchFragment.
        supportFragmentManager.beginTransaction().replace(R.id.search_history, SearchDefaultFragment())
            .commitAllowingStateLoss()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.cancelButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                ActivityUtils.hideSoftInput(mViewBinding.searchEt)
                finish()
            }
        })
        mViewBinding.searchEt.setInputType(InputType.TYPE_CLASS_TEXT)
        mViewBinding.searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        mViewBinding.searchEt.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // The listener does not check the key action, so one press can call search twice;
                // the repeated-key check in search makes the second call do nothing. Returning
                // false leaves the key event to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    search(mViewBinding.searchEt.getText().toString())
                }
                return false
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSearchDefaultKeyWord(searchEvent: SearchDefaultEvent?) {
        if (searchEvent != null && !TextUtils.isEmpty(searchEvent.getKeyWord())) {
            search(searchEvent.getKeyWord())
        }
    }

    private var mSearchKey: String? = null//当前搜索词

    private var searchFragment: SearchFragment? = null

    fun search(word: String) {
        ActivityUtils.hideSoftInput(mViewBinding.searchEt)

        // Trims every character up to and including space from both ends, so "  red " becomes
        // "red"; the untrimmed word is still what gets shown and saved.
        var key: String = word.trim { it <= ' ' }
        if (TextUtils.isEmpty(key) || key.equals(mSearchKey)) {
            return
        }
        mViewBinding.searchEt.setText(word)
        SearchHistoryStore.saveWord(word)
        mSearchKey = key
        //展示搜索结果
        showSearchResult()
        EventBus.getDefault().removeStickyEvent(SearchEvent::class.java)
        // The event is sticky, so a subscriber that registers after this post still receives the
        // latest key.
        EventBus.getDefault().postSticky(SearchEvent(mSearchKey))
    }

    private fun showSearchResult() {
        // The fragment is created only once; later searches keep it, and only the SearchEvent
        // carries the new key.
        if (searchFragment == null) {
            searchFragment = SearchFragment()
            supportFragmentManager.beginTransaction().replace(R.id.search_history, searchFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Clears the last key so it is not delivered to subscribers that register after this
        // screen is gone.
        EventBus.getDefault().removeStickyEvent(SearchEvent::class.java)

        super.onDestroy()
    }
}
