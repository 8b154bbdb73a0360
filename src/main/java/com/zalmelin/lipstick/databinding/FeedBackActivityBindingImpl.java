/*
 * Fills ActivityFeedBackBinding from the inflated feedback layout and drives the included
 * navigation bar along with it. mapBindings fills four slots, and the private constructor hands
 * the navigation binding, edit text and button to the base. navigation is observed as local field
 * 0. Invalidation, pending checks, the lifecycle owner and execution all forward to navigation
 * after this binding updates its own dirty flags under its monitor.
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

/**
 * Binding slots: 0 is the root LinearLayout, 1 the included navigation bar, 2 R.id.edittext, 3
 * R.id.sure_button.
 */
public class FeedBackActivityBindingImpl extends ActivityFeedBackBinding  {

    /**
     * Records that the common_navigation_bar include sits under the root and that its binding goes
     * to slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {1},
            new int[] {R.layout.common_navigation_bar});
        // The id'd views take slots 2 and 3, after the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext, 2);
        sViewsWithIds.put(R.id.sure_button, 3);
    }
    /**
     * The root LinearLayout, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    public FeedBackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the IncludedLayouts size and the highest slot index of 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedBackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which is the navigation binding.
        super(bindingComponent, root, 1
            , (com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root, and setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything, and 0x1 marks a navigation change. With both set
                // the value is 0x3 until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings run.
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
        // The child's pending state counts as this binding's pending state.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the navigation bar's observers share this binding's owner.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, navigation, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.zalmelin.lipstick.databinding.CommonNavigationBarBinding navigation, int fieldId) {
        // Only a whole-binding change of the navigation bar sets bit 0x1 and asks for a rebind.
        // Other field ids return false.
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
        synchronized(this) {
            // The flags are cleared without being read, because nothing here depends on them.
            mDirtyFlags = 0;
        }
        // The navigation bar's pending bindings run after this binding's own work.
        executeBindingsOn(navigation);
    }
}
