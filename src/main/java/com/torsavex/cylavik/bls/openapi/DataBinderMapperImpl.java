/*
 * Data binding mapper for a module that has no binding layouts of its own. Both layout tables are
 * empty, so getDataBinder returns null for every layout id and getLayoutId returns 0 for every
 * tag. Layouts from other modules are left to the five dependency mappers returned by
 * collectDependencies. The only data held here is the table of four binding variable names that
 * convertBrIdToString reads.
 */
package com.torsavex.cylavik.bls.openapi;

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
     * Empty, so get returns 0 for every layout id and the tag checks in both getDataBinder methods
     * never throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    private static class InnerBrLookup {
        /**
         * Filled once, in the nested class's static initializer, when InnerBrLookup is first used.
         */
        static final SparseArray<String> brNames = new SparseArray<>(4);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "onClickListener");
            brNames.put(2, "showStart");
            brNames.put(3, "strImg");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Created with capacity 0 and never filled, so every lookup in getLayoutId falls through
         * to 0.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }


    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 3 return the names above; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.brNames.get(localId);
        return tmpVal;
    }
}
