/*
 * Fills ReadTypeBinding's six fields from a seven-slot map of the view tree and keeps the root,
 * slot 0, privately. sIncludes is null and there are no local fields. After construction the dirty
 * mask is therefore 0x1 or 0: invalidateAll sets it, and executeBindings clears it.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalmelin.lipstick.R;

public class ReadTypeBindingImpl extends ReadTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow the order one, two, three, with each layout before its image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_one, 1);
        sViewsWithIds.put(R.id.type_one_image, 2);
        sViewsWithIds.put(R.id.type_two, 3);
        sViewsWithIds.put(R.id.type_two_image, 4);
        sViewsWithIds.put(R.id.type_three, 5);
        sViewsWithIds.put(R.id.type_three_image, 6);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public ReadTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReadTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and superclass parameter order coincide, 1 through 6.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            );
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observed fields, so nothing requests a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag; there are no bound expressions to apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
