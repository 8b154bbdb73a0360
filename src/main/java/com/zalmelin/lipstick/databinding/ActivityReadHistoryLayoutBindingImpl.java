/*
 * Concrete binding for the reading-history layout. It has no variables of its own, and its only
 * binding work is driving the included navigation bar. mapBindings fills five slots: 0 is the root
 * LinearLayout, 1 the plain view, 2 the included bar, 3 the refresh layout and 4 the recycler
 * view. Dirty bit 0x2 marks a full invalidation and 0x1 a change reported by the bar.
 * executeBindings clears both and runs the bar's pending bindings. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the bar too.
 */
package com.zalmelin.lipstick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;

public class ActivityReadHistoryLayoutBindingImpl extends ActivityReadHistoryLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The bar's include sits under the slot-0 root, and its binding takes slot 2, between the
        // ids at 1 and 3. The size 5 matches the count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityReadHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReadHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is observed: the included bar. That is the only id onFieldChange
        // routes.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so later lookups on that view find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the bar too means a full rebind of this layout also refreshes the bar.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty bar alone is enough to report pending work for this binding.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonNavigationBar((com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonNavigationBar(com.zalmelin.lipstick.databinding.CommonNavigationBarBinding CommonNavigationBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BindingConstants.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Runs the bar binding's pending work as part of this binding's pass.
        executeBindingsOn(navigation);
    }
}
