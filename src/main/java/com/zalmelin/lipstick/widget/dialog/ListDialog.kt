/*
 * Shows a list of strings in a dialog and reports which row was tapped. Callers set the rows, the
 * night flag and the listener through the chained setters before the view is created, because
 * onViewCreated reads all three once when it builds the list. Tapping a row sends its position to
 * the listener and then dismisses the dialog. The cancel view dismisses the dialog without calling
 * the listener.
 */
package com.zalmelin.lipstick.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.zalmelin.common.adapter.BaseListAdapter
import com.zalmelin.common.adapter.ViewHolder
import com.zalmelin.common.skinloader.switcher.SkinSwitcher
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R

class ListDialog : BaseDialogFragment() {
    var mRoot: View? = null
    var onItemClick: OnItemClick? = null
    var night = false
    var list: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle_Anim)
    }

    override fun getLayoutRes(): Int {
        return R.layout.widget_list_dialog_layout
    }

    /**
     * Call this before the view is created, because the adapter is given the list held at that
     * moment. Assigning a new list later does not change the rows already shown.
     */
    fun setListData(listData: List<String>): ListDialog {
        this.list = listData
        return this
    }

    fun setIsNight(isNight: Boolean): ListDialog {
        this.night = isNight
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRoot = view
    
        // The extra backgrounds appear only when night styling is requested and the app skin is
        // not the default.
        if (night) {
            if (!SkinSwitcher.getInstance().isDefaultSkin) {
                mRoot?.findViewById<View>(R.id.listview_bg)?.visibility = View.VISIBLE
                mRoot?.findViewById<View>(R.id.cancel_bg)?.visibility = View.VISIBLE
            }
        }
        val listView = mRoot?.findViewById<View>(R.id.listview) as ListView
        // Each row uses the item layout, and its text view shows the string at that position.
        listView.adapter = object : BaseListAdapter<String>(context, list, R.layout.item_read_report_layout) {
            override fun convert(holder: ViewHolder?, item: String?, position: Int) {
                val tv = holder?.findView<TextView>(R.id.text)
                tv?.text = item
            }
        }
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The listener is called before dismiss. For example, tapping the third row passes
                // 2. If no listener is set, the dialog only closes.
                onItemClick?.onItemClick(position)
                dismiss()
            }
        
        }
        val cancel = mRoot?.findViewById<View>(R.id.cancel)
        cancel?.setOnClickListener {
            dismiss()
        }
    }

    fun setOnItemClickListener(onItemClick: OnItemClick?): ListDialog {
        this.onItemClick = onItemClick
        return this
    }

    interface OnItemClick {
        fun onItemClick(position: Int)
    }
}
