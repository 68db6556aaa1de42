/*
 * Data binding mapper for a module that maps no layouts of its own. Both getDataBinder overloads
 * return null, and getLayoutId searches an empty map. collectDependencies lists five other
 * mappers. The only binding-id name it holds is "_all" for id 0.
 */
package com.torsavex.cylavik.bls.city;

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
     * Empty, so get returns 0 for every layout id and neither tag check below can throw.
     */
    private static final SparseIntArray requiredTagLayouts;

    static {
        requiredTagLayouts = new SparseIntArray(0);
        }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
                                         int layoutId) {
        // With the empty table this condition is false for any layout id, so the method always
        // reaches the null return, meaning no binding from this mapper.
        if (requiredTagLayouts.get(layoutId) > 0 //has layout
                && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent,
                                         View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error can occur.
        if (views == null || views.length == 0) {
            return null;
        }
        if (requiredTagLayouts.get(layoutId) > 0 //has layout
                && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags give 0 instead of null, because the return type is a primitive int and
        // unboxing null would throw.
        Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
}

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 returns null.
        String localVal = InnerBrLookup.brIdToName.get(localId);
        return localVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brIdToName;

        static {
            brIdToName = new SparseArray<String>(1);
        brIdToName.put(0, "_all");
    }

}

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIdMap;

        static {
            layoutIdMap = new HashMap<String, Integer>(0);
                }
    }

}
