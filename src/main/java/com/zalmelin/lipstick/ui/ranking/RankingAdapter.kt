/*
 * Binds a list of books to FullBookView rows. The eventId and label are handed to every row on
 * bind, and each row's place in the list becomes its rank number.
 */
package com.zalmelin.lipstick.ui.ranking

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.widget.FullBookView

/**
 * Ranked books, each with its place in the ranking; the first three places stand out in colour.
 */
class RankingAdapter(var context: Context, var list: MutableList<Book>) : RecyclerView.Adapter<RankingAdapter.BookViewHolder>() {

    /**
     * The setters below do not notify the adapter, so they only reach rows bound after the call.
     */
    private var eventId: String = ""
    private var label: String = ""

    fun setEventId(eventId: String) {
        this.eventId = eventId
    }

    fun setLabel(label: String) {
        this.label = label
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BookViewHolder {
        // The cast holds only while full_book_view's root is a FullBookView.
        return BookViewHolder(LayoutInflater.from(context).inflate(R.layout.full_book_view, viewGroup, false) as FullBookView)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bookView.setEventId(eventId)
        holder.bookView.setLabel(label)
        holder.bookView.updateView(list[position])
        // Positions 0 to 2 get the colour pair and the rest get null. The text is position + 1, so
        // position 0 shows "1" and position 7 shows "8".
        holder.bookView.setRightOrdeVisible(if (position < 3) intArrayOf(R.color.color_fa7088, R.color.rank_top_end) else null, (position + 1).toString())
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BookViewHolder(var bookView: FullBookView) : RecyclerView.ViewHolder(bookView)
}
