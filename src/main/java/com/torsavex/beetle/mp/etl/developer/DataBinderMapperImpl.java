/*
 * Maps this module's layout resource ids to their binding classes for the data binding library.
 * getDataBinder turns a resource id into a local number from 1 to 11, checks the root view's tag
 * against the single string expected for that layout, and builds the matching binding. getLayoutId
 * maps the other way, from tag to resource id, and convertBrIdToString maps a bindable id to its
 * name. collectDependencies returns eleven further mapper instances.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDebugRouterBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDriverImBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDriverItemImBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivitySettingDebugBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityWebDebugBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDeviceInfoFragmentBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpGetDeviceInfoFragmentBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpHostChangeFragmentBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpItemDeviceInfoLayoutBindingImpl;
import com.torsavex.beetle.mp.etl.developer.databinding.MpItemDeviceInfoLayoutNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as an unknown layout.
     */
    private static final int LAYOUT_MPACTIVITYDEBUGROUTER = 1;
    private static final int LAYOUT_MPACTIVITYDRIVERIM = 2;
    private static final int LAYOUT_MPACTIVITYDRIVERITEMIM = 3;
    private static final int LAYOUT_MPACTIVITYSETTINGDEBUG = 4;
    private static final int LAYOUT_MPACTIVITYWEBDEBUG = 5;
    private static final int LAYOUT_MPDEBUGPAGETITLELAYOUT = 6;
    private static final int LAYOUT_MPDEVICEINFOFRAGMENT = 7;
    private static final int LAYOUT_MPGETDEVICEINFOFRAGMENT = 8;
    private static final int LAYOUT_MPHOSTCHANGEFRAGMENT = 9;
    private static final int LAYOUT_MPITEMDEVICEINFOLAYOUT = 10;
    private static final int LAYOUT_MPITEMDEVICEINFOLAYOUTNEW = 11;
    /**
     * Capacity 11 matches the eleven layouts put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);
    static {
        // The resource ids come from the startup package's R class; each key maps to the local
        // number of the same layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_debug_router, LAYOUT_MPACTIVITYDEBUGROUTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_driver_im, LAYOUT_MPACTIVITYDRIVERIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_driver_item_im, LAYOUT_MPACTIVITYDRIVERITEMIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_setting_debug, LAYOUT_MPACTIVITYSETTINGDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_web_debug, LAYOUT_MPACTIVITYWEBDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_debug_page_title_layout, LAYOUT_MPDEBUGPAGETITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_device_info_fragment, LAYOUT_MPDEVICEINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_get_device_info_fragment, LAYOUT_MPGETDEVICEINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_host_change_fragment, LAYOUT_MPHOSTCHANGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_item_device_info_layout, LAYOUT_MPITEMDEVICEINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.cbl.startup.R.layout.mp_item_device_info_layout_new, LAYOUT_MPITEMDEVICEINFOLAYOUTNEW);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.mp_host_change_fragment gives 9 and selects the host change case. Any
        // layout not put in above gives 0, skips the tag check and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout here expects a tag, so a view without one fails loudly instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For any number from 1 to 11, the matching case either returns a new binding or
            // throws, so the switch is never left without a result.
            switch(localizedLayoutId) {
                case  LAYOUT_MPACTIVITYDEBUGROUTER: {
                    // The tag must match exactly; for instance, a view tagged for another layout
                    // throws IllegalArgumentException.
                    if ("layout/mp_activity_debug_router_0".equals(tag)) {
                        return new MpActivityDebugRouterBindingImpl(component, view);
                    }
                    // The message names the layout and the tag received, so the mismatched root
                    // can be identified.
                    throw new IllegalArgumentException("The tag for mp_activity_debug_router is invalid. Received: " + tag);
                }
                case  LAYOUT_MPACTIVITYDRIVERIM: {
                    if ("layout/mp_activity_driver_im_0".equals(tag)) {
                        return new MpActivityDriverImBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_activity_driver_im is invalid. Received: " + tag);
                }
                case  LAYOUT_MPACTIVITYDRIVERITEMIM: {
                    if ("layout/mp_activity_driver_item_im_0".equals(tag)) {
                        return new MpActivityDriverItemImBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_activity_driver_item_im is invalid. Received: " + tag);
                }
                case  LAYOUT_MPACTIVITYSETTINGDEBUG: {
                    if ("layout/mp_activity_setting_debug_0".equals(tag)) {
                        return new MpActivitySettingDebugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_activity_setting_debug is invalid. Received: " + tag);
                }
                case  LAYOUT_MPACTIVITYWEBDEBUG: {
                    if ("layout/mp_activity_web_debug_0".equals(tag)) {
                        return new MpActivityWebDebugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_activity_web_debug is invalid. Received: " + tag);
                }
                case  LAYOUT_MPDEBUGPAGETITLELAYOUT: {
                    if ("layout/mp_debug_page_title_layout_0".equals(tag)) {
                        return new MpDebugPageTitleLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_debug_page_title_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MPDEVICEINFOFRAGMENT: {
                    if ("layout/mp_device_info_fragment_0".equals(tag)) {
                        return new MpDeviceInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_device_info_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MPGETDEVICEINFOFRAGMENT: {
                    if ("layout/mp_get_device_info_fragment_0".equals(tag)) {
                        return new MpGetDeviceInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_get_device_info_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MPHOSTCHANGEFRAGMENT: {
                    if ("layout/mp_host_change_fragment_0".equals(tag)) {
                        return new MpHostChangeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_host_change_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_MPITEMDEVICEINFOLAYOUT: {
                    if ("layout/mp_item_device_info_layout_0".equals(tag)) {
                        return new MpItemDeviceInfoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_item_device_info_layout is invalid. Received: " + tag);
                }
                // This is the last case. Adding a layout needs a new constant, a lookup entry, a
                // case here and a key in InnerLayoutIdLookup.
                case  LAYOUT_MPITEMDEVICEINFOLAYOUTNEW: {
                    if ("layout/mp_item_device_info_layout_new_0".equals(tag)) {
                        return new MpItemDeviceInfoLayoutNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp_item_device_info_layout_new is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout this only insists that the first view has a tag, then still returns
        // null; no layout here is bound from several root views.
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // The lookup uses the exact string, so any difference in case or suffix finds no match.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag also gives 0. For example, "layout/mp_host_change_fragment_0" gives the
        // resource id of mp_host_change_fragment.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id outside 0 to 12; for example, 10 gives "onClickListener" and 13
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 11 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        // The first entry comes from the data binding library's base adapters; the rest are
        // mappers from the app's own packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.base.ui.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.router.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
        result.add(new com.torsavex.beetle.mp.cbl.common.ui.DataBinderMapperImpl());
        // A new list is built on each call.
        return result;
    }

    /**
     * Holds bindable id names indexed by number and is used only by convertBrIdToString. A nested
     * class is initialized on first use, so the table is built at that point.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 13 matches ids 0 to 12 put in below; id 0 is "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionName");
            sKeys.put(2, "content");
            sKeys.put(3, "extra");
            sKeys.put(4, "isOpenDidi");
            sKeys.put(5, "isOpenPerformDialog");
            sKeys.put(6, "isOpenTracking");
            sKeys.put(7, "isShowActionImg");
            sKeys.put(8, "isShowActionView");
            sKeys.put(9, "notShowBackView");
            sKeys.put(10, "onClickListener");
            sKeys.put(11, "strImg");
            sKeys.put(12, "titleName");
        }
    }

    /**
     * A lazily built reverse table for getLayoutId, from expected root tag to layout resource id.
     * Its keys are the same strings that getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            // Each key must stay identical to the string in the matching getDataBinder case;
            // otherwise a tag accepted there would map to 0 here.
            sKeys.put("layout/mp_activity_debug_router_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_debug_router);
            sKeys.put("layout/mp_activity_driver_im_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_driver_im);
            sKeys.put("layout/mp_activity_driver_item_im_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_driver_item_im);
            sKeys.put("layout/mp_activity_setting_debug_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_setting_debug);
            sKeys.put("layout/mp_activity_web_debug_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_activity_web_debug);
            sKeys.put("layout/mp_debug_page_title_layout_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_debug_page_title_layout);
            sKeys.put("layout/mp_device_info_fragment_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_device_info_fragment);
            sKeys.put("layout/mp_get_device_info_fragment_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_get_device_info_fragment);
            sKeys.put("layout/mp_host_change_fragment_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_host_change_fragment);
            sKeys.put("layout/mp_item_device_info_layout_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_item_device_info_layout);
            sKeys.put("layout/mp_item_device_info_layout_new_0", com.torsavex.beetle.mp.cbl.startup.R.layout.mp_item_device_info_layout_new);
        }
    }
}
