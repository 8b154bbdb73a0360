/*
 * Shows a trending feed in a RecyclerView, built from one mixed list in which an item's index
 * chooses its section. Header, banner, three recommendation blocks, an ad slot and tag cells each
 * get their own section. getItemViewType turns each index into a view type, and onCreateViewHolder
 * maps that type to a layout and holder class. onBindViewHolder then sends each holder to a bind
 * helper that reads the item at the same index. Every click handler shares the adapter's context
 * for ARouter navigation and Analytics events. When the RecyclerView uses a GridLayoutManager,
 * onAttachedToRecyclerView also installs a span lookup so that tag cells can sit side by side.
 */
package com.zalmelin.lipstick.ui.trending

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.zalmelin.common.util.DensityUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AdHelper
import com.zalmelin.lipstick.databinding.FragmentTrendingCBinding
import com.zalmelin.lipstick.databinding.FragmentTrendingHotBinding
import com.zalmelin.lipstick.databinding.FragmentTrendingPeopleBinding
import com.zalmelin.lipstick.databinding.TrendingHeadBinding
import com.zalmelin.lipstick.model.BannerModel
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.model.TrendingItemBean
import com.zalmelin.lipstick.plugin.Analytics
import com.zalmelin.lipstick.plugin.RouteHelper
import com.zalmelin.lipstick.util.BannerImageLoader
import com.zalmelin.lipstick.util.RouterPathHelper
import com.zalmelin.lipstick.widget.BookItemView
import com.zalmelin.lipstick.widget.FullBookView
import com.zalmelin.lipstick.widget.TagItemView
import com.youth.banner.Banner

/**
 * The list is read by position on every call, so the order of its entries decides which section
 * each entry becomes; getItemCount reports its size directly.
 */
