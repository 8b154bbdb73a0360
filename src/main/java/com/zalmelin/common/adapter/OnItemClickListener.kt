/*
 * Callback for a click on a list row, given its view and position.
 */
package com.zalmelin.common.adapter

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
