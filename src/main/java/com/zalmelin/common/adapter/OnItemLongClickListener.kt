/*
 * Callback for a long press on a list row, returning a Boolean.
 */
package com.zalmelin.common.adapter

import android.view.View

interface OnItemLongClickListener {
    fun onItemLongClick(view: View, position: Int): Boolean
}
