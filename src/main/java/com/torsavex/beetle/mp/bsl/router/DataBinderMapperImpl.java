/*
 * Data binding mapper for a module with no layouts of its own: it lists the mappers of the modules
 * it depends on, and its own tables are empty, so it resolves no layout id or binding and knows
 * only BR id 0.
 */
package com.torsavex.beetle.mp.bsl.router;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Created empty and never filled, so get returns 0 for every id and the tag check in
     * getDataBinder is never reached.
     */
    private static final SparseIntArray tagRequiredIds;
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added; the data binding runtime consults them
        // for layouts this mapper does not know.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        list.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        list.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        list.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        return list;
    }
    
    @Override
    public String convertBrIdToString(final int n) {
        // Only id 0 is mapped, to "_all"; any other id gives null.
        return InnerBrLookup.brNames.get(n);
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        Label_0022: {
            // A layout counts as needing a tag only when its entry is positive; a missing entry
            // reads as 0, so this returns null.
            if (DataBinderMapperImpl.tagRequiredIds.get(n) <= 0) {
                break Label_0022;
            }
            if (view.getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // A null or empty array skips the tag check and returns null instead of failing on
        // array[0].
        Label_0028: {
            if (array == null) {
                break Label_0028;
            }
            if (array.length == 0) {
                break Label_0028;
            }
            if (DataBinderMapperImpl.tagRequiredIds.get(n) <= 0) {
                break Label_0028;
            }
            if (array[0].getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public int getLayoutId(final String s) {
        // A null name and a name with no entry both give 0, the value meaning no layout.
        if (s == null) {
            return 0;
        }
        final Integer n = InnerLayoutIdLookup.layoutIds.get(s);
        int intValue;
        if (n != null) {
            intValue = n;
        }
        else {
            intValue = 0;
        }
        return intValue;
    }
    
    static {
        tagRequiredIds = new SparseIntArray(0);
    }
    
    private static class InnerBrLookup
    {
        static final SparseArray<String> brNames;
        
        static {
            (brNames = new SparseArray<String>(1)).put(0, "_all");
        }
    }
    
    private static class InnerLayoutIdLookup
    {
        static final HashMap<String, Integer> layoutIds;
        
        static {
            layoutIds = new HashMap<String, Integer>(0);
        }
    }
}
