/*
 * Answers the data binding framework's lookups, but every table here is empty or nearly so. Both
 * getDataBinder overloads return null after an optional tag check, getLayoutId returns 0 for every
 * tag, and only id 0 has a name. Real bindings are found through collectDependencies, which hands
 * the lookup on to the base adapters mapper.
 */
package com.zalmelin.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, and nothing is ever put into
        // layoutIdLookup, so this tag check is never reached.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check, so views[0] is read only when at least one view
        // exists.
        if(views != null && views.length != 0) {
            int localizedLayoutId = layoutIdLookup.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdHolder.layoutIdsByName.get(tag);
            // An unknown tag gives 0, the same result as a null tag.
            return tmpVal != null?tmpVal.intValue():0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; only id 0 is mapped, to "_all".
        return NameHolder.namesById.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Lists the base adapters mapper as a dependency so the framework also asks it for
        // bindings.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class idiom: the map is created only when this nested class is first used.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdsByName = new HashMap(0);

        private LayoutIdHolder() {
        }
    }

    private static class NameHolder {
        static final SparseArray<String> namesById = new SparseArray(2);

        static {
            namesById.put(0, "_all");
        }

        private NameHolder() {
        }
    }
}
