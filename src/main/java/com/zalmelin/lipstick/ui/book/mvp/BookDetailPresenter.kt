/*
 * Connects a book detail screen to its view model. init registers observers on six observable
 * streams in the model, then initData fires the requests whose results come back through them.
 * Each observer passes the new value, null included, straight to the matching view method. The
 * view is cast to LifecycleOwner, so updates follow its lifecycle. id should be set before init,
 * because every request sends it.
 */
package com.zalmelin.lipstick.ui.book.mvp

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.lipstick.config.PageConstants
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.BookDetailBean
import com.zalmelin.lipstick.read.page.TxtChapter
import okhttp3.RequestBody

class BookDetailPresenter: BasePresenter<BookDetailViewModel, BookDetailContract.IBookDetailView>() {
    /**
     * Empty until a caller sets it; every model request sends this value as the book id.
     */
    var id: String = ""
    /**
     * Sent as the page number together with PageConstants.PAGE_SIZE; it starts at 0, and only
     * callers change it.
     */
    var page : Int = 0
    fun init() {
        model?.apply {
            //观察全本小说流，当有新数据时，更新视图
            mBookModel.observe(rootView!! as LifecycleOwner, object : Observer<BookDetailBean> {
                override fun onChanged(bean: BookDetailBean?) {
                    rootView?.setBookInfo(bean)
                }
            })
            //观察章节列表流，当有新数据时，更新视图
            mBookChapterListModel.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<TxtChapter>> {
                override fun onChanged(list: MutableList<TxtChapter>?) {
                    rootView?.setBookChapterList(list)
                }
            })

            mBookChapterModel.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<TxtChapter>> {
                override fun onChanged(list: MutableList<TxtChapter>?) {
                    rootView?.setBookAllChapter(list)
                }
            })
            //猜你喜欢流更新
            mGuessBookModel.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<Book>> {
                override fun onChanged(list: MutableList<Book>?) {
                    rootView?.setGuessBooklist(list)
                }
            })
            //相关推荐流更新
            mRecommendBookModel.observe(rootView!! as LifecycleOwner, object : Observer<MutableList<Book>> {
                override fun onChanged(list: MutableList<Book>?) {
                    rootView?.setRecommendBookList(list)
                }
            })

            // Passes the Boolean unchanged, null included, to addBookShelfNext.
            mBookShelfModel.observe(rootView!! as LifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(bool: Boolean?) {
                    rootView?.addBookShelfNext(bool)
                }
            })
        }

        // Runs after all observers are attached, so each request already has a subscriber for its
        // result.
        initData()
    }

    /**
     * Fetches only the detail info, the first chapter page, and the two book lists; the full
     * chapter list and shelf adding need separate calls.
     */
    fun initData() {
        //首次打卡书籍详情，加载书籍详细信息
        getBookInfo()
        //加载章节列表
        getChapterListByPage()
        //加载猜你喜欢列表
        getGuessLikeBookList(100)
        //加载相关推荐列表
        getRecommendBookList(101)
    }

    fun getBookInfo() {
        model?.getBookInfo(id)
    }

    fun getAllChapterList(){
        model?.getChapterList(id)
    }

    /**
     * Uses the current page value, so to load another page, set page first and then call this.
     */
    fun getChapterListByPage(){
        model?.getChapterList(id,page,PageConstants.PAGE_SIZE)
    }

    /**
     * Sends "0" and "4" as string arguments with the type and book id; initData calls this with
     * 100 and calls the recommendation request with 101.
     */
    fun getGuessLikeBookList(type:Int){
        model?.getGuessLikeBookList(type,"0","4",id)
    }

    fun getRecommendBookList(type:Int){
        model?.getRecommendBookList(type,"0","4",id)
    }

    fun addBookShelf(body:RequestBody){
        model?.addBookShelf(body)
    }
}
