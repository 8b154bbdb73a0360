/*
 * Fills each book row with its cover image, loaded through Glide from the book's cover value, and
 * shows the book's name as text.
 */
package com.zalmelin.lipstick.ui.book

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalmelin.common.adapter.BaseListAdapter
import com.zalmelin.common.adapter.ViewHolder
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.Book

class BookLikeAdapter(context: Context, list: List<Book>, layoutId: Int) :
        BaseListAdapter<Book>(context, list, layoutId) {

    /**
     * The same coverloading drawable is the placeholder and the error image.
     */
    override fun convert(holder: ViewHolder?, t: Book?, position: Int) {
        // Both lookups are null-safe, so a null holder gives null views rather than throwing here.
        val bookCover = holder?.findView<ImageView>(R.id.book_cover)
        val bookName = holder?.findView<TextView>(R.id.book_name)

        // Glide.with(mContext) ties the request to the adapter's context, and asBitmap decodes the
        // source as a single still bitmap before it is placed into bookCover.
        Glide.with(mContext)
                .load(t?.cover)
                .asBitmap()
                .placeholder(R.drawable.coverloading)
                .error(R.drawable.coverloading)
                .into(bookCover)

        // A null book sets the text to null, which a TextView shows as empty.
        bookName?.text = t?.name
    }
}
