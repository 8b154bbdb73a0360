/*
 * Fills DialogReadSettingBinding from the inflated dialog_read_setting tree and ties the included
 * page-turn binding into its rebind cycle. mapBindings fills a nine-slot array holding the root,
 * the included ReadTypeBinding and seven id'd views. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to readType. readType is also watched as local field 0, so
 * a full change in it sets a dirty bit here. All flag updates are made under this object's
 * monitor.
 */
package com.zalmelin.lipstick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;

/**
 * Binding for dialog_read_setting. Slot 1 is the included widget_read_type_layout, the only
 * observed local field.
 */
public class DialogReadSettingBindingImpl extends DialogReadSettingBinding {

    /**
     * Records where include tags sit and which slot receives each included binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the root (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"widget_read_type_layout"},
            new int[] {1},
            new int[] {R.layout.widget_read_type_layout});
        // The ids map to slots 2 to 8, after the include in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightness, 2);
        sViewsWithIds.put(R.id.auto_brightness, 3);
        sViewsWithIds.put(R.id.font_minus, 4);
        sViewsWithIds.put(R.id.font_size, 5);
        sViewsWithIds.put(R.id.font_plus, 6);
        sViewsWithIds.put(R.id.bg_white, 7);
        sViewsWithIds.put(R.id.bg_green, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;

    public DialogReadSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogReadSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the readType binding that onFieldChange
        // watches. The casts follow the base parameter order, so the CheckBox from slot 3 comes
        // first and the include from slot 1 comes last.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (SeekBar) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ReadTypeBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 is set by onChangeReadType. After
                // invalidateAll followed by a readType change the flags are 0x3, and
                // executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both bind on the next pass.
        readType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own flags are 0.
        if (readType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's observers follow the same lifecycle.
        readType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is readType. Any other index is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReadType((ReadTypeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the framework for a rebind. Only the whole-binding change does that;
     * every other field id returns false and leaves the flags alone.
     */
    private boolean onChangeReadType(ReadTypeBinding ReadType, int fieldId) {
        // field id 0 (BindingConstants.ALL_ID) means the whole included binding changed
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
            // The flags are cleared without being read, since no expression here uses them.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own work, outside the lock.
        executeBindingsOn(readType);
    }
}
