/*
 * Resolves data-binding objects for this module's eleven layouts. A layout resource id maps to a
 * local number from 1 to 11, the view's tag is checked against the expected layout/name_0 string,
 * and the matching binding class is constructed. Tag strings map back to layout ids through
 * InnerLayoutIdLookup, and numeric binding ids map to property names through InnerBrLookup.
 * Layouts outside the table return null and are left to the mappers listed in collectDependencies.
 */
package com.torsavex.cylavik.bls.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.databinding.DialogNotifyPermitBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.Html5LayoutBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.ItemNotifyPermitBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutBuyBubbleBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutBuyCarTipsBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutFootViewAprilBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookImageBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutLoginGuideBottomBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutNotificationActionBindingImpl;
import com.torsavex.cylavik.bls.common.databinding.LayoutSmartRefreshheaderViewAprilBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to the case numbers 1 to 11 used by the switch in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not in this table,
     * and that is why numbering starts at 1.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(11);

    static {
        // The number each layout gets here must match its case label below. If only one side is
        // renumbered, a view goes to a case whose tag test fails and throws, or it falls past the
        // switch to null.
        layoutIdMap.put(R.layout.dialog_notify_permit, 1);
        layoutIdMap.put(R.layout.error_layout, 2);
        layoutIdMap.put(R.layout.html5_layout, 3);
        layoutIdMap.put(R.layout.item_notify_permit, 4);
        layoutIdMap.put(R.layout.layout_buy_bubble, 5);
        layoutIdMap.put(R.layout.layout_buy_car_tips, 6);
        layoutIdMap.put(R.layout.layout_foot_view_april, 7);
        layoutIdMap.put(R.layout.layout_im_hook_image, 8);
        layoutIdMap.put(R.layout.layout_login_guide_bottom, 9);
        layoutIdMap.put(R.layout.layout_notification_action, 10);
        layoutIdMap.put(R.layout.layout_smart_refreshheader_view_april, 11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 12 matches the twelve mappers added below. Each entry is a new
        // mapper instance from another package, listed so that those packages' layouts and ids can
        // be resolved too.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.brl.rn.biz.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.cbl.ai.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.error_layout gives 2 and goes to case 2. An id missing from the
        // table gives 0 and skips straight to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout must carry a tag because the tag is checked to pick the binding. A
            // missing tag is a hard failure, not a null return.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Each case accepts only the exact tag string for its layout's single _0
                    // variant. Any other tag, for example one from a different layout inflated
                    // under this id, throws IllegalArgumentException showing the tag that was
                    // received.
                    if ("layout/dialog_notify_permit_0".equals(tag)) {
                        return new DialogNotifyPermitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_notify_permit is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/error_layout_0".equals(tag)) {
                        return new ErrorLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/html5_layout_0".equals(tag)) {
                        return new Html5LayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for html5_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_notify_permit_0".equals(tag)) {
                        return new ItemNotifyPermitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notify_permit is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/layout_buy_bubble_0".equals(tag)) {
                        return new LayoutBuyBubbleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_buy_bubble is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/layout_buy_car_tips_0".equals(tag)) {
                        return new LayoutBuyCarTipsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_buy_car_tips is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/layout_foot_view_april_0".equals(tag)) {
                        return new LayoutFootViewAprilBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_foot_view_april is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/layout_im_hook_image_0".equals(tag)) {
                        return new LayoutImHookImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_im_hook_image is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/layout_login_guide_bottom_0".equals(tag)) {
                        return new LayoutLoginGuideBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_guide_bottom is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/layout_notification_action_0".equals(tag)) {
                        return new LayoutNotificationActionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_notification_action is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/layout_smart_refreshheader_view_april_0".equals(tag)) {
                        return new LayoutSmartRefreshheaderViewAprilBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_smart_refreshheader_view_april is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap, so the caller gets null instead
        // of an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag of the first root view is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so none of the eleven layouts is built from several root
            // views. A mapped id with a tagged first view still ends at return null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/html5_layout_0" returns R.layout.html5_layout. The unboxing in the
        // return happens only after null has been ruled out.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 18. For example, 11 gives "model".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Maps binding ids 0 to 18 to property names, in alphabetical order after _all at 0. The
         * capacity of 19 matches the number of entries.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(19);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "content");
            sKeys.put(2, "desc1");
            sKeys.put(3, "desc2");
            sKeys.put(4, "entries");
            sKeys.put(5, "imageUrl");
            sKeys.put(6, "index");
            sKeys.put(7, "inputType");
            sKeys.put(8, "isShow");
            sKeys.put(9, "item");
            sKeys.put(10, "key");
            sKeys.put(11, "model");
            sKeys.put(12, "onClickListener");
            sKeys.put(13, "quickLogin");
            sKeys.put(14, "selectItem");
            sKeys.put(15, "showStart");
            sKeys.put(16, "strImg");
            sKeys.put(17, "title");
            sKeys.put(18, "value");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The reverse of getDataBinder's tag checks: each accepted tag string maps back to its
         * R.layout id, one entry for each of the eleven layouts. A tag added in one place must
         * also be added in the other, or the two lookup directions will disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/dialog_notify_permit_0", R.layout.dialog_notify_permit);
            sKeys.put("layout/error_layout_0", R.layout.error_layout);
            sKeys.put("layout/html5_layout_0", R.layout.html5_layout);
            sKeys.put("layout/item_notify_permit_0", R.layout.item_notify_permit);
            sKeys.put("layout/layout_buy_bubble_0", R.layout.layout_buy_bubble);
            sKeys.put("layout/layout_buy_car_tips_0", R.layout.layout_buy_car_tips);
            sKeys.put("layout/layout_foot_view_april_0", R.layout.layout_foot_view_april);
            sKeys.put("layout/layout_im_hook_image_0", R.layout.layout_im_hook_image);
            sKeys.put("layout/layout_login_guide_bottom_0", R.layout.layout_login_guide_bottom);
            sKeys.put("layout/layout_notification_action_0", R.layout.layout_notification_action);
            sKeys.put("layout/layout_smart_refreshheader_view_april_0", R.layout.layout_smart_refreshheader_view_april);
        }
    }
}
