/*
 * Binds each Book in the shared list to a BookItemView. On every bind it pushes the book data, the
 * adapter's current click listeners, the row position and the custom and canCheck flags into the
 * view, then shows the checked or unchecked state from data.isCheck.
 */
package com.zalmelin.lipstick.ui.shelf

import com.zalmelin.common.adapter.BaseViewHolder
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.adapter.OnItemLongClickListener
import com.zalmelin.common.adapter.SingleAdapter
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.widget.BookItemView

class BookShelfAdapter(list: MutableList<Book>, viewId: Int) : SingleAdapter<Book>(list, viewId) {
    var onLongChick: OnItemLongClickListener? = null
    var onClick: OnItemClickListener? = null
    var custom = false
    var canCheck=false

    override fun bind(holder: BaseViewHolder, data: Book, position: Int) {
        val bookView = holder.getView(R.id.book) as BookItemView
        bookView.updateView(data)
        bookView.setReadChapterState(data)
        bookView.setOnLongChick(onLongChick)
        bookView.setOnClick(onClick)
        bookView.setPosition(position)
        bookView.setCustom(custom)
        bookView.setCanCheck(canCheck)
        // Both branches are needed because row views are recycled: if only checked rows were
        // updated, a reused view could still look checked for an unchecked book.
        if (data.isCheck)
            bookView.showChecked()
        else bookView.showUnchecked()
    }
}
