package com.zalmelin.lipstick.ui.book

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.a.a.l
import com.zalmelin.common.adapter.CommonAdapter
import com.zalmelin.common.adapter.ViewHolder
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.Book

class BookLikeAdapter(context: Context, list: List<Book>, layoutId: Int) :
        CommonAdapter<Book>(context, list, layoutId) {

    /**
     * The same coverloading drawable is passed to both bG and bI.
     */
    override fun convert(holder: ViewHolder?, t: Book?, position: Int) {
        val bookCover = holder?.findView<ImageView>(R.id.book_cover)
        val bookName = holder?.findView<TextView>(R.id.book_name)

        l.aB(mContext)
                .ce(t?.cover)
                .mO()
                .bG(R.drawable.coverloading)
                .bI(R.drawable.coverloading)
                .a(bookCover)

        // A null book leaves the name text null.
        bookName?.text = t?.name
    }
}
