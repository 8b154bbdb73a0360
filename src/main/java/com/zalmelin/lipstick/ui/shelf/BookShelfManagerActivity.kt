/*
 * Lets the user check shelf books and remove the checked ones. The books come from the "books"
 * extra, and each tap flips a book's isCheck. Remove sends the checked ids to the presenter.
 * deleteBookShelfSuccess then posts ShelfEvent so BookShelfFragment reloads, and closes the
 * screen.
 */
package com.zalmelin.lipstick.ui.shelf

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityBookShelfManagerBinding
import com.zalmelin.lipstick.event.ShelfEvent
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.ui.shelf.mvp.BookShelfManagerContract
import com.zalmelin.lipstick.ui.shelf.mvp.BookShelfManagerPresenter
import org.greenrobot.eventbus.EventBus

/**
 * The shelf manager: the shelf's books (the "books" extra, as JSON) are checked and unchecked, and
 * the checked ones removed from the shelf; the shelf is then told to reload.
 */
@Route(path = "/app/book_shelf_manager")
class BookShelfManagerActivity : BaseActivity<BookShelfManagerPresenter, ActivityBookShelfManagerBinding>(), BookShelfManagerContract.IShelfBookView {

    private val books = mutableListOf<Book>()
    private val adapter = BookShelfAdapter(books, R.layout.item_book_shelf)

    override val contentId: Int
        get() = R.layout.activity_book_shelf_manager_layout

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra parses as "[]", which gives an empty grid. Each book's isCheck keeps
        // whatever value the JSON carried.
        books.addAll(Gson().fromJson<List<Book>>(intent.getStringExtra("books") ?: "[]", object : TypeToken<List<Book>>() {}.type))
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mViewBinding.recyclerView.adapter = adapter
        adapter.custom = true
        adapter.canCheck = true
        adapter.onClick = object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Only the tapped cell is redrawn.
                books[position].isCheck = !books[position].isCheck
                adapter.notifyItemChanged(position)
            }
        }
        mViewBinding.close.setOnClickListener { finish() }
        mViewBinding.allChoose.setOnClickListener {
            // If any book is unchecked, all become checked; otherwise all become unchecked.
            // Example: with 2 of 3 checked, one tap checks all 3 and the next tap clears all.
            val check = books.any { !it.isCheck }
            books.forEach { it.isCheck = check }
            adapter.notifyDataSetChanged()
        }
        mViewBinding.remove.setOnClickListener {
            // The ids are joined by commas, such as "a,b". With nothing checked the string is
            // empty and no request is made.
            val ids = books.filter { it.isCheck }.joinToString(",") { it._id }
            if (ids.isNotEmpty()) presenter.deleteBookShelf(ids)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter.initData()
    }

    override fun deleteBookShelfSuccess(isSuccess: Boolean?) {
        // Only true reloads the shelf and closes; false or null leaves the screen open with the
        // checks kept.
        if (isSuccess == true) {
            EventBus.getDefault().post(ShelfEvent())
            finish()
        }
    }
}
