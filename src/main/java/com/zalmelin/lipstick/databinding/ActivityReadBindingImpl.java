/*
 * Concrete binding for the reading screen. It has no variables, observed fields or included
 * layouts, so its binding pass updates no views. The static id table assigns seventeen ids to
 * slots. mapBindings collects those views plus the root into an eighteen-slot array, and the
 * private constructor casts each slot to the type the parent constructor expects. A single dirty
 * bit is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports
 * whether the mask is non-zero.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelin.lipstick.R;

public class ActivityReadBindingImpl extends ActivityReadBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives null for includes.
        sIncludes = null;
        // Ids map to slots 1 to 17. Slot 0 is the root LinearLayout, so mapBindings needs 18
        // entries: 1 root plus 17 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_pv_page, 1);
        sViewsWithIds.put(R.id.read_tv_page_tip, 2);
        sViewsWithIds.put(R.id.read_abl_top_menu, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.read_tv_brief, 5);
        sViewsWithIds.put(R.id.read_tv_community, 6);
        sViewsWithIds.put(R.id.read_ll_bottom_menu, 7);
        sViewsWithIds.put(R.id.read_tv_pre_chapter, 8);
        sViewsWithIds.put(R.id.read_sb_chapter_progress, 9);
        sViewsWithIds.put(R.id.read_tv_next_chapter, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.read_tv_category, 12);
        sViewsWithIds.put(R.id.read_tv_night_mode, 13);
        sViewsWithIds.put(R.id.read_tv_setting, 14);
        sViewsWithIds.put(R.id.read_tv_title, 15);
        sViewsWithIds.put(R.id.read_tv_bottom_title, 16);
        sViewsWithIds.put(R.id.read_tv_hint, 17);
    }

    public ActivityReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalmelin.lipstick.read.page.PageView) bindings[1]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag on the slot-0 root layout once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer right after the super call, before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
