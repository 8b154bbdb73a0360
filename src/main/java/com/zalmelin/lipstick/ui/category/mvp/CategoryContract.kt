/*
 * Declares the view contract that receives a possibly null list of category items.
 */
package com.zalmelin.lipstick.ui.category.mvp

import com.zalmelin.common.base.mvp.IView as BaseView

interface CategoryContract {

    interface IView<T> : BaseView {
        fun showData(categoryList: List<T>?)
    }
}
