/*
 * Shows one book's detail page. initData gives the presenter the "id" extra, and the presenter
 * then calls back the IBookDetailView methods, which fill the header, the chapter list and the two
 * grids. The book that arrives is kept in detail and the shelf state in onShelf. The read,
 * add-to-shelf and share actions all do nothing until setBookInfo has stored a book. Chapter,
 * guess and recommend results are copied into lists the adapters already hold, then the adapters
 * are notified.
 */
package com.zalmelin.lipstick.ui.book

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.BookDetailLayoutBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.model.ShareModel
import com.zalmelin.lipstick.event.ShelfEvent
import com.zalmelin.lipstick.model.post.BookShelfAddBean
import com.zalmelin.lipstick.read.bean.CollBookBean
import com.zalmelin.lipstick.read.page.TxtChapter
import com.zalmelin.lipstick.ui.book.mvp.BookDetailContract
import com.zalmelin.lipstick.ui.book.mvp.BookDetailPresenter
import com.zalmelin.lipstick.util.RequestBodyHelper
import com.zalmelin.lipstick.widget.dialog.ShareDialog
import org.greenrobot.eventbus.EventBus

/**
 * A book's page, opened with its "id": the book, its first chapters, "guess you like" and
 * recommended books; add to shelf, read (from the start or a tapped chapter) and share.
 */
@Route(path = "/app/book_detail")
class BookDetailActivity : BaseActivity<BookDetailPresenter, BookDetailLayoutBinding>(), BookDetailContract.IBookDetailView {

    /**
     * This is set only by setBookInfo when the bean has a book. read, share and addShelf return
     * early while it is null.
     */
    private var detail: BookDetailBean? = null
    /**
     * This mirrors the button text through showShelfState. It blocks a second add request and is
     * handed to CollBookBean when reading starts.
     */
    private var onShelf = false
    /**
     * Each adapter keeps this same list instance, so the lists are cleared and refilled in place,
     * never reassigned.
     */
    private val chapters = ArrayList<TxtChapter>()
    private val guessBooks = ArrayList<Book>()
    private val recommendBooks = ArrayList<Book>()
    private lateinit var guessAdapter: BookLikeAdapter
    private lateinit var recommendAdapter: BookLikeAdapter

    override val contentId: Int
        get() = R.layout.activity_book_detail_layout

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.headerBinding.back.setOnClickListener { finish() }
        val chapterAdapter = BookChapterListAdapter(chapters, R.layout.item_book_chapter_list)
        chapterAdapter.setOnItemClickListener(object : OnItemClickListener {
            // The position indexes chapters, the same list the adapter draws from.
            override fun onItemClick(view: View, position: Int) = read(chapters[position]._id)
        })
        mViewBinding.chapterList.layoutManager = LinearLayoutManager(this)
        mViewBinding.chapterList.adapter = chapterAdapter
        guessAdapter = BookLikeAdapter(this, guessBooks, R.layout.item_book_like)
        mViewBinding.likeGrid.adapter = guessAdapter
        // A guess or recommended book opens another detail page through the same route.
        mViewBinding.likeGrid.setOnItemClickListener { _, _, position, _ -> openBook(guessBooks[position]) }
        recommendAdapter = BookLikeAdapter(this, recommendBooks, R.layout.item_book_like)
        mViewBinding.recommendGrid.adapter = recommendAdapter
        mViewBinding.recommendGrid.setOnItemClickListener { _, _, position, _ -> openBook(recommendBooks[position]) }
        // Expanding is one-way: the short summary and the link are hidden, and nothing shows them
        // again.
        mViewBinding.showAllLayout.setOnClickListener {
            mViewBinding.summaryText.visibility = View.GONE
            mViewBinding.fullSummaryText.visibility = View.VISIBLE
            it.visibility = View.GONE
        }
        mViewBinding.addShelfButton.setOnClickListener { addShelf() }
        mViewBinding.readButton.setOnClickListener { read("") }
        mViewBinding.shareButton.setOnClickListener { share() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes "", so presenter.id is never null.
        presenter.id = intent.getStringExtra("id") ?: ""
        presenter.init()
    }

    override fun onRetry() {
        // Retry asks the presenter to reload. presenter.id keeps the value set in initData.
        presenter.initData()
    }

