/*
 * Maps the dialog_select_icon tree into DialogSelectIconBinding and runs a rebind cycle that has
 * nothing to bind. mapBindings fills six slots, and the private constructor reorders them into the
 * base parameter order. A single dirty bit, guarded by this object's monitor, tracks whether
 * executeBindings is still due.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Binding for dialog_select_icon with no variables and no observed fields.
 */
public class DialogSelectIconBindingImpl extends DialogSelectIconBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the id'd views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        // The four icons take slots 1 to 4 in order, and cancel takes slot 5.
        sViewsWithIds.put(R.id.icon_0, 1);
        sViewsWithIds.put(R.id.icon_1, 2);
        sViewsWithIds.put(R.id.icon_2, 3);
        sViewsWithIds.put(R.id.icon_3, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    public DialogSelectIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. cancel from slot 5 is passed first to match the base parameter
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag, then setRootTag links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first invalidation sets the flag and schedules one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays pending until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the lock.
            mDirtyFlags = 0;
        }
    }
}
