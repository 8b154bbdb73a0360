/*
 * The main screen, with three tabs held as hidden or shown fragments in one container. Checking a
 * radio button calls showTab, which creates a tab's fragment on first use and reuses it by tag
 * after that. The "position" extra, on launch or in a new intent, checks the matching button.
 * initData also asks the presenter for its data and for update info, which come back as dialogs
 * through showUpdateInfo and showOperation.
 */
package com.zalmelin.lipstick.ui.main

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityMainBinding
import com.zalmelin.lipstick.model.AndroidUpdateInfo
import com.zalmelin.lipstick.model.OperationBean
import com.zalmelin.lipstick.ui.my.MyFragment
import com.zalmelin.lipstick.ui.shelf.BookShelfFragment
import com.zalmelin.lipstick.ui.shelf.TrendingFragment
import com.zalmelin.lipstick.utils.UpdateChecker
import com.zalmelin.lipstick.widget.dialog.MainAdvertDialog
import com.zalmelin.lipstick.widget.dialog.UpdateApkDialog

/**
 * The main screen: the shelf, trending and my-page tabs; the "position" extra picks the tab.
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity<MainPresenter, ActivityMainBinding>(), MainContract.MainView {

    /**
     * The array's order gives the tab index used by showTab and createTab: 0 shelf, 1 trending, 2
     * my.
     */
    private val tabIds = intArrayOf(R.id.tab_shelf, R.id.tab_trending, R.id.tab_my)

    override val contentId: Int
        get() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // An id missing from tabIds gives index -1, which createTab treats like the last branch.
        mViewBinding.tabs.setOnCheckedChangeListener { _, checkedId -> showTab(tabIds.indexOf(checkedId)) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.init()
        presenter.requestUpdateAppinfo()
        selectTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed so that later getIntent calls see this intent and not the one the
        // activity was launched with.
        setIntent(intent)
        selectTab(intent)
    }

    private fun selectTab(intent: Intent) {
        // Out-of-range positions are clamped, so 7 selects index 2 and -1 selects index 0.
        // Checking the button fires the listener, which shows the tab.
        mViewBinding.tabs.check(tabIds[intent.getIntExtra("position", 0).coerceIn(0, tabIds.size - 1)])
    }

    private fun showTab(index: Int) {
        // The tag "tabN" lets the fragment be found again, including after the FragmentManager
        // restores it.
        val tag = "tab$index"
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            // Every tab fragment is hidden, the target included. The target is then shown or added
            // in the same transaction.
            if (fragment.tag?.startsWith("tab") == true) transaction.hide(fragment)
        }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown == null) transaction.add(R.id.container, createTab(index), tag) else transaction.show(shown)
        // This commit may run after state is saved. If it does, the change can be lost instead of
        // throwing.
        transaction.commitAllowingStateLoss()
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> BookShelfFragment()
        1 -> TrendingFragment.getInstance()
        else -> MyFragment()
    }

    override fun showUpdateInfo(info: AndroidUpdateInfo?) {
        if (UpdateChecker.needUpdate(info, false)) {
            // The `!!` throws if info is null when needUpdate returns true.
            UpdateApkDialog.newInstance(info!!).show(supportFragmentManager, "update")
        }
    }

    override fun showOperation(bean: OperationBean?) {
        // A null bean shows no dialog.
        bean?.let { MainAdvertDialog.newInstance(it).show(supportFragmentManager, "operation") }
    }
}
