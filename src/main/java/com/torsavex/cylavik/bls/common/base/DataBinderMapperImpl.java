/*
 * Serves as the data binding mapper for a module that has no binding layouts of its own.
 * collectDependencies hands the framework the mappers of seven other modules, where the real
 * bindings are looked up. The local lookups are empty, so getLayoutId gives 0 for any tag and both
 * getDataBinder overloads give null. convertBrIdToString knows only id 0.
 */
package com.torsavex.cylavik.bls.common.base;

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
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below, and the list returns them in the order
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.asl.verify.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.network.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id that was never put, so only 0 yields "_all"; an
        // id such as 5 yields null.
        String localizedName = InnerBrLookup.brNames.get(localId);
        return localizedName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // tagRequiredIds is built empty and nothing in this class fills it, so get returns 0, this
        // check does not throw, and the method falls through to null.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // An unknown tag maps to 0, the same as a null tag, and the ternary avoids unboxing a null
        // Integer.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read below.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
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
