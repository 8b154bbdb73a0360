/*
 * Shows one mixed list in a RecyclerView: a tag-filter header, book rows, feed-ad rows and an
 * empty-result placeholder. getItemViewType picks a view type from each element's runtime class.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the element
 * back to fill the row. While binding the header, the code reads the shared tagConfig to restore
 * the selected tag and radio button, and it attaches the two listeners passed to the constructor.
 * Elements are read straight from list, so anyone who changes it must notify the adapter.
 */
package com.zalmelin.lipstick.ui.category

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.TagHeaderSelectViewBinding
import com.zalmelin.lipstick.model.Book
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.model.TagConfig
import com.zalmelin.lipstick.widget.AdvertBookView
import com.zalmelin.lipstick.widget.FlowLayout
import com.zalmelin.lipstick.widget.FullBookView
import com.bytedance.sdk.openadsdk.TTFeedAd

class TagAdapter(
        var context: Context,
        var list: ArrayList<Any>,
        var tagConfig: TagConfig,
        var onCheckedChange: RadioGroup.OnCheckedChangeListener,
        var onLabelItemClickListener: FlowLayout.OnLabelItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Padding sizes are converted from dp to pixels once, with the constructor's context. Rows use
     * 16dp at the sides, and book and ad rows add 20dp at the top.
     */
    private val leftPadding: Int = UIUtil.dipToPx(context, 16.0)
    private val topPadding: Int = UIUtil.dipToPx(context, 20.0)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                var view = layoutInflater.inflate(R.layout.full_book_view, viewGroup, false)
                view.setPadding(leftPadding, topPadding, leftPadding, 0)
                holder = TagViewHolder(view)
            }
            2 -> {
                var view = layoutInflater.inflate(R.layout.ad_search_item, viewGroup, false)
                view.setPadding(leftPadding, topPadding, leftPadding, 0)
                holder = AdvertItemViewHolder(view)
            }
            0 -> {
                var tagheadBinding = DataBindingUtil.inflate<TagHeaderSelectViewBinding>(layoutInflater, R.layout.tag_header_select_view, viewGroup, false)
                // The header gets side padding only. It has no top padding, unlike book and ad
                // rows.
                tagheadBinding.root.setPadding(leftPadding, 0, leftPadding, 0)
                holder = HeadViewHolder(tagheadBinding)
            }
            else -> {
                var view = layoutInflater.inflate(R.layout.layout_empty_data, viewGroup, false)
                view.findViewById<TextView>(R.id.message).setText(R.string.empty_search)
                holder = EmptyViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder class decides how the element is cast. The element must match the type that
        // getItemViewType chose, or the cast throws.
        if (viewHolder is HeadViewHolder) {
            updateSelectWindow(viewHolder, list[position])
        } else if (viewHolder is TagAdapter.TagViewHolder) {
            viewHolder.bookItemView.setEventId("tags_book")
            viewHolder.bookItemView.updateView(list[position] as Book)
        } else if (viewHolder is TagAdapter.AdvertItemViewHolder) {
            viewHolder.ad_view.setData(list[position] as TTFeedAd)
        }
        // Position 1 gets the first-row background. Every later position resets to white so that
        // recycled holders lose the first-row shape, and position 0 is left untouched.
        if (position == 1) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_tag_first)
        } else if (position > 1) {
            viewHolder.itemView.setBackgroundResource(R.color.white)
        }
    }

    fun updateSelectWindow(headViewHolder: HeadViewHolder, item: Any) {
        if (item is List<*>) {
            // The elements are assumed to be Tag. The unchecked cast only fails once an element is
            // used as a Tag.
            var tags = item as List<Tag>
            headViewHolder.tagHeaderSelectViewBinding.flowLayout.setTags(tags)
            headViewHolder.tagHeaderSelectViewBinding.flowLayout.setOnLabelClickListener(onLabelItemClickListener)
            headViewHolder.tagHeaderSelectViewBinding.radioGroup.setOnCheckedChangeListener(onCheckedChange)
            // A null sub_module_id selects the first tag. Otherwise setSelectedItem is called for
            // every index whose id matches, and it is not called at all when no tag matches.
            if (tagConfig.sub_module_id == null) {
                headViewHolder.tagHeaderSelectViewBinding.flowLayout.setSelectedItem(0)
            } else {
                for ((i, f) in tags.withIndex()) {
                    if (f._id == tagConfig.sub_module_id) {
                        headViewHolder.tagHeaderSelectViewBinding.flowLayout.setSelectedItem(i)
                    }
                }
            }
            // A fullFlag of 0 maps to serial and 1 maps to end. Null or any other value stays on
            // all; for example, fullFlag = 1 checks R.id.end.
            var click = R.id.all
            if (tagConfig.fullFlag != null) {
                when (tagConfig.fullFlag) {
                    0 -> {
                        click = R.id.serial
                    }
                    1 -> {
                        click = R.id.end
                    }
                }
            }
            // The group listener was attached above, before this check. So checking a button here
            // can notify onCheckedChange during binding.
            headViewHolder.tagHeaderSelectViewBinding.radioGroup.findViewById<RadioButton>(click).isChecked = true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // 0: tag header, 1: book, 2: feed ad, 3: empty placeholder
    override fun getItemViewType(position: Int): Int {
        var item = list[position]
        // The branches are tested in order. Any element that is not a Book, a TTFeedAd or a List,
        // such as a String, falls through to the placeholder type 3.
        return when {
            item is Book -> 1
            item is TTFeedAd -> 2
            item is List<*> -> 0
            else -> 3
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class HeadViewHolder(tagHeaderSelectViewBinding: TagHeaderSelectViewBinding) : RecyclerView.ViewHolder(tagHeaderSelectViewBinding.root) {
        /**
         * The binding is kept so that updateSelectWindow can reach flowLayout and radioGroup
         * directly.
         */
        var tagHeaderSelectViewBinding: TagHeaderSelectViewBinding = tagHeaderSelectViewBinding
    }


    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root view of full_book_view must be a FullBookView, or this cast throws when the
         * holder is created.
         */
        var bookItemView: FullBookView = itemView as FullBookView
    }

    internal inner class AdvertItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root view of ad_search_item must likewise be an AdvertBookView.
         */
        var ad_view: AdvertBookView = itemView as AdvertBookView
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is nullable, so a placeholder layout with no bt view simply gets no click handler.
         */
        var bt: Button? = itemView.findViewById(R.id.bt)

        init {
            bt?.setOnClickListener {
                // This navigates to the /app/main route with position 1. It uses the adapter's
                // context, which the inner class can reach.
                ARouter.getInstance().build("/app/main").withInt("position", 1).navigation(context)
            }
        }
    }

}
