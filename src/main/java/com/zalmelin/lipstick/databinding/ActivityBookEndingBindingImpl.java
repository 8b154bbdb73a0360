/*
 * Fills ActivityBookEndingBinding's fields from an inflated view tree and keeps the included
 * navigation bar's rebinding in step with this one. The constructor maps tagged views into an
 * eight-slot array and hands the slots to the superclass. It then stores this binding on the root
 * and marks everything dirty. A change reported by the navigation bar sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears the mask and then rebinds the navigation bar; it
 * makes no view updates of its own.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.BindingConstants;
import com.zalmelin.lipstick.R;

public class ActivityBookEndingBindingImpl extends ActivityBookEndingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included navigation bar and 2 to 7 the id-mapped views
        // below. The include sits inside slot 0's view, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"common_navigation_bar"}, new int[] {1}, new int[] {R.layout.common_navigation_bar});
        // Maps each view id to its slot, so mapBindings can place views it finds by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ending_layout, 2);
        sViewsWithIds.put(R.id.end_cover, 3);
        sViewsWithIds.put(R.id.book_ending, 4);
        sViewsWithIds.put(R.id.book_ending_content, 5);
        sViewsWithIds.put(R.id.grid_layout, 6);
        sViewsWithIds.put(R.id.listview_tuijian, 7);
    }
    // views
    @NonNull
    private final RelativeLayout root;

    public ActivityBookEndingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because the superclass call needs
        // the slots it returns; the count 8 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBookEndingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the navigation bar, which onFieldChange
        // handles. Each slot is cast to a declared type, so moving a view in the layout breaks
        // these casts.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (GridView) bindings[7]
            , (CommonNavigationBarBinding) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.root.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set every bit; it replaces the mask with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; any nonzero mask keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Passes a full invalidate on to the included binding, so a complete refresh also reaches
        // the navigation bar.
        commonNavigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation bar counts as pending here, even when this mask is zero.
        if (commonNavigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        commonNavigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the navigation bar, following the count of 1 passed to the
                // superclass.
                return onChangeCommonNavigationBar((CommonNavigationBarBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeCommonNavigationBar(CommonNavigationBarBinding commonNavigationBar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case BindingConstants.ALL_ID:
            {
                synchronized(this) {
                    // Sets flag 0; returning true tells the caller that a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a change that arrives during the pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.commonNavigationBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonNavigationBar
        flag 1 (0x2L): null
    flag mapping end*/
}
