/*
 * Shows category tags in a two-column grid under a navigation bar with a back button. The adapter
 * is built over listTag. showData refills that same list in place and then tells the adapter to
 * redraw. Because of this, the list object handed to CategoryAdapter has to stay the one the
 * activity fills.
 */
package com.zalmelin.lipstick.ui.category

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalmelin.common.base.BaseActivity
import com.zalmelin.common.skinloader.util.UIUtil
import com.zalmelin.common.util.StatusBarUtil
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.databinding.ActivityCategoryBinding
import com.zalmelin.lipstick.model.Tag
import com.zalmelin.lipstick.ui.category.mvp.CategoryContract
import com.zalmelin.lipstick.ui.category.mvp.CategoryPresenter
import com.zalmelin.lipstick.widget.SpacingItemDecoration

@Route(path = "/app/category")
class CategoryActivity : BaseActivity<CategoryPresenter, ActivityCategoryBinding>(), CategoryContract.IView<Tag> {

    override val contentId: Int
        get() = R.layout.activity_category

    lateinit var categoryAdapter: CategoryAdapter

    /**
     * This list is shared with categoryAdapter. Clear and refill it rather than reassigning it,
     * because reassigning would leave the adapter holding the earlier list object.
     */
    var listTag: ArrayList<Tag> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this,resources.getColor(R.color.color_f7f8f9))
        mViewBinding.navigationBar.navigationLayout.setBackgroundResource(R.color.color_f7f8f9)
        mViewBinding.navigationBar.title.setText(R.string.category)

        mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The 12 dp spacing is converted to pixels for the screen density before it is given to
        // the decoration.
        mViewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(UIUtil.dipToPx(this, 12.0)))
        // categoryAdapter is lateinit and is only set here, so showData depends on this having
        // already run.
        categoryAdapter = CategoryAdapter(this, listTag)
        mViewBinding.recyclerView.adapter = categoryAdapter

        mViewBinding.navigationBar.back.setOnClickListener { this@CategoryActivity.finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Observation is registered before data is requested. Reversing the two calls could let a
        // fast result arrive with nothing observing it.
        mPresenter.observerData()
        mPresenter.getCategoryData()
    }


    override fun showData(categoryList: List<Tag>?) {
        // A null list empties the grid, because the old tags are removed and nothing is added. For
        // example, null arriving after 8 tags leaves 0.
        listTag.clear()
        categoryList?.let {
            listTag.addAll(it)
        }
        // A full refresh is used because both the size and the contents of the list may have
        // changed.
        categoryAdapter.notifyDataSetChanged()
    }
}
