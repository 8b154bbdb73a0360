/*
 * Concrete binding for the about screen: it maps the inflated tree into twelve slots, passes them
 * to the abstract superclass and keeps the included navigation bar rebound with it. No variables
 * are bound, so rebinding only clears the flags and forwards to the navigation binding. Bit 0x1
 * marks a navigation change and 0x2 a full invalidation, both kept under this object's lock.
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
 * Binding slots: 0 is the root LinearLayout, 1 the included navigation bar, 2 to 11 the views by
 * id. The superclass takes them in its own order: content, copyright, subtitle, title, logo, bar,
 * version, website, footer, then the two agreements.
 */
public class ActivityAboutBindingImpl extends ActivityAboutUsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Registers the common_navigation_bar include inside root slot 0, so mapBindings puts its
        // binding, not its view, in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {1},
            new int[] {R.layout.common_navigation_bar});
        // Keys are view ids in the layout and values are slot indexes; each id found goes to its
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.version, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.website_view, 7);
        sViewsWithIds.put(R.id.copyright_view, 8);
        sViewsWithIds.put(R.id.footer_view, 9);
        sViewsWithIds.put(R.id.user_agreement, 10);
        sViewsWithIds.put(R.id.privacy_agreement, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, all bits set, so every binding counts as pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-slot array the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the navigation binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapped, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the full bit, dropping a pending navigation bit, since
                // everything is rebound anyway.
                mDirtyFlags = 0x2L;
        }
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.zalmelin.lipstick.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.zalmelin.lipstick.databinding.CommonNavigationBarBinding navigation, int fieldId) {
        // Only a whole-binding change, ALL_ID, marks bit 0x1; any other field id returns false.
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
            // Flags are cleared before the child is rebound, so a change raised during that pass
            // marks a new pending rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigation);
    }
}
