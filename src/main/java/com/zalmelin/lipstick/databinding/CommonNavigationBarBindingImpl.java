/*
 * Concrete navigation bar binding: it maps the root and three id'd views once, passes them to the
 * parent constructor and keeps one dirty flag. It has no variables or observed fields, so its work
 * is only setting and clearing that flag. A parent binding such as the category screen drives it
 * through invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalmelin.lipstick.R;

/**
 * Binding slots: 0 is the root RelativeLayout (navigationLayout), 1 the back image, 2 the title
 * and 3 the right image.
 */
public class CommonNavigationBarBindingImpl extends CommonNavigationBarBinding  {

    /**
     * Null because the bar includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_image, 3);
    }
    private long mDirtyFlags = -1;
    public CommonNavigationBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus back, title and right image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonNavigationBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is used directly as navigationLayout, so no separate root field
        // is kept as in the item bindings.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on it.
        this.navigationLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Parents call this from their own invalidateAll, so the bar is marked dirty
                // whenever its parent is.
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
        // There are no variables; the argument is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; clearing the flag makes hasPendingBindings report false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
