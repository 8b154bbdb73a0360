/*
 * A BaseDialogFragment whose layout is dialog_select_icon. Its setListener callback binds the view
 * and wires the four avatar clicks and the cancel button.
 */
package com.zalmelin.lipstick.widget.dialog

import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.DialogSelectIconBinding

/**
 * 选择头像: the four avatars of dialog_select_icon; a tap closes the dialog and reports the avatar's
 * position (0 to 3), cancel only closes it.
 */
class DialogBuilder : BaseDialogFragment() {

    private var itemSelectListener: OnItemSelectListener? = null

    init {
        setLayoutRes(R.layout.dialog_select_icon)
        setListener { view ->
            val binding = DialogSelectIconBinding.bind(view)
            listOf(binding.icon0, binding.icon1, binding.icon2, binding.icon3).forEachIndexed { position, icon ->
                icon.setOnClickListener {
                    // dismissAllowingStateLoss does not throw once the state has been saved. The
                    // dialog closes before the listener hears the choice.
                    dismissAllowingStateLoss()
                    // With no listener set, the tap only closes the dialog.
                    itemSelectListener?.onItemSelect(it, position)
                }
            }
            binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setItemSelectListener(listener: OnItemSelectListener): DialogBuilder {
        itemSelectListener = listener
        return this
    }
}