    override fun setBookInfo(bookDetailBean: BookDetailBean?) {
        val book = bookDetailBean?.book
        // A null bean and a bean without a book both show the retry view. Any earlier detail and
        // shelf state are left as they were.
        if (book == null) {
            showRetry()
            return
        }
        showContent()
        detail = bookDetailBean
        mViewBinding.headerBinding.title.text = book.name
        mViewBinding.titleText.text = book.name
        mViewBinding.authorText.text = book.author
        // A fullflag of 1 shows the finished label. Any other value, null included, shows the
        // serial label.
        mViewBinding.stateText.setText(if (book.fullflag == 1) R.string.end else R.string.serial)
        mViewBinding.summaryText.text = book.summary
        mViewBinding.fullSummaryText.text = book.summary
        Glide.with(this).load(book.cover).asBitmap().placeholder(R.drawable.coverloading).into(mViewBinding.coverImage)
        // The tags are cleared first so that a second load doesn't add them twice. Each module
        // adds its own name and then its sub-modules' names, so module A with subs B and C gives
        // the tags A, B, C.
        mViewBinding.tagCloud.removeAllViews()
        book.modules?.forEach { module ->
            addTag(module.name)
            module.sub_modules?.forEach { addTag(it.name) }
        }
        showShelfState(bookDetailBean.on_bookshelf)
    }

    /**
     * Both chapter callbacks replace the same list, so whichever arrives last is what is shown.
     */
    override fun setBookAllChapter(list: MutableList<TxtChapter>?) = showChapters(list)

    override fun setBookChapterList(list: MutableList<TxtChapter>?) = showChapters(list)

    override fun setGuessBooklist(list: MutableList<Book>?) = showBooks(guessBooks, list, guessAdapter)

    override fun setRecommendBookList(list: MutableList<Book>?) = showBooks(recommendBooks, list, recommendAdapter)

    override fun addBookShelfNext(isSucess: Boolean?) {
        // A null result counts as failure, the same as false.
        if (isSucess == true) {
            showShelfState(true)
            // After a successful add, a ShelfEvent is posted on the default EventBus for any
            // subscriber.
            EventBus.getDefault().post(ShelfEvent())
        } else {
            showMessage(getString(R.string.add_book_shelf_fail))
        }
    }

    private fun showChapters(list: MutableList<TxtChapter>?) {
        chapters.clear()
        // A null list leaves the chapter list empty.
        list?.let { chapters.addAll(it) }
        mViewBinding.chapterList.adapter?.notifyDataSetChanged()
    }

    private fun showBooks(shown: ArrayList<Book>, list: MutableList<Book>?, adapter: BookLikeAdapter) {
        shown.clear()
        list?.let { shown.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    private fun addTag(name: String?) {
        val tag = TextView(this)
        tag.text = name
        tag.setBackgroundResource(R.drawable.shape_tag_bg)
        // The padding is in raw pixels, not dp, so tags look smaller on denser screens.
        tag.setPadding(12, 4, 12, 4)
        mViewBinding.tagCloud.addView(tag)
    }

    private fun showShelfState(shelved: Boolean) {
        onShelf = shelved
        mViewBinding.addShelfButton.setText(if (shelved) R.string.add_book_shelf_success else R.string.title_shelf)
    }

    private fun addShelf() {
        // This does nothing when the book is already shelved or hasn't loaded yet.
        if (onShelf || detail == null) return
        val bean = BookShelfAddBean()
        bean.book_id = presenter.id
        // The bean is serialized to JSON and wrapped as a request body. The result comes back
        // through addBookShelfNext.
        presenter.addBookShelf(RequestBodyHelper.jsonToRequestBody(RequestBodyHelper.modelToJson(bean)))
    }

    private fun read(chapterId: String) {
        val book = detail?.book ?: return
        val collBook = CollBookBean()
        // The current onShelf value and the chosen chapter id travel with the book. The read
        // button passes "".
        collBook.book2Coll(book, onShelf, chapterId)
        // The reader route receives the CollBookBean as a Parcelable under the "book" key.
        ARouter.getInstance().build("/app/book_read").withParcelable("book", collBook).navigation(this)
    }

    private fun openBook(book: Book) {
        ARouter.getInstance().build("/app/book_detail").withString("id", book._id).navigation(this)
    }

    private fun share() {
        val model = ShareModel()
        // If no book has loaded, `?: return` leaves before any dialog is built.
        model.setShareBookDetail(detail?.book ?: return)
        ShareDialog().setShareModel(model).setGravity(Gravity.BOTTOM).show(supportFragmentManager, "")
    }
}
