package com.zalmelin.common.adapter

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseAdapter<M> : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        protected val VIEW_TYPE_EMPTY = 65520

        protected val VIEW_TYPE_HEADER = 65521

        protected val VIEW_TYPE_FOOTER = 65522

        protected val VIEW_TYPE_DEFAULT = 65523
    }

    private var mClickListener: OnItemClickListener? = null

    private var mLongClickListener: OnItemLongClickListener? = null

    protected var mData: List<M>? = null

    private val mViewArray: SparseArray<View> = SparseArray()

    protected var mContext: Context? = null

    protected var mInflater: LayoutInflater? = null

    protected var mParent: ViewGroup? = null


    var emptyView: View?
        get() = getView(VIEW_TYPE_EMPTY)
        set(value) = setView(VIEW_TYPE_EMPTY, value)

    var headerView: View?
        get() = getView(VIEW_TYPE_HEADER)
        set(value) = setView(VIEW_TYPE_HEADER, value)

    var footerView: View?
        get() = getView(VIEW_TYPE_FOOTER)
        set(value) = setView(VIEW_TYPE_FOOTER, value)


    override fun getItemCount(): Int {
        // With no data an empty view, when set, is the only row. Otherwise the empty view adds no
        // row: for example, 5 items with a header and footer give 7 rows.
        if (getDataSize() == 0 && mViewArray.get(VIEW_TYPE_EMPTY) != null) return 1
        return getDataSize() + getExtraViewCount()
    }

    // Calculate the type according to its position
    override fun getItemViewType(position: Int): Int {
        // The order of the checks matters. With no data and an empty view set, the single row gets
        // the empty type. When the header and footer share the single row, the header wins.
        return when {
            //view the empty view at first  when have no item
            getDataSize() == 0 && mViewArray.get(VIEW_TYPE_EMPTY) != null -> {
                VIEW_TYPE_EMPTY
            }
            //view the header holder when in zero index
            position == 0 && mViewArray.get(VIEW_TYPE_HEADER) != null -> {
                VIEW_TYPE_HEADER
            }
            //view the footer holder when in last index
            position == itemCount - 1 && mViewArray.get(VIEW_TYPE_FOOTER) != null -> {
                VIEW_TYPE_FOOTER
            }
            //the other will fill with custom view type
            else -> getCustomViewType(position)
        }
    }

    protected open fun getCustomViewType(position: Int): Int {
        return VIEW_TYPE_DEFAULT
    }

    protected abstract fun bindLayout(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Parent View
        if (mParent == null) {
            mParent = parent
            mContext = parent.context
            mInflater = LayoutInflater.from(mContext)
        }

        // View types 65520 to 65522 are keys into mViewArray, so a stored header, footer or empty
        // view is reused as the holder's view and no layout is inflated for it. Custom view types
        // must avoid these values while such a view is set.
        val resultView: View? = mViewArray.get(viewType) ?: inflateLayout(bindLayout(viewType))

        return BaseViewHolder(resultView)
    }


    protected abstract fun bind(holder: BaseViewHolder, data: M, position: Int)

    private fun getDataSize(): Int {
        return mData?.size ?: 0
    }

    private fun setView(viewType: Int, view: View?) {
        this.mViewArray.put(viewType, view)
        notifyDataSetChanged()
    }

    private fun getView(viewType: Int): View? {
        return mViewArray.get(viewType)
    }

    private fun getExtraViewCount(): Int {
        //some other view count outside of the data list then
        var ret = 0

        if (mViewArray.get(VIEW_TYPE_HEADER) != null)
            ret++

        if (mViewArray.get(VIEW_TYPE_FOOTER) != null)
            ret++

        return ret
    }

    /**
     * No notify call is made here, so the caller must refresh the list after replacing the data.
     */
    fun setData(data: List<M>) {
        //bind data
        this.mData = data
    }


    /**
     * Header, footer and empty rows get no binding and no click listeners, so their views keep
     * whatever state was set on them before they were stored.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
        //all these three view will be inject from outside, so we do nothing to process click event
            VIEW_TYPE_EMPTY -> {
            }
            VIEW_TYPE_HEADER -> {
            }
            VIEW_TYPE_FOOTER -> {
            }
        //the items should be process by user
            else -> bindCustomViewHolder(holder, position)
        }
    }

    protected fun bindCustomViewHolder(holder: BaseViewHolder, position: Int) {
        var finalPosition = position
        // This turns the adapter position into a data index. With a header, adapter position 3
        // maps to mData[2]. Listeners get this data index, not the adapter position.
        val offset: Int = if (mViewArray.get(VIEW_TYPE_HEADER) == null) 0 else 1
        finalPosition -= offset   //remove one if there is a header at firstly
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(it, finalPosition)
        }

        holder.itemView.setOnLongClickListener(View.OnLongClickListener {
            mLongClickListener?.onItemLongClick(it, finalPosition)

            //the long click event is not consumed
            false
        })

        //fill the item view here when all above is commit
        bind(holder, mData!![finalPosition], finalPosition)
    }

    fun removeEmptyView() {
        removeView(VIEW_TYPE_EMPTY)
    }

    fun removeHeaderView() {
        removeView(VIEW_TYPE_HEADER)
    }

    fun removeFooterView() {
        removeView(VIEW_TYPE_FOOTER)
    }

    /**
     * The list is refreshed only when a view was actually removed.
     */
    private fun removeView(viewType: Int) {
        if (mViewArray.get(viewType) != null) {
            mViewArray.delete(viewType)
            notifyDataSetChanged()
        }
    }

    private fun inflateLayout(@LayoutRes layoutId: Int): View? {
        return mInflater?.inflate(layoutId, mParent, false)
    }


    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.mClickListener = clickListener
    }

    fun setOnItemLongClickListener(longClickListener: OnItemLongClickListener) {
        this.mLongClickListener = longClickListener
    }
}
