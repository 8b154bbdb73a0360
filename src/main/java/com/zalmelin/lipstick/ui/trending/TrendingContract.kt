/*
 * Declares the trending view. T is the type of the section list, which TrendingPresenter fixes as
 * List<TrendingItemBean>.
 */
package com.zalmelin.lipstick.ui.trending

import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.model.BannerModel
import com.zalmelin.lipstick.model.Tag
import java.util.ArrayList

interface TrendingContract {

    /**
     * The trending feed: its sections, the category tiles and the banners, each null when the
     * response carried none.
     */
    interface TrendingIView<T> : IView {
        fun updateData(list: T?)

        fun showCategory(list: List<Tag>?)

        fun showBanner(list: ArrayList<BannerModel>?)
    }
}
