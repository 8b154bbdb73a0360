/*
 * Shows a book's chapter list as a full-height bottom sheet with a sort toggle, a banner ad and a
 * header giving the status and chapter count. chapterList is the list handed to the adapter and
 * may be reversed, while originalChapterList keeps the order callers use. getOriginalPosition maps
 * a tapped row back to that order by chapter id. Callers fill both lists through refreshItems and
 * move the highlight with setChapterIndex. onViewCreated wires the adapter and listeners from the
 * current fields, and onStart then sizes the window and sheet.
 */
package com.zalmelin.lipstick.read.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.zalmelin.common.skinloader.SkinLoader
import com.zalmelin.common.skinloader.switcher.SkinSwitcher
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.databinding.DialogChapterListLayoutBinding
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.read.ReadActivity
import com.zalmelin.lipstick.read.util.ScreenUtils
import com.zalmelin.lipstick.read.page.PageLoader
import com.zalmelin.lipstick.read.page.TxtChapter
import com.zalmelin.lipstick.read.ui.adapter.ChapterListAdapter

class ChapterListDialog : BottomSheetDialogFragment() {
    /**
     * Assigned only inside the runnable posted by initWidthHeight, and only when the sheet's
     * parent has a behavior; reading it earlier throws.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    var viewBinding: DialogChapterListLayoutBinding? = null
    var chapterListAdapter: ChapterListAdapter? = null
    var chapterList: MutableList<TxtChapter> = mutableListOf()
    /**
     * Keeps the chapters in original order while chapterList may be reversed. getOriginalPosition
     * searches this list.
     */
    var originalChapterList: MutableList<TxtChapter> = mutableListOf()
    /**
     * Highlighted row counted in the shown order; -1 means no row is chosen yet.
     */
    var selectIndex = -1
    /**
     * True while chapterList is in its original order.
     */
    var isSort = true
    var mOnItemClickListener: AdapterView.OnItemClickListener? = null
    var mPageLoader: PageLoader? = null
    /**
     * A value of 1 makes the header say finished; any other value says ongoing.
     */
    var fullflag: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.chapterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_chapter_list_layout, container, false)
        if (context is ReadActivity) {
            SkinLoader.getSkinManager().applyToView(viewBinding?.root, true)
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        viewBinding?.back?.setOnClickListener {
            dismiss()
        }
        viewBinding?.sort?.setOnClickListener {
            isSort = !isSort
            val analyticsParam = if (isSort) {
                "正序"
            } else {
                "倒序"
            }
            chapterList.reverse()
            // Mirrors the highlight onto the same chapter in the flipped list, so with 10 chapters
            // row 2 becomes row 7.
            selectIndex = chapterList.size - 1 - selectIndex
            chapterListAdapter?.setSelectIndex(selectIndex)
            chapterListAdapter?.notifyDataSetChanged()
            // Jumps to the top so the new first chapter is in view.
            viewBinding?.recyclerView?.setSelection(0)
            Analytics.onEvent(context, "bookcontents_order", analyticsParam)
        }

        AdHelper.loadBannerAd(context, viewBinding?.advertLayout, 0, "YOUR_AD_CODE_ID")
        // Dims the ad on any non-default skin.
        if (context is ReadActivity && !SkinSwitcher.getInstance().isDefaultSkin()) {
            viewBinding?.advertLayout?.alpha = 0.5f
        }
    }

    private fun initData() {
        // The adapter is built once on the chapterList object and reused if the view is created
        // again.
        if (chapterListAdapter == null) {
            chapterListAdapter = ChapterListAdapter(context, chapterList, R.layout.item_dialog_chapter_list_layout)
        }
        chapterListAdapter?.setSelectIndex(selectIndex)
        viewBinding?.recyclerView?.adapter = chapterListAdapter
        viewBinding?.recyclerView?.setOnItemClickListener { parent, view, position, id ->
            var index = getOriginalPosition(chapterList[position].id)

            mOnItemClickListener?.onItemClick(parent, view, index, id)
            mPageLoader?.skipToChapter(index)
            // The adapter highlight takes the shown row, not the original index.
            chapterListAdapter?.setSelectIndex(position)
            chapterListAdapter?.notifyDataSetChanged()
            dismiss()
        }
        // Let the bottom sheet take over the drag only while the list is at its top
        viewBinding?.recyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // canScrollVertically(-1) is false at the top of the list, so the parent may
                // intercept and drag the sheet; otherwise the list keeps the scroll.
                if (!viewBinding?.recyclerView?.canScrollVertically(-1)!!) {
                    viewBinding?.recyclerView?.requestDisallowInterceptTouchEvent(false);
                } else {
                    viewBinding?.recyclerView?.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves normal touch handling to the list.
                return false;
            }
        })
        viewBinding?.recyclerView?.setSelection(selectIndex)
        val status = if (fullflag == 1) "完结" else "连载中"
        // The count uses chapterList as it is when the view is built; refreshItems does not
        // rewrite this text.
        viewBinding?.count?.text = "目录  $status 共 ${chapterList.size} 章 "
    }

    override fun onStart() {
        super.onStart()
        initWidthHeight()
    }

    fun initWidthHeight() {
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }

        dialog?.let {
            // design_bottom_sheet is the container BottomSheetDialog wraps the content in;
            // matching the parent's height lets the sheet open to full screen.
            val bottomSheet: View = it.findViewById(R.id.design_bottom_sheet)
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val contentView = view ?: return
        // Posting waits for layout, when the content's parent carries the CoordinatorLayout params
        // that hold the behavior.
        contentView.post(Runnable {
            val parent = contentView.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior != null) {
                mBottomSheetBehavior = behavior as BottomSheetBehavior<View>
                mBottomSheetBehavior.isHideable = true
                parent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                // In its collapsed state the sheet shows half the screen height.
                mBottomSheetBehavior.peekHeight = ScreenUtils.getDisplayMetrics().heightPixels / 2
            }
        })
    }

    fun setChapterIndex(position: Int) {
        // position counts in the original order; the list may be shown reversed
        selectIndex = if (isSort) position else chapterList.size - 1 - position
        chapterListAdapter?.setSelectIndex(selectIndex)
        chapterListAdapter?.notifyDataSetChanged()
        viewBinding?.recyclerView?.setSelection(selectIndex)
    }

    fun refreshItems(chapters: List<TxtChapter>) {
        // Refill in place rather than reassigning, so chapterList stays the object passed to the
        // adapter. A reversed list stays reversed.
        chapterList.clear()
        chapterList.addAll(chapters)
        if (!isSort) chapterList.reverse()
        originalChapterList.clear()
        originalChapterList.addAll(chapters)
        chapterListAdapter?.notifyDataSetChanged()
    }

    fun refresh() {
        chapterListAdapter?.notifyDataSetChanged()
    }
    /**
     * A linear scan where the last matching id wins; an unknown id returns 0.
     */
    fun getOriginalPosition(chapterId: String): Int {
        var currentChapterIndex = 0
        originalChapterList.forEachIndexed { index, txtChapter ->
            if (chapterId == txtChapter.id) {
                currentChapterIndex = index
            }
        }
        return currentChapterIndex
    }

    /**
     * Only calls super, so viewBinding and the adapter stay set after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
