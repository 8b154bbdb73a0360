/*
 * Concrete binding for full_book_item. At construction it walks the inflated tree once with
 * mapBindings, casts each found view into the argument order that FullBookItemBinding expects, and
 * registers itself on the root. Because nothing is bound or observed, the rebind cycle only
 * toggles one dirty bit: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it, each under the instance lock.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.GradientTextView;

public class FullBookItemBindingImpl extends FullBookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover, 1);
        sViewsWithIds.put(R.id.num, 2);
        sViewsWithIds.put(R.id.book_name, 3);
        sViewsWithIds.put(R.id.author_name, 4);
        sViewsWithIds.put(R.id.is_end, 5);
        sViewsWithIds.put(R.id.tags, 6);
        sViewsWithIds.put(R.id.book_summary, 7);
    }
    

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs. After that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1;

    public FullBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at slot 0 plus seven mapped ids. A new id put at slot 8
        // would fall outside the array unless this count grows too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FullBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds. For example, R.id.author_name maps to 4, so bindings[4]
        // becomes authorName, and bindings[0] is the root passed as rootLayout. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (com.zalmelin.lipstick.widget.roundedimageview.RoundedImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (GradientTextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the layout's marker tag on the root before setRootTag stores this binding against
        // the root view, where DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a flag set while a pass
        // runs is not lost between the read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and true
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count is 0, so no observed field exists and a change never asks for
            // a rebind.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step. With no expressions, the pass has no view
        // updates to apply. For example, flags 0x1 become 0, so hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
