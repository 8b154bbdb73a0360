/*
 * Builds the tag-screen binding from a view tree with two includes, the common navigation bar and
 * the tag header selector, each bound as its own child binding. mapBindings fills twelve slots.
 * The constructor passes ten of them to TagBinding in its parameter order and keeps the root and
 * the filter layout privately. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding, then on both children. onFieldChange maps a
 * whole-binding change in the header to bit 0x1 and one in the bar to bit 0x2.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagBindingImpl extends TagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root at index 0 holds the navigation bar at slot 2.
        sIncludes.setIncludes(0
            , new String[] {"common_navigation_bar"}
            , new int[] {2}
            , new int[] {R.layout.common_navigation_bar});
        // The view at slot 1, the filter layout, holds the tag header at slot 3.
        sIncludes.setIncludes(1
            , new String[] {"tag_header_select_view"}
            , new int[] {3}
            , new int[] {R.layout.tag_header_select_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 4);
        sViewsWithIds.put(R.id.filter_title, 5);
        sViewsWithIds.put(R.id.key, 6);
        sViewsWithIds.put(R.id.hot, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.collect, 9);
        // R.id.filter at slot 10 becomes filterTitle, a TextView. R.id.filter_title at slot 5
        // becomes filterTitleLayout, a RelativeLayout.
        sViewsWithIds.put(R.id.filter, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // pending rebind flags: 0x1 tag header changed, 0x2 navigation bar changed, 0x4 whole layout
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final RelativeLayout filterLayout;


    public TagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the filter layout, two includes and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 is the tag header and 1 is the bar, matching onFieldChange.
        // Views follow TagBinding's parameter order: collect at slot 9 goes first, time at slot 8
        // goes last.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[9]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[6]
            , (CommonNavigationBarBinding) bindings[2]
            , (RecyclerView) bindings[11]
            , (TagHeaderSelectViewBinding) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (RadioButton) bindings[8]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The filter layout has no entry in sViewsWithIds; it holds slot 1 as the parent named in
        // the second include entry.
        this.filterLayout = (RelativeLayout) bindings[1];
        this.filterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the whole-layout bit; both children are invalidated directly below instead
                // of through bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        tagHeaderSelectView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks go in order, own flags, then the bar, then the header, and the first pending one
        // returns true.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        if (tagHeaderSelectView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
        tagHeaderSelectView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The tag header was registered second in TagBinding's constructor, yet it is
                // local field 0 here.
                return onChangeTagHeaderSelectView((TagHeaderSelectViewBinding) object, fieldId);
            case 1 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagHeaderSelectView(TagHeaderSelectViewBinding TagHeaderSelectView, int fieldId) {
        // Only a whole-binding change (BindingConstants.ALL_ID) marks 0x1. Other changes return
        // false.
        if (fieldId == BindingConstants.ALL_ID) {
            synchronized(this) {
                    // OR keeps other bits: a bar change followed by a header change gives 0x2 |
                    // 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only a whole-binding change (BindingConstants.ALL_ID) marks 0x2.
        if (fieldId == BindingConstants.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the bar's bindings run before the header's.
        executeBindingsOn(navigationBar);
        executeBindingsOn(tagHeaderSelectView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
