/*
 * Shows one web page inside the app. initView sets the title and the back button, and keeps link
 * navigation inside the WebView. initData loads the "url" extra.
 */
package com.zalmelin.lipstick.ui.web

import android.os.Bundle
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IModel
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityWebBinding

/**
 * A web page (the agreements): the "url" extra under the "title" extra.
 */
@Route(path = "/app/web")
class WebActivity : BaseActivity<BasePresenter<IModel, IView>, ActivityWebBinding>() {

    override val contentId: Int
        get() = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title leaves the bar empty.
        mViewBinding.navigation.title.text = intent.getStringExtra("title")
        mViewBinding.navigation.back.setOnClickListener { finish() }
        // Links inside the page open here, not in a browser.
        mViewBinding.webView.webViewClient = WebViewClient()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a "url" extra, nothing is loaded.
        intent.getStringExtra("url")?.let { mViewBinding.webView.loadUrl(it) }
    }
}
