/*
 * Concrete binding for R.layout.fragment_ranking. mapBindings fills a three-slot array from the
 * LinearLayout root, and the private constructor hands slots 2 and 1 to the superclass as the
 * RecyclerView and the SmartRefreshLayout. Binding state is just the dirtyFlags long, set by
 * invalidateAll and cleared by executeBindings under the instance lock. No view is updated during
 * a pass.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalmelin.lipstick.R;

public class FragmentRankingBindingImpl extends FragmentRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 holds the root, so the mapped ids take slots 1 and 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.smart_refresh, 1);
        viewsWithIds.put(R.id.search_ry, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * 3 is the root slot plus the two mapped ids, and it must grow with viewsWithIds.
     */
    public FragmentRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    /**
     * A slot whose view is not of the cast type throws ClassCastException during construction.
     */
    private FragmentRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The root at slot 0 has its tag cleared before setRootTag records this binding on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until the first executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, which holds from construction until a pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * No fields are observed, so changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
