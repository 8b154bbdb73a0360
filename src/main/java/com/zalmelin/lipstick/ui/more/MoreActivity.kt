/*
 * Shows a list of books for an id and title passed in as route extras. initView fills those fields
 * from the intent, sets up the load-more layout, the list and its adapter, and then registers with
 * the presenter for data. initData starts the fetch. Results come back through updataBookView,
 * which refills the same `list` the adapter holds and redraws it. The adapter is created before
 * observeData is called, because data callbacks call notifyDataSetChanged on it.
 */
package com.zalmelin.lipstick.ui.more

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityMoreBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.widget.SpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField

@Route(path = "/app/more")
class MoreActivity : BaseActivity<MorePresenter, ActivityMoreBinding>(), MoreContract.MoretView, OnRefreshLoadMoreListener {
    @JvmField
    @Autowired(name = "id")
    var id: Int = 0

    @Autowired(name = "title")
    lateinit var title: String

    /**
     * The adapter is given this same list instance, so it must be changed in place and never
     * reassigned.
     */
    var list = mutableListOf<Book>()
    lateinit var moreAdapter: MoreAdapter

    override val contentId: Int
        get() = R.layout.activity_more

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this@MoreActivity)

        mViewBinding.refreshLayout.setEnableRefresh(false).setEnableLoadMore(true)
                .setRefreshFooter(ClassicsFooter(this@MoreActivity))
        // Load-more is turned on, but the footer is put straight into its no-more-data state.
        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this@MoreActivity)
        // Puts a 20 dp spacing between items, converted to pixels for this screen.
        mViewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(UIUtil.dipToPx(this@MoreActivity, 20.0)))

        moreAdapter = MoreAdapter(this@MoreActivity, list)
        intent?.let {
            // The "type" label is read from the intent here rather than injected, and it is passed
            // on even when it is null.
            val label = it.getStringExtra("type")
            moreAdapter.setLabel(label)
        }
        mViewBinding.recyclerView.adapter = moreAdapter

        mViewBinding.navigation.title.text = title
        presenter.observeData()

        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this@MoreActivity)
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.getBookList(id)
        mViewBinding.navigation.back.setOnClickListener({ finish() })
    }

    override fun finishLoading() {
        mViewBinding.refreshLayout.finishLoadMore().finishRefresh()
    }

    /**
     * Replaces the whole list instead of appending to it, so a null argument leaves the list
     * empty.
     */
    override fun updataBookView(list: List<Book>?) {
        this.list.clear()
        list?.let {
            this.list.addAll(list)
        }
        moreAdapter.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
