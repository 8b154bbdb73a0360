package com.zalmelin.lipstick.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.adapter.OnItemClickListener
import com.zalmelin.common.adapter.OnItemLongClickListener
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AppConfig
import com.zalmelin.lipstick.databinding.FullBookItemBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.read.bean.BookChapterBean
import com.bumptech.glide.Glide

class FullBookView : LinearLayout{

    private var isCustom = false
    var binding: FullBookItemBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }


    private fun initView(context: Context){
        // Passing true attaches the item layout to this LinearLayout. Every constructor runs this,
        // so binding is set after construction.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context)
                ,R.layout.full_book_item, this, true
        )
    }

    fun updateView(book: Book?) {
        if (book != null) {
            visibility = View.VISIBLE
            Glide.with(context).load(book.cover).asBitmap().placeholder(R.drawable.coverloading).into(binding?.bookCover)
            binding?.bookName?.text = book.name
            binding?.authorName?.text = book.author

            // First module name, followed by its first sub-module name if there is one
            binding?.tagsText?.text = book.modules?.getOrNull(0)?.let {
                "· " + (it.name?:"") + (it.sub_modules?.getOrNull(0)?.name?.let{
                    "/" + it
                }?:"")
            } ?: ""

            binding?.isEnd?.text = if (book.fullflag == 1) resources.getText(R.string.end) else resources.getText(R.string.serial)
            binding?.bookSummary?.text = book.summary

            // The listener captures this book, so every call to updateView replaces it. The
            // isCustom flag and the position are read when the click happens, not when the view is
            // bound.
            binding?.root?.setOnClickListener {
                // In custom mode the click goes to the listener instead of opening the book detail
                if (isCustom) {
                    if (onClick != null)
                        onClick?.onItemClick(it, position)
                    return@setOnClickListener
                }
                onEvent()
                ARouter.getInstance().build("/app/book_detail")
                        .withString("id", book._id)
                        .navigation(context)
            }

            binding?.root?.setOnLongClickListener { v ->
                if (isCustom) {
                    // The listener's answer says whether the press is consumed, so that a
                    // consumed long press does not also click.
                    return@setOnLongClickListener onLongChick?.onItemLongClick(v, position) ?: false
                }
                false
            }
        } else {
            // A null book hides the view without clearing it, so earlier text and listeners stay
            // in place.
            visibility = View.GONE
        }
    }

    fun setRightOrdeVisible(colorList: IntArray?,content:String){
        binding?.numText?.apply {
            this.visibility = View.VISIBLE
            this.text = content
            this.typeface =AppConfig.tf
            this.setColorList(colorList)
        }
    }

    fun setRightOrderGone(){
        binding?.numText?.apply {
            this.visibility = View.GONE
        }
    }

    /**
     * This only overwrites the summary text. A later updateView puts the book summary back, so
     * call this after updateView.
     */
    fun setHistoryChapter(chapterBean: BookChapterBean?) {
        if (chapterBean != null){
            binding?.bookSummary?.text = chapterBean.name
        }
    }


    /**
     * This position is handed to the item listeners in custom mode.
     */
    private var position:Int=0
    private var eventId: String = ""
    private var label: String = ""
    private var params: String = ""

    private var onLongChick: OnItemLongClickListener? = null
    private var onClick: OnItemClickListener? = null

    fun setCustom(custom: Boolean) { isCustom = custom }
    fun setPosition(position: Int) { this.position = position }
    fun setEventId(eventId: String) { this.eventId = eventId }
    fun setLabel(label: String) { this.label = label }
    fun setParams(params: String) { this.params = params }
    fun setOnLongChick(listener: OnItemLongClickListener?) { onLongChick = listener }
    fun setOnClick(listener: OnItemClickListener?) { onClick = listener }

    /**
     * When params is empty the plain event is sent. Otherwise params goes with the typed event.
     */
    private fun onEvent(){
        if (TextUtils.isEmpty(this.params)) {
            Analytics.onEvent(context, eventId, label)
        } else {
            Analytics.onEventWithType(context, eventId, label, params)
        }
    }

}
