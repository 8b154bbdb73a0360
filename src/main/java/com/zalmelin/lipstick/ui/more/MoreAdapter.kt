/*
 * Binds one trending section's books to FullBookView rows. Each row gets the same analytics event
 * id, the section label and a fixed params string, and then the book. The adapter uses the
 * caller's list directly, so the caller must notify it after changing that list.
 */
package com.zalmelin.lipstick.ui.more

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.widget.FullBookView

/**
 * The books of one trending section; label is the section's type, sent with a book's tap.
 */
class MoreAdapter(var context: Context, var list: MutableList<Book>) : RecyclerView.Adapter<MoreAdapter.BookViewHolder>() {

    /**
     * The label is applied only when a row is bound. Rows already on screen keep the old label
     * until they are bound again.
     */
    private var label: String = ""

    fun setLabel(label: String?) {
        // A null label is stored as "".
        this.label = label ?: ""
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BookViewHolder {
        // The root of full_book_view must be a FullBookView, or the cast throws.
        return BookViewHolder(LayoutInflater.from(context).inflate(R.layout.full_book_view, viewGroup, false) as FullBookView)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bookView.setEventId(Analytics.TRENDING_REC)
        holder.bookView.setLabel(label)
        // Every row is given this same fixed params string for its tap event.
        holder.bookView.setParams("书籍")
        holder.bookView.updateView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BookViewHolder(var bookView: FullBookView) : RecyclerView.ViewHolder(bookView)
}
