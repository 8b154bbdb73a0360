/*
 * Concrete binding for the layout behind FragmentTrendingBinding, which holds a search region, a
 * title, a search EditText, a SmartRefreshLayout and a RecyclerView. mapBindings fills six slots,
 * with 0 as the root RelativeLayout and 1 to 5 as the id views. The constructor passes them to the
 * parent, then clears the root's marker tag and registers this binding on the root view. Nothing
 * is bound to data, so the dirty-flag methods only track whether invalidateAll has run since the
 * last executeBindings.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrendingFragmentBindingImpl extends FragmentTrendingBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // layout view ids and their slots in the bindings array
    static {
        // Each id's index must match the cast in the private constructor. For example,
        // search_et_pull maps to slot 3, which is cast to EditText.
        sViewsWithIds.put(R.id.search_region, 1);
        sViewsWithIds.put(R.id.trending_title, 2);
        sViewsWithIds.put(R.id.search_et_pull, 3);
        sViewsWithIds.put(R.id.smart_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;
    public TrendingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrendingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the list from slot 5, the EditText from
        // 3, the search region from 1, the refresh layout from 4 and the title from 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that binding the same root again can return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline. As a result,
        // several invalidateAll calls before the pass collapse into one run.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
