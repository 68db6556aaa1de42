/*
 * Data binding mapper for the share dialog layout. It maps that layout resource to local id 1,
 * checks the root view's tag when asked for a binding, and builds ShareDialogLayoutNewBindingImpl
 * only for the tag "layout/share_dialog_layout_new_0". Reverse lookups map that tag string back to
 * the layout resource, and binding ids 0 and 1 to "_all" and "onClickListener". Five other mappers
 * are returned as dependencies.
 */
package com.torsavex.cylavik.mp.socialize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.socialize.databinding.ShareDialogLayoutNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Value 1 is the local id matched in the switch below; 0 could not serve, since
        // SparseIntArray.get returns 0 for missing keys.
        layoutIds.put(R.layout.share_dialog_layout_new, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal this string exactly; a tagged view with any other tag for
                    // this layout raises IllegalArgumentException naming the received tag.
                    if ("layout/share_dialog_layout_new_0".equals(tag)) {
                        return new ShareDialogLayoutNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for share_dialog_layout_new is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids not in the table yield null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // The array form only checks the first view's tag and returns null even for the share
        // dialog.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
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
        Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 and 1 give null.
        String tmpVal = InnerBrLookup.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new instance of each of the five mappers is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
        result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(3);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "onClickListener");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

        static {
            layoutIdMap.put("layout/share_dialog_layout_new_0", R.layout.share_dialog_layout_new);
        }
    }
}
