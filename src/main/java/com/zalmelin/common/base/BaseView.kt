/*
 * Contract that BaseActivity drives: two setup steps, loading, toast and content states, and
 * data-load, retry and reload hooks. contentId defaults to 0, so a screen that overrides neither
 * contentId nor getLayoutId reports layout id 0.
 */
package com.zalmelin.common.base

import android.os.Bundle

/**
 * A screen as BaseActivity runs it. The layout comes from getLayoutId(), which Kotlin screens
 * supply as the property contentId and Java screens by overriding getLayoutId().
 */
interface BaseView {

    val contentId: Int
        get() = 0

    fun getLayoutId(): Int = contentId

    fun initView(savedInstanceState: Bundle?)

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
