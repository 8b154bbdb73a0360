/*
 * Concrete binding for R.layout.fragment_search_default. mapBindings collects the ScrollView root
 * and six id-bearing views into a seven-slot array, and the private constructor casts each slot to
 * the type of the superclass parameter it fills. dirtyFlags is the only mutable state:
 * invalidateAll and executeBindings write it under the instance lock, and hasPendingBindings reads
 * it there. No variable or observable field is bound.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.zalmelin.lipstick.R;

public class FragmentSearchDefaultBindingImpl extends FragmentSearchDefaultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the ScrollView root, and ids take slots 1 to 6. tvHot comes from
        // R.id.tv_hot and searchHistoryLayout from R.id.search_history_ll.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_hot, 1);
        viewsWithIds.put(R.id.hot_search, 2);
        viewsWithIds.put(R.id.search_history_ll, 3);
        viewsWithIds.put(R.id.history_title, 4);
        viewsWithIds.put(R.id.delete_history, 5);
        viewsWithIds.put(R.id.history_search, 6);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    /**
     * 7 is slot 0 plus the six mapped ids, the highest slot being 6.
     */
    public FragmentSearchDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    /**
     * Slots reach the superclass as 5, 6, 4, 2, 3, 1 to match its parameter order: deleteHistory,
     * historySearch, historyTitle, hotSearch, searchHistoryLayout, tvHot.
     */
    private FragmentSearchDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.zalmelin.lipstick.widget.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.zalmelin.lipstick.widget.FlowLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The ScrollView at slot 0 is the root. Clearing its tag and calling setRootTag ties root
        // to this binding.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Leaves a pass pending from construction onward.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, and then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until a pass zeroes the flags.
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
     * Returns true for every id, and no value is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Copies then zeroes the flags in one locked step, so hasPendingBindings sees the pass as
     * done.
     */
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Always false, consistent with the local field count of 0 given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long dirtyFlags = -1L;
}
