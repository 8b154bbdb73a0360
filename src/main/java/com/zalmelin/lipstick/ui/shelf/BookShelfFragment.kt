/*
 * Shows the shelf tab and keeps it current. books is the adapter's own backing list, so new data
 * replaces its contents in place before notifying. presenter.refresh reloads the shelf on start
 * and on every ShelfEvent or UserUpdateEvent. A tap asks for the book's detail, which comes back
 * as showBookDetail. A long press hands the books shown to the manager screen.
 */
package com.zalmelin.lipstick.ui.shelf

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.adapter.OnItemLongClickListener
import com.zalmelin.common.base.BaseFragment
import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ShelfFragmentBinding
import com.zalmelin.lipstick.event.ShelfEvent
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.model.BookShelfTimeBean
import com.zalmelin.lipstick.read.bean.CollBookBean
import com.zalmelin.lipstick.ui.shelf.mvp.BookShelfContract
import com.zalmelin.lipstick.ui.shelf.mvp.BookShelfPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen's shelf tab: the user's books and today's reading time from the server, reloaded
 * on each ShelfEvent and UserUpdateEvent (a login or logout). A tap reads the book, a long press
 * opens the shelf manager with the books shown.
 */
class BookShelfFragment : BaseFragment<BookShelfPresenter, ShelfFragmentBinding>(), BookShelfContract.IShelfBookView {

    /**
     * The adapter keeps this same list instance, so it must never be reassigned.
     */
    private val books = mutableListOf<Book>()
    private val adapter = BookShelfAdapter(books, R.layout.item_book_shelf)

    override val contentId: Int
        get() = R.layout.fragment_shelf

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The shelf is a grid of three columns.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.recyclerView.adapter = adapter
        adapter.custom = true
        adapter.onClick = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Nothing opens yet; showBookDetail opens the reader once the detail arrives.
                presenter.getBookInfo(books[position]._id)
            }
        }
        adapter.onLongChick = object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int): Boolean {
                // The current books, including each one's isCheck, travel as a JSON string in the
                // "books" extra, which BookShelfManagerActivity parses back.
                ARouter.getInstance().build("/app/book_shelf_manager")
                        .withString("books", Gson().toJson(books)).navigation(context)
                return true
            }
        }
        mViewBinding.history.setOnClickListener { ARouter.getInstance().build("/app/book_read_histroy").navigation(context) }
        mViewBinding.search.setOnClickListener { ARouter.getInstance().build("/app/search").navigation(context) }
    }

    /**
     * Registering before the first refresh means no event posted during the load is lost; initData
     * runs before refresh.
     */
    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        presenter.initData()
        presenter.refresh()
    }

    /**
     * Paired with the register in initData.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * BookShelfManagerActivity posts this after a removal succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShelfEvent(event: ShelfEvent) {
        presenter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) = presenter.refresh()

    /**
     * A null list keeps what is already shown.
     */
    override fun showBookShelfList(list: MutableList<Book>?) {
        list ?: return
        books.clear()
        books.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * The text is shelf_read_time filled with duration divided by 60; a null bean leaves the old
     * text.
     */
    override fun showShelfTime(bean: BookShelfTimeBean?) {
        bean ?: return
        (mViewBinding.timerLayout as? TextView)?.text = getString(R.string.shelf_read_time, bean.duration / 60)
    }

    /** The book's detail, asked for on a tap, opens it in the reader where it was left. */
    override fun showBookDetail(bean: BookDetailBean?) {
        // A null bean or a bean without a book opens nothing.
        val book = bean?.book ?: return
        val collBook = CollBookBean()
        collBook.book2Coll(book, bean.on_bookshelf, "")
        ARouter.getInstance().build("/app/book_read").withParcelable("book", collBook).navigation(context)
    }
}
