/*
 * Binds each ReadHistoryBean to a FullBookView. Every row is in custom mode and gets the adapter's
 * click listeners and its position, then the entry's book and the chapter recorded in its history.
 */
package com.zalmelin.lipstick.ui.shelf

import com.zalmelin.common.adapter.BaseViewHolder
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.adapter.OnItemLongClickListener
import com.zalmelin.common.adapter.SingleAdapter
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.model.ReadHistoryBean
import com.zalmelin.lipstick.widget.FullBookView

class ReadHistoryAdapter(list: MutableList<ReadHistoryBean>, viewId: Int) : SingleAdapter<ReadHistoryBean>(list, viewId) {
    var onLongChick: OnItemLongClickListener? = null
    var onClick: OnItemClickListener? = null

    override fun bind(holder: BaseViewHolder, data: ReadHistoryBean, position: Int) {
        // Listeners are copied into the view on each bind, so a listener assigned later reaches a
        // row only when that row is bound again.
        with(holder.getView(R.id.bookview) as FullBookView) {
            setPosition(position)
            setCustom(true)
            setOnLongChick(onLongChick)
            setOnClick(onClick)
            updateView(data.book)
            setHistoryChapter(data.chapter)
        }
    }
}
