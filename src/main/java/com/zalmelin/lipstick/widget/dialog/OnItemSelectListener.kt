/*
 * Callback for a choice made in a dialog, such as the avatar picker in DialogBuilder.
 */
package com.zalmelin.lipstick.widget.dialog

import android.view.View

interface OnItemSelectListener {
    /** position: the chosen item's place in the dialog, from 0. */
    fun onItemSelect(view: View?, position: Int)
}
