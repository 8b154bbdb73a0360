/*
 * Builds the settings-screen binding from a view tree that includes the common navigation bar
 * layout. mapBindings fills ten slots, and the constructor casts them into SettingBinding's
 * fields; the included layout arrives at slot 1 as its own CommonNavigationBarBinding.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to that child.
 * onFieldChange turns a whole-binding change in the child into bit 0x1 of mDirtyFlags.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;

public class SettingBindingImpl extends SettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root at index 0 holds one include named common_navigation_bar, stored at slot 1 and
        // inflated from R.layout.common_navigation_bar.
        sIncludes.setIncludes(0
            , new String[] {"common_navigation_bar"}
            , new int[] {1}
            , new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_userinfo, 2);
        sViewsWithIds.put(R.id.clear_cache, 3);
        sViewsWithIds.put(R.id.cache_num, 4);
        sViewsWithIds.put(R.id.binding_phone, 5);
        sViewsWithIds.put(R.id.phone_num, 6);
        sViewsWithIds.put(R.id.wechat_binding, 7);
        sViewsWithIds.put(R.id.wechat_num, 8);
        sViewsWithIds.put(R.id.quit, 9);
    }
    // pending rebind flags: 0x1 navigation bar changed, 0x2 whole layout
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;


    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the included bar and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, and it matches the single case 0 in
        // onFieldChange. The view arguments follow SettingBinding's parameter order: binding_phone
        // at slot 5 goes first, quit at slot 9 goes second.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (CommonNavigationBarBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            );
        // The root ConstraintLayout is held only here; SettingBinding does not expose it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the whole-layout bit; the child bar is invalidated directly below rather
                // than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included bar counts as pending here even when mDirtyFlags is 0.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bar the same lifecycle owner as this binding.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included navigation bar registered by the superclass.
            case 0 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only a whole-binding change (BindingConstants.ALL_ID) sets the flag. A single-property
        // change returns false.
        if (fieldId == BindingConstants.ALL_ID) {
            synchronized(this) {
                    // OR keeps any bit already pending; for example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the child's bindings run, so hasPendingBindings
        // returns false only once the bar has cleared its own flags too.
        executeBindingsOn(navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
