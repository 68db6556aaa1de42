/*
 * Data binding mapper for this module, which has no layouts or variables of its own.
 * collectDependencies passes lookups on to the base adapters mapper and another module's mapper.
 * The local methods only give fallback results: getLayoutId returns 0, getDataBinder returns null,
 * and convertBrIdToString knows only id 0. Both getDataBinder overloads check tags against the
 * empty tagRequiredIds, which yields 0 for any layout, so that check never throws.
 */
package com.torsavex.beetle.mp.cbl.rtc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {



    //region static
    private static final SparseIntArray tagRequiredIds;

    static {
        // The map is empty, so get returns the default 0 for every layout id.
        tagRequiredIds = new SparseIntArray(0);
    }
    //endregion


    //region public, overriding from DataBinderMapper
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    @Nullable
    public String convertBrIdToString(int id) {
        // Id 0 gives "_all", and SparseArray returns null for any other id.
        return InnerBrLookup.brNames.get(id);
    }

    @Nullable
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
            final int layoutId) {
        int requiredId = tagRequiredIds.get(layoutId);
        if (requiredId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(@Nullable final String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // Unknown tags give 0, and because the map is empty, every tag does.
        return tmpVal == null ? 0 : tmpVal;
    }
    //endregion

    @Nullable
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
            final int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int requiredId = tagRequiredIds.get(layoutId);
        if (requiredId > 0 && views[0].getTag() == null) {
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
        static final HashMap<String, Integer> layoutIds;

        static {
            final int TOTAL_COUNT = 0;
            // Built from a count of 0, since no layout tags are registered.
            layoutIds = new HashMap<String, Integer>(TOTAL_COUNT);
        }
    }

}
