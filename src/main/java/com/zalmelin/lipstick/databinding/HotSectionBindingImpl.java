/*
 * Resolves the hot section's views by id once, at construction, and passes them to the superclass
 * constructor in that class's parameter order. The root RelativeLayout is kept in a private field
 * because the superclass constructor takes no argument for it. Rebind state is a single dirty bit:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;

/**
 * Binds the hot section layout into the view fields declared by FragmentTrendingPeopleBinding. No
 * variables are bound, so the binding only holds view references.
 */
public class HotSectionBindingImpl extends FragmentTrendingPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_title, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.people_content, 3);
        sViewsWithIds.put(R.id.book_0, 4);
        sViewsWithIds.put(R.id.book_1, 5);
        sViewsWithIds.put(R.id.book_2, 6);
        sViewsWithIds.put(R.id.book_3, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding reads as pending until the first pass
     * resets it.
     */
    private long mDirtyFlags = -1;

    public HotSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HotSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the four BookItemView slots 4 to 7 come
        // first, then slots 1, 2 and 3. For example, hot_title in slot 1 is the fifth view
        // argument.
        super(bindingComponent, root, 0
            , (com.zalmelin.lipstick.widget.BookItemView) bindings[4]
            , (com.zalmelin.lipstick.widget.BookItemView) bindings[5]
            , (com.zalmelin.lipstick.widget.BookItemView) bindings[6]
            , (com.zalmelin.lipstick.widget.BookItemView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Assigned after super(), since Java runs the superclass constructor before any field of
        // this class is set.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass after setting the dirty bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work whenever any dirty bit is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Never requests a rebind, because no fields are observed.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags atomically with the read. With no expressions, the pass only resets
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
