/*
 * Maps this module's one data-binding layout to its generated binding class, and exposes the
 * id-to-name tables that data binding uses for lookups. A layout resource id is first turned into
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag then picks the concrete
 * binding, and ids not in the table give null. getLayoutId and convertBrIdToString read nested
 * lookup classes, which are built when first used. collectDependencies lists the mappers of the
 * modules this one builds on.
 */
package com.torsavex.cylavik.bl.tab.flutter;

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
     * Local constants must be above zero, because SparseIntArray.get returns 0 for a missing key,
     * so 0 means the layout is not handled here.
     */
    private static final int LAYOUT_FRAGMENTTABFLUTTER = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.tab.flutter.R.layout.fragment_tab_flutter, LAYOUT_FRAGMENTTABFLUTTER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id other than fragment_tab_flutter maps to 0, skips the block and returns
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTTABFLUTTER: {
                    // Only the exact tag is accepted; a known layout with any other tag throws
                    // instead of returning null.
                    if("layout/fragment_tab_flutter_0".equals(tag)) {
                        return new com.torsavex.cylavik.bl.tab.flutter.databinding.FragmentTabFlutterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_flutter is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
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
        // Reverse of the tag check above: it turns the tag string into the layout resource id,
        // giving 0 for a null or unknown tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 39.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.brl.rn.biz.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.cbl.ai.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Filled once, on first use of convertBrIdToString, with the 40 binding ids 0 to 39 and their
     * property names.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(40);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "arrowIcon");
            sKeys.put(2, "backTitle");
            sKeys.put(3, "carModel");
            sKeys.put(4, "content");
            sKeys.put(5, "desc1");
            sKeys.put(6, "desc2");
            sKeys.put(7, "entries");
            sKeys.put(8, "iconH");
            sKeys.put(9, "iconUrl");
            sKeys.put(10, "iconW");
            sKeys.put(11, "imageUrl");
            sKeys.put(12, "index");
            sKeys.put(13, "inputType");
            sKeys.put(14, "isFirst");
            sKeys.put(15, "isLast");
            sKeys.put(16, "isSelected");
            sKeys.put(17, "isShow");
            sKeys.put(18, "isSmallMode");
            sKeys.put(19, "item");
            sKeys.put(20, "key");
            sKeys.put(21, "margin");
            sKeys.put(22, "model");
            sKeys.put(23, "msg");
            sKeys.put(24, "name");
            sKeys.put(25, "onClickListener");
            sKeys.put(26, "quickLogin");
            sKeys.put(27, "recommendCity");
            sKeys.put(28, "selectIcon");
            sKeys.put(29, "selectItem");
            sKeys.put(30, "selected");
            sKeys.put(31, "showStart");
            sKeys.put(32, "showStartBtn");
            sKeys.put(33, "strImg");
            sKeys.put(34, "submitEnable");
            sKeys.put(35, "submitText");
            sKeys.put(36, "title");
            sKeys.put(37, "titleName");
            sKeys.put(38, "unSelectIcon");
            sKeys.put(39, "value");
        }
    }

    /**
     * Holds the single tag-to-layout entry that getLayoutId reads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_tab_flutter_0", com.torsavex.cylavik.bl.tab.flutter.R.layout.fragment_tab_flutter);
        }
    }
}
