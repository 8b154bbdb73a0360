/*
 * Binds a list of Tag items to TagItemView tiles in a RecyclerView. Each tile is built in code and
 * filled on bind. The tile's own view code handles the tap.
 */
package com.zalmelin.lipstick.ui.category

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.widget.TagItemView

/**
 * The category grid: one tile per category, a tap on which opens that category's books.
 */
class CategoryAdapter(var context: Context, var list: ArrayList<Tag>) : RecyclerView.Adapter<CategoryAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TagViewHolder {
        // The tile is created directly, with no layout inflation.
        val view = TagItemView(context)
        // Tiles take the full width of their cell and their own height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Holders are reused, so the analytics event id is set again on every bind along with the
        // data.
        holder.tagItemView.setEventId(Analytics.TAGS_CLICKTAG)
        holder.tagItemView.updateView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class TagViewHolder(var tagItemView: TagItemView) : RecyclerView.ViewHolder(tagItemView)
}
