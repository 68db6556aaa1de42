/*
 * Data binding mapper for a module that declares no binding layouts of its own. Its tables are
 * empty apart from the default "_all" id, so layout lookups here yield nothing. The real work
 * falls to the three dependency mappers returned by collectDependencies().
 */
package com.jalvivo.zxing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray keyIds;

    static {
        keyIds = new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // keyIds has no entries, so get() returns its default of 0 and the tag check is never
        // reached. Every layout gets null.
        int key_tag = keyIds.get(layoutId);
        if (key_tag > 0) {
            Object object = view.getTag();
            if (object == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array also yields null.
        if (views != null && views.length != 0) {
            int key_tag = keyIds.get(layoutId);
            if (key_tag > 0) {
                Object object = views[0].getTag();
                if (object == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for a null tag, and for every other tag as well, since the map is empty.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all", and SparseArray.get returns null for any other id.
        return InnerBrLookup.brNames.get(localId);
    }

    /**
     * Lets the data binding runtime consult the base adapters, common.adapter and common.mvvm
     * mappers for layouts this module doesn't map.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new common.adapter.DataBinderMapperImpl());
        result.add(new common.mvvm.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray<>(2);

        static {
            brNames.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }
}
