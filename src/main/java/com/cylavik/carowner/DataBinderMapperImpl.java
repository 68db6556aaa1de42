/*
 * Maps this module's 19 data-binding layouts between resource ids, root-view tags and generated
 * binding classes. getDataBinder turns a layout resource id into a local index from 1 to 19
 * through layoutIds, then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId does the reverse lookup, from a tag string to
 * a resource id, through the nested InnerLayoutIdLookup table. collectDependencies hands back the
 * mappers of the other modules this one builds on. A new layout needs an entry in layoutIds, a
 * matching switch case and a tag entry in InnerLayoutIdLookup, or it resolves to null or 0.
 */
package com.cylavik.carowner;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.carowner.databinding.DialogChangePriceBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarOwnerBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarownerCountsBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarownerHostServiceBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarownerMainBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarownerNoticationBindingImpl;
import com.cylavik.carowner.databinding.FragmentCarownerTopBindingImpl;
import com.cylavik.carowner.databinding.FragmentGarageLayoutBindingImpl;
import com.cylavik.carowner.databinding.FragmentLayoutBmInfoBindingImpl;
import com.cylavik.carowner.databinding.ItemCarOwnerNoticationBindingImpl;
import com.cylavik.carowner.databinding.ItemLayoutGarageBindingImpl;
import com.cylavik.carowner.databinding.ItemSellRecommendCarBindingImpl;
import com.cylavik.carowner.databinding.ItemSellRecommendHeadBindingImpl;
import com.cylavik.carowner.databinding.ItemSellRecommendLineBindingImpl;
import com.cylavik.carowner.databinding.ItemServiceCountBindingImpl;
import com.cylavik.carowner.databinding.ItemServiceLayoutBindingImpl;
import com.cylavik.carowner.databinding.LayoutCarownerGarageCardBindingImpl;
import com.cylavik.carowner.databinding.LayoutCarownerTitleBindingImpl;
import com.cylavik.carowner.databinding.LayoutLoginInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps R.layout ids to the case numbers of the switch in getDataBinder. SparseIntArray.get
     * returns 0 for a missing key, so the indices start at 1 and 0 can mean "not a layout of this
     * module".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(19);

    static {
        // Each index here must equal the case number that builds the binding for the same layout;
        // a mismatch would compare the tag against the wrong layout's string and throw.
        layoutIds.put(R.layout.dialog_change_price, 1);
        layoutIds.put(R.layout.fragment_car_owner, 2);
        layoutIds.put(R.layout.fragment_carowner_counts, 3);
        layoutIds.put(R.layout.fragment_carowner_host_service, 4);
        layoutIds.put(R.layout.fragment_carowner_main, 5);
        layoutIds.put(R.layout.fragment_carowner_notication, 6);
        layoutIds.put(R.layout.fragment_carowner_top, 7);
        layoutIds.put(R.layout.fragment_garage_layout, 8);
        layoutIds.put(R.layout.fragment_layout_bm_info, 9);
        layoutIds.put(R.layout.item_car_owner_notication, 10);
        layoutIds.put(R.layout.item_layout_garage, 11);
        layoutIds.put(R.layout.item_sell_recommend_car, 12);
        layoutIds.put(R.layout.item_sell_recommend_head, 13);
        layoutIds.put(R.layout.item_sell_recommend_line, 14);
        layoutIds.put(R.layout.item_service_count, 15);
        layoutIds.put(R.layout.item_service_layout, 16);
        layoutIds.put(R.layout.layout_carowner_garage_card, 17);
        layoutIds.put(R.layout.layout_carowner_title, 18);
        layoutIds.put(R.layout.layout_login_info, 19);
    }

    /**
     * Builds the binding for a single root view, or returns null when layoutId is not one of the
     * 19 layouts registered in layoutIds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is not in the table, so get yields 0, the if is skipped,
        // and null is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the inflated layout; a missing tag throws before any
            // comparison is made.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its constant string with the tag, so a tag that is not an equal
            // String falls to the IllegalArgumentException, which carries the received tag. For
            // example, index 1 with tag "layout/dialog_change_price_0" returns a
            // DialogChangePriceBindingImpl.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/dialog_change_price_0".equals(tag)) {
                        return new DialogChangePriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_change_price is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_car_owner_0".equals(tag)) {
                        return new FragmentCarOwnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_car_owner is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_carowner_counts_0".equals(tag)) {
                        return new FragmentCarownerCountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carowner_counts is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_carowner_host_service_0".equals(tag)) {
                        return new FragmentCarownerHostServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carowner_host_service is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_carowner_main_0".equals(tag)) {
                        return new FragmentCarownerMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carowner_main is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_carowner_notication_0".equals(tag)) {
                        return new FragmentCarownerNoticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carowner_notication is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_carowner_top_0".equals(tag)) {
                        return new FragmentCarownerTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carowner_top is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_garage_layout_0".equals(tag)) {
                        return new FragmentGarageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_garage_layout is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_layout_bm_info_0".equals(tag)) {
                        return new FragmentLayoutBmInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_layout_bm_info is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_car_owner_notication_0".equals(tag)) {
                        return new ItemCarOwnerNoticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_owner_notication is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_layout_garage_0".equals(tag)) {
                        return new ItemLayoutGarageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_garage is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_sell_recommend_car_0".equals(tag)) {
                        return new ItemSellRecommendCarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sell_recommend_car is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_sell_recommend_head_0".equals(tag)) {
                        return new ItemSellRecommendHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sell_recommend_head is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_sell_recommend_line_0".equals(tag)) {
                        return new ItemSellRecommendLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sell_recommend_line is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_service_count_0".equals(tag)) {
                        return new ItemServiceCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_service_count is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_service_layout_0".equals(tag)) {
                        return new ItemServiceLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_service_layout is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_carowner_garage_card_0".equals(tag)) {
                        return new LayoutCarownerGarageCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_carowner_garage_card is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/layout_carowner_title_0".equals(tag)) {
                        return new LayoutCarownerTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_carowner_title is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/layout_login_info_0".equals(tag)) {
                        return new LayoutLoginInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login_info is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIds, because every index from 1 to 19 has
        // a case that returns or throws.
        return null;
    }

    /**
     * A null or empty array returns null, as does a known layout whose first view has a tag, since
     * no case here builds a binding from several roots; only a known layout whose first view has
     * no tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a tag such as "layout/item_service_count_0" to R.layout.item_service_count,
     * returning 0 for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A missing key gives null, which is turned into 0 rather than unboxed, which would throw
        // a NullPointerException.
        final Integer tmpVal = InnerLayoutIdLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns a new list on every call with the mappers of five other modules, in the order added,
     * so that bindings for layouts this module does not own can be looked up there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
        result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
        result.add(new common.adapter.DataBinderMapperImpl());
        result.add(new common.mvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag table in a nested class, so Java builds the map only on the first call to
     * getLayoutId and not when DataBinderMapperImpl itself is loaded.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder compares against; values are the
         * R.layout ids that serve as keys in layoutIds.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(19);

        static {
            tagToLayoutId.put("layout/dialog_change_price_0", R.layout.dialog_change_price);
            tagToLayoutId.put("layout/fragment_car_owner_0", R.layout.fragment_car_owner);
            tagToLayoutId.put("layout/fragment_carowner_counts_0", R.layout.fragment_carowner_counts);
            tagToLayoutId.put("layout/fragment_carowner_host_service_0", R.layout.fragment_carowner_host_service);
            tagToLayoutId.put("layout/fragment_carowner_main_0", R.layout.fragment_carowner_main);
            tagToLayoutId.put("layout/fragment_carowner_notication_0", R.layout.fragment_carowner_notication);
            tagToLayoutId.put("layout/fragment_carowner_top_0", R.layout.fragment_carowner_top);
            tagToLayoutId.put("layout/fragment_garage_layout_0", R.layout.fragment_garage_layout);
            tagToLayoutId.put("layout/fragment_layout_bm_info_0", R.layout.fragment_layout_bm_info);
            tagToLayoutId.put("layout/item_car_owner_notication_0", R.layout.item_car_owner_notication);
            tagToLayoutId.put("layout/item_layout_garage_0", R.layout.item_layout_garage);
            tagToLayoutId.put("layout/item_sell_recommend_car_0", R.layout.item_sell_recommend_car);
            tagToLayoutId.put("layout/item_sell_recommend_head_0", R.layout.item_sell_recommend_head);
            tagToLayoutId.put("layout/item_sell_recommend_line_0", R.layout.item_sell_recommend_line);
            tagToLayoutId.put("layout/item_service_count_0", R.layout.item_service_count);
            tagToLayoutId.put("layout/item_service_layout_0", R.layout.item_service_layout);
            tagToLayoutId.put("layout/layout_carowner_garage_card_0", R.layout.layout_carowner_garage_card);
            tagToLayoutId.put("layout/layout_carowner_title_0", R.layout.layout_carowner_title);
            tagToLayoutId.put("layout/layout_login_info_0", R.layout.layout_login_info);
        }
    }
}
