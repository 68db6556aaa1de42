/*
 * Maps layout ids and binding-variable ids to data-binding classes for this module, but its own
 * tables hold no layouts, so both getDataBinder overloads return null for every layout id.
 * getLayoutId and convertBrIdToString read the two private lookup holders, and collectDependencies
 * lists three further mappers for other modules.
 */
package com.cylavik.framework.core;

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
     * Created with capacity 0 and never filled, so every get on it yields the SparseIntArray
     * default of 0.
     */
    private static final SparseIntArray sTaggedLayoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // With the empty table this test is false for every layoutId, so the tag check is skipped
        // and null is returned.
        if (sTaggedLayoutIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] could be read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (sTaggedLayoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag also resolves to 0.
        Integer tmpVal = InnerLayoutIdLookup.sLayoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, mapping to "_all"; any other id gives null.
        String tmpVal = InnerBrLookup.sBrNames.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sBrNames = new SparseArray<String>(2);

        static {
            sBrNames.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sLayoutIds = new HashMap<String, Integer>(0);
    }
}