class TrendingAdapter(var context: Context, var list: MutableList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Made once from the constructor's context and reused for every inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Because getItemViewType returns the position for non-tag items, types 0 to 6 are the
        // fixed slots at list indices 0 to 6; for example, index 2 builds the hot block. Type 7 is
        // shared by every Tag item, and any other type gets an empty placeholder View.
        when (viewType) {
            0 -> {
                val headBinding = DataBindingUtil.inflate<TrendingHeadBinding>(layoutInflater, R.layout.trending_head, viewGroup, false)
                holder = HeaderViewHolder(headBinding)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.fragment_trending_banner, viewGroup, false)
                holder = BannerViewHolder(view)
            }
            2 -> {
                val hotBinding = DataBindingUtil.inflate<FragmentTrendingHotBinding>(layoutInflater, R.layout.fragment_trending_hot, viewGroup, false)
                holder = ARecommendViewHolder(hotBinding)
            }
            3 -> {
                val view = layoutInflater.inflate(R.layout.ad_layout, viewGroup, false)
                holder = AdvertRecommendViewHolder(view)
            }
            4 -> {
                val peopleBinding = DataBindingUtil.inflate<FragmentTrendingPeopleBinding>(layoutInflater, R.layout.fragment_trending_people, viewGroup, false)
                holder = BRecommendViewHolder(peopleBinding)
            }
            5 -> {
                val cBinding = DataBindingUtil.inflate<FragmentTrendingCBinding>(layoutInflater, R.layout.fragment_trending_c, viewGroup, false)
                // Types 5 and 6 inflate the same layout and differ only in this label, which later
                // becomes the "type" extra and the analytics label for that block.
                holder = CRecommendViewHolder(cBinding, "3")
            }
            6 -> {
                val cBinding = DataBindingUtil.inflate<FragmentTrendingCBinding>(layoutInflater, R.layout.fragment_trending_c, viewGroup, false)
                holder = CRecommendViewHolder(cBinding, "4")
            }
            7 -> {
                val view = TagItemView(context)
                holder = TagViewHolder(view)
            }
            else -> {
                val view = View(context)
                // A bare anonymous holder, which onBindViewHolder matches against none of its
                // branches, so nothing is bound into it.
                holder = object : RecyclerView.ViewHolder(view) {}
            }
        }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // tags share a row two by two, every other item spans the full width
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup asks getItemViewType, so it follows the same index rule: a Tag
                    // item returns 1 and any other item returns 2.
                    return if (getItemViewType(position) != 7) 2 else 1
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item is fetched before dispatch, but the header and advert branches never read it.
        val item = list[position]
        if (viewHolder is HeaderViewHolder) {
            // The header item carries no data; binding only wires three navigation targets, and
            // two of them also log an Analytics event.
            viewHolder.trendingHeadBinding.rankingView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/app/ranking").navigation(context)
                    Analytics.onEvent(context, "trending_ranking")
                }
            })
            viewHolder.trendingHeadBinding.categoryView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/app/category").navigation(context)
                    Analytics.onEvent(context, "trending_tags")

                }
            })
            viewHolder.trendingHeadBinding.giftView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Opens the main route with an int extra "position" of 2 and, unlike the other
                    // two header buttons, logs no event.
                    ARouter.getInstance().build("/app/main").withInt("position", 2).navigation(context)
                }
            })
        } else if (viewHolder is BannerViewHolder) {
            // A new BannerImageLoader is set on each bind, before bindBanner supplies the images.
            viewHolder.banner.setImageLoader(BannerImageLoader())
            bindBanner(viewHolder, item)
        } else if (viewHolder is ARecommendViewHolder) {
            bindARecommend(viewHolder, list[position])
        } else if (viewHolder is BRecommendViewHolder) {
            bindBRecommend(viewHolder, item)
        } else if (viewHolder is CRecommendViewHolder) {
            bindCRecommend(viewHolder, item, viewHolder.label)
        } else if (viewHolder is AdvertRecommendViewHolder) {
            val itemView = viewHolder.itemView
            // The cast needs the item view's params to be RecyclerView.LayoutParams, which the
            // RecyclerView assigns once it has added the view.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.setMargins(DensityUtil.dp2px(16f), 0, DensityUtil.dp2px(16f), 0)
            viewHolder.itemView.layoutParams = params
            // The ad is loaded into the holder's root view, which is why itemView is cast to
            // ViewGroup here.
            AdHelper.loadBannerAd(context, viewHolder.itemView as ViewGroup, 0, "YOUR_AD_SLOT_ID")
        } else if (viewHolder is TagViewHolder) {
            bindTag(viewHolder, item)
        }
    }

    // tags share one view type, every other item uses its position as its own type
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is Tag) 7 else position
    }

    inner class HeaderViewHolder(var trendingHeadBinding: TrendingHeadBinding) : RecyclerView.ViewHolder(trendingHeadBinding.root)

    /**
     * Looks up the Banner widget once when the holder is created, so each bind can reuse it.
     */
    internal inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner

        init {
            banner = itemView.findViewById(R.id.banner)
        }
    }

    internal inner class ARecommendViewHolder(var fragmentTrendingBinding: FragmentTrendingHotBinding) : RecyclerView.ViewHolder(fragmentTrendingBinding.root)

    internal inner class BRecommendViewHolder(var fragmentTrendingPeopleBinding: FragmentTrendingPeopleBinding) : RecyclerView.ViewHolder(fragmentTrendingPeopleBinding.root)

    /**
     * Carries the label chosen in onCreateViewHolder, so the bind step can tell the two blocks
     * built from this layout apart.
     */
    internal inner class CRecommendViewHolder(var fragmentTrendingCBinding: FragmentTrendingCBinding, var label: String) : RecyclerView.ViewHolder(fragmentTrendingCBinding.root)

    internal inner class AdvertRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal inner class TagViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var tagItemView: TagItemView

        init {
            // The cast holds because onCreateViewHolder only builds this holder around a
            // TagItemView.
            tagItemView = view as TagItemView
        }
    }

    /**
     * Expects the item at this index to be a list of BannerModel. Any exception thrown inside the
     * try, such as a failed cast or a missing indicator view, is caught and dropped, so the rest
     * of the setup is skipped.
     */
    private fun bindBanner(holder: BannerViewHolder, item: Any?) {
        try {
            val banners = item as MutableList<BannerModel>
            holder.banner.setImages(banners)
            // Calling start only after setImages means the banner begins cycling with its images
            // already in place.
            holder.banner.setIndicatorGravity(7)
            holder.banner.start()
            val view = holder.banner.findViewById<View>(R.id.circleIndicator)
            // Adds 20 pixels to the indicator's right padding and keeps its other three paddings
            // as they were.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight + 20, view.paddingBottom)
            holder.banner.setOnBannerListener(object : com.youth.banner.listener.OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    // The click position indexes the same banners list that was handed to
                    // setImages, so a tap on image 1 routes to banners[1].
                    val banner = banners[position]
                    RouteHelper.route(RouterPathHelper.parseRoute(banner.getClick_url()))
                    // The event tag is built from the position, so a tap on image 2 sends
                    // "banner2".
                    Analytics.onEvent(context,"trending_banner","banner$position")

                }

            })
        } catch (ignored: Exception) {
        }

    }

    /**
     * An item that is not a Tag is skipped, which leaves whatever the view showed before.
     */
    private fun bindTag(holder: TagViewHolder, item: Any) {
        if (item is Tag) {
            // The view fills the width and wraps its height.
            holder.tagItemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The event id is set before updateView receives the tag.
            holder.tagItemView.setEventId("trending_rectag")
            holder.tagItemView.updateView(item)
        }
    }

    /**
     * The same binder serves both C blocks; the label ("3" or "4") travels into the more-button
     * route and into every book view's event label.
     */
    private fun bindCRecommend(holder: CRecommendViewHolder, item: Any, label: String) {
        if (item is TrendingItemBean) {
            holder.fragmentTrendingCBinding.hotTitle.setText(item.getName())
            holder.fragmentTrendingCBinding.more.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Opens the list route with the block's label as "type" and the item's id and
                    // name as extras. The lambda captures item, so the button always opens the
                    // entry bound most recently.
                    ARouter.getInstance().build("/app/more").withString("type", label).withInt("id", item.get_id())
                            .withString("title", item.getName()).navigation(context)
                    onEvent("trending_rec", label, "更多")

                }
            })
            // The large view shows book 0 and the four small views show books 1 to 4. With fewer
            // books, or none, getOrNull passes null, so with three books book2 and book3 get null.
            holder.fragmentTrendingCBinding.fullBook.updateView(item.getBooks()?.getOrNull(0))
            holder.fragmentTrendingCBinding.book0.updateView(item.getBooks()?.getOrNull(1))
            holder.fragmentTrendingCBinding.book1.updateView(item.getBooks()?.getOrNull(2))
            holder.fragmentTrendingCBinding.book2.updateView(item.getBooks()?.getOrNull(3))
            holder.fragmentTrendingCBinding.book3.updateView(item.getBooks()?.getOrNull(4))

            // Only the four small views go through setupBookView. The large view gets the same
            // event id, label and params set one by one below.
            setupBookView(holder.fragmentTrendingCBinding.book0, label)
            setupBookView(holder.fragmentTrendingCBinding.book1, label)
            setupBookView(holder.fragmentTrendingCBinding.book2, label)
            setupBookView(holder.fragmentTrendingCBinding.book3, label)
            holder.fragmentTrendingCBinding.fullBook.setEventId("trending_rec")
            holder.fragmentTrendingCBinding.fullBook.setLabel(label)
            holder.fragmentTrendingCBinding.fullBook.setParams("书籍")
        }
    }

    /**
     * Same shape as the C blocks, but with four small book views, no large one, and the fixed type
     * and label "2".
     */
    private fun bindBRecommend(holder: BRecommendViewHolder, item: Any) {
        if (item is TrendingItemBean) {
            holder.fragmentTrendingPeopleBinding.hotTitle.setText(item.getName())
            holder.fragmentTrendingPeopleBinding.more.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/app/more").withString("type", "2")
                            .withInt("id", item.get_id())
                            .withString("title", item.getName()).navigation(context)
                    onEvent("trending_rec", "2", "更多")

                }
            })
            holder.fragmentTrendingPeopleBinding.book0.updateView(item.getBooks()?.getOrNull(0))
            holder.fragmentTrendingPeopleBinding.book1.updateView(item.getBooks()?.getOrNull(1))
            holder.fragmentTrendingPeopleBinding.book2.updateView(item.getBooks()?.getOrNull(2))
            holder.fragmentTrendingPeopleBinding.book3.updateView(item.getBooks()?.getOrNull(3))

            setupBookView(holder.fragmentTrendingPeopleBinding.book0, "2")
            setupBookView(holder.fragmentTrendingPeopleBinding.book1, "2")
            setupBookView(holder.fragmentTrendingPeopleBinding.book2, "2")
            setupBookView(holder.fragmentTrendingPeopleBinding.book3, "2")
        }
    }

    /**
     * Gives a small book view the shared event id "trending_rec", the block's label and the fixed
     * params string, all used for its analytics.
     */
    private fun setupBookView(bookView: BookItemView, label: String) {
        bookView.setEventId("trending_rec")
        bookView.setLabel(label)
        bookView.setParams("书籍")
    }

    /**
     * Builds its book views at bind time instead of from fixed slots, and marks the more button
     * and the books with type and label "1".
     */
    private fun bindARecommend(holder: ARecommendViewHolder, item: Any) {
        if (item is TrendingItemBean) {
            holder.fragmentTrendingBinding.hotTitle.setText(item.getName())
            holder.fragmentTrendingBinding.more.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/app/more").withString("type", "1")
                            .withInt("id", item.get_id())
                            .withString("title", item.getName()).navigation(context)
                    onEvent("trending_rec", "1", "更多")

                }
            })

            // This one params object, with its 20dp bottom margin, is passed to every addView call
            // in the loop below.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, DensityUtil.dp2px(20f))
            // Clearing first matters because a recycled holder still holds the views from its last
            // bind; without this, each rebind would stack more books.
            holder.fragmentTrendingBinding.hotContent.removeAllViews()
            if (item.getBooks() != null) {
                // at most four books are shown in this section
                val dataSource = if (item.getBooks().size > 4) {
                    item.getBooks().subList(0, 4)
                } else {
                    item.getBooks()
                }
                for (book in dataSource) {
                    // A new FullBookView is created for each book on every bind; none are reused
                    // from the cleared container.
                    val fullBookView = FullBookView(context)
                    fullBookView.setEventId("trending_rec")
                    fullBookView.setLabel("1")
                    fullBookView.setParams("书籍")
                    fullBookView.updateView(book)
                    holder.fragmentTrendingBinding.hotContent.addView(fullBookView, params)
                }
            }


        }
    }


    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Passes the event id, label and extra string straight to Analytics.onEventWithType, together
     * with the adapter's context.
     */
    fun onEvent(id: String, label: String, parms: String) {
        Analytics.onEventWithType(context, id, label, parms)
    }
}
