/*
 * Same contract as BaseView but for fragments, except that initView also receives a View.
 * contentId defaults to 0, so a fragment that overrides neither contentId nor getLayoutId reports
 * layout id 0.
 */
package com.zalmelin.common.base

import android.os.Bundle
import android.view.View

/**
 * A fragment as BaseFragment runs it. The layout comes from getLayoutId(), which Kotlin fragments
 * supply as the property contentId and Java ones by overriding getLayoutId().
 */
interface FragmentView {

    val contentId: Int
        get() = 0

    fun getLayoutId(): Int = contentId

    fun initView(view: View, savedInstanceState: Bundle?)

    fun initData(savedInstanceState: Bundle?)

    fun showLoading()

    fun hideLoading()

    fun showToast(msg: String)

    fun showErrorToast(msg: String)

    fun showInfoToast(msg: String)

    fun showContent()

    fun onDataLoad()

    fun onRetry()

    fun onReload()
}
