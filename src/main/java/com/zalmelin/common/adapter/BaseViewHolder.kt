/*
 * Looks each row view up by id once, then serves it from a SparseArray.
 */
package com.zalmelin.common.adapter

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View

/**
 * RecyclerView holder that finds its row's views by id and keeps them.
 */
class BaseViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    private val views = SparseArray<View>()

    fun <T : View> findView(id: Int): T? {
        var view = views.get(id)
        // A missing id stores null, so that lookup repeats on each call.
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    /**
     * Throws if the id is absent.
     */
    fun getView(id: Int): View = findView<View>(id)!!
}
