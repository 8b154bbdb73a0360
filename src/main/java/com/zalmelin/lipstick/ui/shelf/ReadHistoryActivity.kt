/*
 * Shows a paged, pull-to-refresh list of read-history entries and lets the user open one in the
 * reader or delete one or all of them. initData asks the presenter for page 0 and wires up the
 * adapter. Refresh resets presenter.page to 0, load-more increments it, and the presenter answers
 * through showReadHistory. A delete goes through deleteHistory, which records deletePosition
 * before calling the presenter, and deleteReadReadHistoryNext reads that field to update the list
 * once success is reported. listBook is the adapter's own list, so it is changed in place and then
 * notifyDataSetChanged is called.
 */
package com.zalmelin.lipstick.ui.shelf

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.adapter.OnItemLongClickListener
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.common.widget.dialog.SimpleDialog
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityReadHistoryLayoutBinding
import com.zalmelin.lipstick.model.ReadHistoryBean
import com.zalmelin.lipstick.plugin.Analytics.onEvent
import com.zalmelin.lipstick.read.bean.CollBookBean
import com.zalmelin.lipstick.ui.shelf.mvp.ReadHistoryContract
import com.zalmelin.lipstick.ui.shelf.mvp.ReadHistoryPresenter
import com.zalmelin.lipstick.widget.SpacingItemDecoration
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

@Route(path = "/app/book_read_histroy")
class ReadHistoryActivity : BaseActivity<ReadHistoryPresenter, ActivityReadHistoryLayoutBinding>(), ReadHistoryContract.IReadHistoryView {
    override val contentId: Int
        get() = R.layout.activity_read_history_layout
    /**
     * Backing list shared with ReadHistoryAdapter. It is cleared and refilled rather than
     * reassigned, so the adapter keeps seeing the same list.
     */
    val listBook = mutableListOf<ReadHistoryBean>()
    var mAdapter: ReadHistoryAdapter? = null
    /**
     * Index of the pending single delete, or -1 when the pending delete removes everything. It is
     * set in deleteHistory and read in deleteReadReadHistoryNext.
     */
    var deletePosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.navigation.rightImage.visibility = View.VISIBLE
        mViewBinding.navigation.rightImage.setImageResource(R.drawable.remove_24)
        mViewBinding.navigation.rightImage.setOnClickListener {
            SimpleDialog(this).setTitleText(resources.getString(R.string.title_delete))
                    .setContentText(resources.getString(R.string.delete_history))
                    .setConfirmButton(resources.getString(R.string.delete)) {
                        deleteHistory(true, 0)
                        onEvent(this, "history_deleteall")
                    }
                    .setCancelButton(resources.getString(R.string.cancel), null).show()
        }
        mViewBinding.navigation.title.text = resources.getString(R.string.title_read_history)
        mViewBinding.navigation.back.setOnClickListener { this.finish() }
        initRefresh()
    }

    private fun initRefresh(){
        mViewBinding.refreshLayout.setEnableRefresh(true).setEnableLoadMore(true)
        mViewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mViewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Refresh restarts at page 0, while load-more bumps presenter.page before loading, so
        // after pages 0 and 1 the next request is for page 2.
        mViewBinding.refreshLayout.setOnRefreshListener { pre_presenter.page = 0;pre_presenter.loadPage() }
        mViewBinding.refreshLayout.setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener { pre_presenter.page = pre_presenter.page + 1;pre_presenter.loadPage() })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showLoading()
        pre_presenter.initModel()
        // If the presenter answers before mAdapter exists, showReadHistory still fills listBook,
        // and the adapter built below wraps that same list.
        pre_presenter.loadPage()
        mAdapter = ReadHistoryAdapter(listBook, R.layout.item_read_history_layout)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = mAdapter
        mViewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(UIUtil.dipToPx(this, 20.0)))
        mAdapter?.onLongChick = object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int): Boolean {
                SimpleDialog(this@ReadHistoryActivity).setTitleText(resources.getString(R.string.title_delete))
                        .setContentText("确定删除这本书籍吗？")
                        .setConfirmButton(resources.getString(R.string.delete)) { deleteHistory(false, position)
                            onEvent(this@ReadHistoryActivity, "history_delete")
                        }
                        .setCancelButton(resources.getString(R.string.cancel), null).show()
                // Returning true consumes the long press after the confirmation dialog is shown.
                return true
            }
        }
        mAdapter?.onClick = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onEvent(this@ReadHistoryActivity, "history_book")
                val book = listBook[position]
                val bookBean = CollBookBean()
                val ch = book.chapter
                // Entries without a chapter are ignored. Otherwise the book is converted into a
                // CollBookBean positioned at that chapter's id and passed to the reader route.
                if (ch != null) {
                    bookBean.book2Coll(book.book, true, ch._id)
                    ARouter.getInstance().build("/app/book_read").withParcelable("book", bookBean).navigation(this@ReadHistoryActivity)
                }
            }
        }
    }

    fun showEmptyLayout() {
        mViewBinding.refreshLayout.visibility = View.GONE
        mViewBinding.empty.visibility = View.VISIBLE
        // Closes this screen and opens the main route with position 1.
        mViewBinding.empty.findViewById<TextView>(R.id.trending).setOnClickListener {
            finish()
            onEvent(this, "history_trending")
            ARouter.getInstance().build("/app/main").withInt("position", 1).navigation(this)
        }
    }

    fun deleteHistory(isAll: Boolean, position: Int) {
        // With an empty list it returns early, so no request is sent and deletePosition is left
        // unchanged.
        if (listBook.size == 0) {
            return
        }
        // Example: deleting row 2 of 5 stores 2 and sends listBook[2]._id, while a delete-all
        // stores -1 and sends "all".
        deletePosition = if (isAll) -1 else position
        pre_presenter.deleteReadHistory(if (isAll) "all" else listBook[position]._id)
    }

    override fun showReadHistory(list: List<ReadHistoryBean>?) {
        hideLoading()
        // A non-null result replaces the whole list, for refresh and load-more alike. A null
        // result with an empty list shows the empty layout; with existing rows it ends load-more
        // with no more data.
        list?.let {
            listBook.clear()
            listBook.addAll(it)
            mAdapter?.notifyDataSetChanged()
        } ?: run {
            if (listBook.size == 0)
                showEmptyLayout()
            else mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Stops the indicator that matches the request: page 0 comes from the initial load or a
        // refresh, and any other page comes from load-more.
        if (pre_presenter.page == 0)
            mViewBinding.refreshLayout.finishRefresh()
        else
            mViewBinding.refreshLayout.finishLoadMore()
    }

    override fun deleteReadReadHistoryNext(isSuccess: Boolean?) {
        // A null or false result leaves the list untouched.
        if (isSuccess == true) {
            // The index saved by deleteHistory is used here, for example removeAt(2) turns 5 rows
            // into 4, while -1 clears every row.
            if (deletePosition != -1)
                listBook.removeAt(deletePosition)
            else listBook.clear()
            mAdapter?.notifyDataSetChanged()
            if (listBook.size == 0)
                showEmptyLayout()
        }
    }
}
