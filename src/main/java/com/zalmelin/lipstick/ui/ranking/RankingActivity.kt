/*
 * Sets up the ranking screen's pager, one page per entry of types. A FragmentPagerAdapter builds
 * each RankingFragment from the type and title at the same index. A CommonNavigator strip shows
 * the titles, and ViewPagerHelper.bind keeps the strip and the pager on the same page.
 */
package com.zalmelin.lipstick.ui.ranking

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityRankingBinding
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.widget.ListenerPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The rankings: one tab per ranking type (the server's types 1 to 3), each a RankingFragment.
 */
@Route(path = "/app/ranking")
class RankingActivity : BaseActivity<BasePresenter<BaseModel, IView>, ActivityRankingBinding>() {

    /**
     * Index i pairs types[i] with ranking_titles[i]. That string array needs at least three
     * entries, or getItem and getTitleView fail on the index.
     */
    private val types = intArrayOf(1, 2, 3)

    override val contentId: Int
        get() = R.layout.activity_ranking

    override fun initView(savedInstanceState: Bundle?) {
        val titles = resources.getStringArray(R.array.ranking_titles)
        mViewBinding.commonNavigationBar.title.setText(R.string.ranking)
        mViewBinding.commonNavigationBar.back.setOnClickListener { finish() }
        // FragmentPagerAdapter calls getItem only for a position it has not created yet, so each
        // page's fragment is built once per fragment manager.
        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = RankingFragment.newInstance(types[position], titles[position])

            override fun getCount(): Int = types.size
        }
        val navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = types.size

            // Each title view is styled the same way; only its text and index differ.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ListenerPagerTitleView(context)
                title.text = titles[index]
                title.setNormalColor(resources.getColor(R.color.color_707376))
                title.setSelectedColor(resources.getColor(R.color.color_fa7088))
                // These are the normal and selected text sizes of ListenerPagerTitleView, so the
                // selected title is drawn larger.
                title.normalSize = 15
                title.selectSize = 17
                // Only a tap logs RANKING_SWITCH with the title; reaching a page by swiping
                // changes the page without logging.
                title.setOnClickListener {
                    mViewBinding.viewPager.currentItem = index
                    Analytics.onEvent(context, Analytics.RANKING_SWITCH, titles[index])
                }
                return title
            }
        })
        mViewBinding.magicIndicator.setNavigator(navigator)
        // Without this binding, swipes would not move the indicator.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
