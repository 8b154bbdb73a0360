/*
 * Declares the category screen's MVP view callbacks, through which a presenter hands over books,
 * feed ads and tags to display.
 */
package com.zalmelin.lipstick.ui.category.mvp

import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.Tag
import com.bytedance.sdk.openadsdk.TTFeedAd

//分类
interface TagContract {
    interface IView<T> : com.zalmelin.common.base.mvp.IView {
        fun showData(categoryList: MutableList<Book>?)
        fun updataAdvert(adList: List<TTFeedAd>?)
        fun showTag(categoryList: MutableList<Tag>?)

    }


}
