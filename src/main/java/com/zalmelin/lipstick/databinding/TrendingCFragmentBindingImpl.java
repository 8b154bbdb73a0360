/*
 * Concrete binding for the layout whose views FragmentTrendingCBinding exposes: two titles, a
 * full-book view, a content LinearLayout and four BookItemView entries. mapBindings fills a
 * nine-slot array once, with slot 0 as the root RelativeLayout and slots 1 to 8 as the id views.
 * The constructor hands these views to the parent. With no variables or observed fields, the
 * invalidateAll to executeBindings cycle only sets and clears a single dirty bit.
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
import com.zalmelin.lipstick.widget.BookItemView;
import com.zalmelin.lipstick.widget.FullBookView;

public class TrendingCFragmentBindingImpl extends FragmentTrendingCBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // layout view ids and their slots in the bindings array
    static {
        // Book views take slots 5 to 8 in order of their ids book_0 to book_3. The constructor
        // casts each slot to the type the parent expects at that position.
        sViewsWithIds.put(R.id.hot_title, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.full_book, 3);
        sViewsWithIds.put(R.id.people_content, 4);
        sViewsWithIds.put(R.id.book_0, 5);
        sViewsWithIds.put(R.id.book_1, 6);
        sViewsWithIds.put(R.id.book_2, 7);
        sViewsWithIds.put(R.id.book_3, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;
    public TrendingCFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrendingCFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. The four books come first (slots 5 to 8),
        // then full_book from slot 3, the two TextViews from slots 1 and 2, and the LinearLayout
        // from slot 4.
        super(bindingComponent, root, 0
            , (BookItemView) bindings[5]
            , (BookItemView) bindings[6]
            , (BookItemView) bindings[7]
            , (BookItemView) bindings[8]
            , (FullBookView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because requestRebind may lead to
        // executeBindings on this instance.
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
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // the check does not race with a reset.
            if (mDirtyFlags != 0) {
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
            // Taking a copy and zeroing the field in one locked step means an invalidateAll that
            // arrives later sets the bit again for another pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
