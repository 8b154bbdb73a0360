/*
 * Binds chapter titles into list rows and marks as selected the one row whose position equals a
 * stored index. When the adapter's context is a ReadActivity, it also attaches skin styling to
 * each bound row.
 */
package com.zalmelin.lipstick.read.ui.adapter

import android.content.Context
import android.widget.TextView
import com.zalmelin.common.adapter.BaseListAdapter
import com.zalmelin.common.adapter.ViewHolder
import com.zalmelin.common.skinloader.SkinLoader
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.read.ReadActivity
import com.zalmelin.lipstick.read.page.TxtChapter

class ChapterListAdapter(context: Context?, list: List<TxtChapter>, mLayoutId: Int) : BaseListAdapter<TxtChapter>(context, list, mLayoutId) {

    // 选中的下标
    private var selectIndex = -1

    override fun convert(holder: ViewHolder?, data: TxtChapter?, position: Int) {
        (holder?.findView<TextView>(R.id.text) as TextView).apply {
            isSelected = (selectIndex == position)
            text = data?.title
        }
        // Skin attachment only happens when the adapter was built with a ReadActivity context; any
        // other context leaves rows unstyled.
        if (mContext is ReadActivity) {
            SkinLoader.getSkinManager().attach(holder!!.convertView, true)
        }
    }

    /**
     * Only stores the index; a row's selected state changes the next time convert binds that row.
     */
    fun setSelectIndex(i: Int) {
        this.selectIndex = i
    }
}
