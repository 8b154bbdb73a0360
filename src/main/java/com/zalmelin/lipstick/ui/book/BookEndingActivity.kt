/*
 * Shows the end-of-book screen for the book in the "id" extra. A BookEndingViewModel, scoped to
 * this activity, loads the book and the recommended list and publishes both as LiveData. Observers
 * registered in initData fill the header and refill the list the adapter holds. The observers are
 * registered before either request is made.
 */
package com.zalmelin.lipstick.ui.book

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IView
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityBookEndingBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.ui.book.mvp.BookEndingViewModel

/**
 * After a book's last chapter, opened with the book's "id": the book and whether it is finished or
 * still being written, and recommended books (type 101), a tap opening one's detail.
 */
@Route(path = "/app/book_end")
class BookEndingActivity : BaseActivity<BasePresenter<BookEndingViewModel, IView>, ActivityBookEndingBinding>() {

    /**
     * The adapter keeps this list instance, so updates clear and refill it.
     */
    private val books = ArrayList<Book>()
    private lateinit var adapter: BookLikeAdapter

    override val contentId: Int
        get() = R.layout.activity_book_ending_layout

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.commonNavigationBar.back.setOnClickListener { finish() }
        adapter = BookLikeAdapter(this, books, R.layout.item_book_like)
        mViewBinding.listViewTuijian.adapter = adapter
        // A tapped position indexes books, the list the adapter draws from.
        mViewBinding.listViewTuijian.setOnItemClickListener { _, _, position, _ ->
            ARouter.getInstance().build("/app/book_detail").withString("id", books[position]._id).navigation(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes "", which is passed on to both requests.
        val id = intent.getStringExtra("id") ?: ""
        // The presenter's model: one ViewModel per screen.
        val model = ViewModelProviders.of(this).get(BookEndingViewModel::class.java)
        model.mBookModel.observe(this, Observer { detail ->
            val book = detail?.book ?: return@Observer
            mViewBinding.commonNavigationBar.title.text = book.name
            mViewBinding.bookEnding.text = book.name
            // A fullflag of 1 shows the finished label, and any other value shows the serial
            // label.
            mViewBinding.bookEndingContent.setText(if (book.fullflag == 1) R.string.end else R.string.serial)
            Glide.with(this).load(book.cover).asBitmap().placeholder(R.drawable.coverloading).into(mViewBinding.endCover)
        })
        model.mRecommendBookModel.observe(this, Observer { list ->
            books.clear()
            list?.let { books.addAll(it) }
            adapter.notifyDataSetChanged()
        })
        model.getBookInfo(id)
        model.getRecommentBook(101, id)
    }
}
