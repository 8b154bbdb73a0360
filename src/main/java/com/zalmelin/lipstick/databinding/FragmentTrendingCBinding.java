/*
 * Exposes the views of the fragment_trending_c layout as typed final fields, and builds the
 * binding either by inflating that layout or by wrapping a view that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with the same layout id. Overloads without a
 * component fill in DataBindingUtil's default component first. bind goes through
 * ViewDataBinding.bind with that id. A concrete subclass hands the views to the constructor once,
 * and nothing here reassigns them.
 */
package com.zalmelin.lipstick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmelin.lipstick.R;
import com.zalmelin.lipstick.widget.BookItemView;
import com.zalmelin.lipstick.widget.FullBookView;

/**
 * Typed handles for the id'd views of R.layout.fragment_trending_c: four BookItemView, one
 * FullBookView, two TextView and one LinearLayout. All are set once and annotated non-null.
 */
public abstract class FragmentTrendingCBinding extends ViewDataBinding {
    /**
     * The four book items are separate fields, not an array, so code that walks them must name
     * book0 to book3 one by one.
     */
    @NonNull
    public final BookItemView book0;
    @NonNull
    public final BookItemView book1;
    @NonNull
    public final BookItemView book2;
    @NonNull
    public final BookItemView book3;
    @NonNull
    public final FullBookView fullBook;
    @NonNull
    public final TextView hotTitle;
    @NonNull
    public final TextView more;
    @NonNull
    public final LinearLayout peopleContent;
    /**
     * Views are passed in field-name order, book0 through book3 first. This differs from slot
     * order, where hotTitle is slot 1.
     */
    protected FragmentTrendingCBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BookItemView book0, BookItemView book1, BookItemView book2, BookItemView book3, FullBookView fullBook, TextView hotTitle, TextView more, LinearLayout peopleContent) {
        // _localFieldCount goes to ViewDataBinding unchanged, since this abstract class observes
        // nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are stored without checks, so a null passed in breaks the @NonNull promise on
        // the field.
        this.book0 = book0;
        this.book1 = book1;
        this.book2 = book2;
        this.book3 = book3;
        this.fullBook = fullBook;
        this.hotTitle = hotTitle;
        this.more = more;
        this.peopleContent = peopleContent;
    }
    @NonNull
    public static FragmentTrendingCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and the four-argument overload takes it as @Nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root gives the inflated root layout params, and becomes its parent only with
        // attachToRoot.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending_c, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTrendingCBinding inflate(@NonNull LayoutInflater inflater) {
        // Like the three-argument form, this fills in the default component and then inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTrendingCBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root element's layout_ attributes are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trending_c, null, false, bindingComponent);
    }
    public static FragmentTrendingCBinding bind(@NonNull View view) {
        // Uses the default component, so a view bound here resolves binding adapters the same way
        // as one from inflate(inflater).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTrendingCBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_trending_c.
        return (FragmentTrendingCBinding)bind(bindingComponent, view, R.layout.fragment_trending_c);
    }
}
