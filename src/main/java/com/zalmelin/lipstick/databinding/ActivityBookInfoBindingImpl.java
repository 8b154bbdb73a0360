/*
 * Fills the book detail layout's binding fields, declared in BookDetailLayoutBinding, from a
 * 24-slot map of the inflated view tree. The constructor passes 21 of the slots to the superclass
 * in that superclass's parameter order. It keeps the root and two containers that have no entry in
 * sViewsWithIds as private fields, then marks everything dirty. Rebinding uses a two-bit mask. A
 * whole change reported for the inherited headerBinding sets 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the mask before rebinding headerBinding.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmelin.common.widget.tagview.TagCloudLayout;
import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView;

public class ActivityBookInfoBindingImpl extends BookDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 to 2 are the root and two containers, 3 and 5 to 23 come from ids, and 4
        // holds the navigation bar include, which sits inside slot 1's view.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] {"common_navigation_bar"}, new int[] {4}, new int[] {R.layout.common_navigation_bar});
        // Slots 0, 1, 2 and 4 are missing from this map because they are filled by tag or by the
        // include, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset, 3);
        sViewsWithIds.put(R.id.bookInfoTxt_all, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.book_cover, 7);
        sViewsWithIds.put(R.id.book_title, 8);
        sViewsWithIds.put(R.id.author_name, 9);
        sViewsWithIds.put(R.id.state_text, 10);
        sViewsWithIds.put(R.id.label_view, 11);
        sViewsWithIds.put(R.id.rl_bookInfo, 12);
        sViewsWithIds.put(R.id.bookInfoTxt, 13);
        sViewsWithIds.put(R.id.iv_showall, 14);
        sViewsWithIds.put(R.id.state_text2, 15);
        sViewsWithIds.put(R.id.recyclerView_chapter, 16);
        sViewsWithIds.put(R.id.advert_view, 17);
        sViewsWithIds.put(R.id.listview_like, 18);
        sViewsWithIds.put(R.id.listview_tuijian, 19);
        sViewsWithIds.put(R.id.copyright, 20);
        sViewsWithIds.put(R.id.read, 21);
        sViewsWithIds.put(R.id.add_shelf, 22);
        sViewsWithIds.put(R.id.share, 23);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final LinearLayout bookInfoLayout;
    @NonNull
    private final RelativeLayout innerLayout;

    public ActivityBookInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 here must equal the size given to IncludedLayouts, or slots will be missing or
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBookInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order: slot 22 goes first and
        // slot 4, the navigation bar, goes thirteenth. localFieldCount 1 gives the include local
        // field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[22]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[9]
            , (RoundedImageView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[14]
            , (TagCloudLayout) bindings[11]
            , (GridView) bindings[18]
            , (GridView) bindings[19]
            , (CommonNavigationBarBinding) bindings[4]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[16]
            , (View) bindings[3]
            , (RelativeLayout) bindings[12]
            , (ScrollView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            );
        this.root = (RelativeLayout) bindings[0];
        // Each of the three privately kept views has its tag cleared after mapBindings has read
        // it.
        this.root.setTag(null);
        // Slots 1 and 2 are not handed to the superclass, so they are reachable only through these
        // private fields.
        this.bookInfoLayout = (LinearLayout) bindings[1];
        this.bookInfoLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[2];
        this.innerLayout.setTag(null);
        // Registers this binding on the root view for later lookup by DataBindingUtil.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // headerBinding is inherited; a full invalidate is passed on to it so the header refreshes
        // too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in headerBinding also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps headerBinding on the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonNavigationBar((CommonNavigationBarBinding) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * The parameter shadows the inherited headerBinding field; only fieldId is read.
     */
    private boolean onChangeCommonNavigationBar(CommonNavigationBarBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case BindingConstants.ALL_ID:
            {
                synchronized(this) {
                    // Flag 0 records a whole change in the header binding.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped under the lock, so bits set after this point wait for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.headerBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
