/*
 * Binds each chapter's title into a row and shows the R.id.view header only on the row at position
 * 0, hiding it on every other row.
 */
package com.zalmelin.lipstick.ui.book

import android.view.View
import android.widget.TextView
import com.zalmelin.common.adapter.BaseViewHolder
import com.zalmelin.common.adapter.SingleAdapter
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.read.page.TxtChapter

class BookChapterListAdapter (list: List<TxtChapter>, layoutId: Int) :
        SingleAdapter<TxtChapter>(list,layoutId) {

    override fun bind(holder: BaseViewHolder, data: TxtChapter, position: Int) {
        (holder.findView<View>(R.id.chapter_text) as TextView).text = data.title

        val headView = holder.findView<View>(R.id.view)
        // Visibility is set in both branches, so a row bound again for a later position never
        // keeps a header shown from position 0.
        if (position == 0) {
            headView?.visibility = View.VISIBLE
        } else {
            headView?.visibility = View.GONE
        }

    }
}
