/*
 * Data binding mapper for this package that registers no layouts of its own and delegates to the
 * five dependency mappers returned by collectDependencies. Both tagRequiredIds and the layout
 * table are empty, so getDataBinder returns null for any layout id and getLayoutId returns 0 for
 * any tag. convertBrIdToString resolves only id 0.
 */
package com.torsavex.cylavik.bls.page.ab;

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
    /**
     * Nothing is ever put here, so get yields the default 0 for every layout id.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dataBinderMapperList = new ArrayList<DataBinderMapper>(5);
        dataBinderMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMapperList.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        dataBinderMapperList.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        dataBinderMapperList.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        dataBinderMapperList.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        return dataBinderMapperList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localizedName = InnerBrLookup.brNames.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from tagRequiredIds reads as 0, so this early return is taken; the
        // tag check below runs only for ids stored there.
        if (!(tagRequiredIds.get(layoutId) > 0)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 before the lookup, and an unknown tag also gives 0 because a null
        // result is replaced.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        if (!(tagRequiredIds.get(layoutId) > 0)) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
