/*
 * Data binding mapper for the developer tools module: it maps fourteen layout resources to
 * generated binding classes and checks each root view's tag before building one. A layout resource
 * id is first turned into a local index from 1 to 14 through layoutResIndexes. The switch then
 * picks the binding class and requires the tag "layout/<name>_0". InnerLayoutIdLookup holds the
 * reverse path from such a tag back to the resource id. Binding variable ids are named through
 * InnerBrLookup, and collectDependencies lists the mappers of other modules so their layouts and
 * variables can be resolved as well.
 */
package com.torsavex.cylavik.tools.developer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.databinding.ActivityDeviceInfoBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityHtmlDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLivePlayerTestBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLocationDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivitySettingDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityVrInteriorDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityWebDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityWebpTestBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.HostChangeFragmentBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ItemDeviceInfoLayoutBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ItemLocationDebugBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ItemWebDebugListBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.LayoutAddWebDebugBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 1;

  private static final int LAYOUT_ACTIVITYHTMLDEBUG = 2;

  private static final int LAYOUT_ACTIVITYLIVEPLAYERTEST = 3;

  private static final int LAYOUT_ACTIVITYLOCATIONDEBUG = 4;

  private static final int LAYOUT_ACTIVITYSETTINGDEBUG = 5;

  private static final int LAYOUT_ACTIVITYVRINTERIORDEBUG = 6;

  private static final int LAYOUT_ACTIVITYWEBDEBUG = 7;

  private static final int LAYOUT_ACTIVITYWEBPTEST = 8;

  private static final int LAYOUT_DEBUGPAGETITLELAYOUT = 9;

  private static final int LAYOUT_HOSTCHANGEFRAGMENT = 10;

  private static final int LAYOUT_ITEMDEVICEINFOLAYOUT = 11;

  private static final int LAYOUT_ITEMLOCATIONDEBUG = 12;

  private static final int LAYOUT_ITEMWEBDEBUGLIST = 13;

  private static final int LAYOUT_LAYOUTADDWEBDEBUG = 14;

  /**
   * Keyed by R.layout resource id, with the local index as the value; capacity 14 matches the
   * fourteen puts below.
   */
  private static final SparseIntArray layoutResIndexes = new SparseIntArray(14);

  static {
    // Each layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout added to only one of the three is not resolved by the other
    // two paths.
    layoutResIndexes.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    layoutResIndexes.put(R.layout.activity_html_debug, LAYOUT_ACTIVITYHTMLDEBUG);
    layoutResIndexes.put(R.layout.activity_live_player_test, LAYOUT_ACTIVITYLIVEPLAYERTEST);
    layoutResIndexes.put(R.layout.activity_location_debug, LAYOUT_ACTIVITYLOCATIONDEBUG);
    layoutResIndexes.put(R.layout.activity_setting_debug, LAYOUT_ACTIVITYSETTINGDEBUG);
    layoutResIndexes.put(R.layout.activity_vr_interior_debug, LAYOUT_ACTIVITYVRINTERIORDEBUG);
    layoutResIndexes.put(R.layout.activity_web_debug, LAYOUT_ACTIVITYWEBDEBUG);
    layoutResIndexes.put(R.layout.activity_webp_test, LAYOUT_ACTIVITYWEBPTEST);
    layoutResIndexes.put(R.layout.debug_page_title_layout, LAYOUT_DEBUGPAGETITLELAYOUT);
    layoutResIndexes.put(R.layout.host_change_fragment, LAYOUT_HOSTCHANGEFRAGMENT);
    layoutResIndexes.put(R.layout.item_device_info_layout, LAYOUT_ITEMDEVICEINFOLAYOUT);
    layoutResIndexes.put(R.layout.item_location_debug, LAYOUT_ITEMLOCATIONDEBUG);
    layoutResIndexes.put(R.layout.item_web_debug_list, LAYOUT_ITEMWEBDEBUGLIST);
    layoutResIndexes.put(R.layout.layout_add_web_debug, LAYOUT_LAYOUTADDWEBDEBUG);
  }

  /**
   * Returns fresh instances on each call, one per dependent module, in the order listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.liveplayer.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 55, since SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Single-root inflation path: resolves the resource id to a local index and builds the matching
   * binding, or returns null when the layout is not one of this module's fourteen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a view inflated from R.layout.activity_web_debug gives 7, which selects
    // LAYOUT_ACTIVITYWEBDEBUG below; an unrelated layout gives 0 and skips straight to the null
    // return.
    int localizedLayoutId = layoutResIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, and a null tag there is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: layoutResIndexes holds only the values 1 to 14, each with its
      // own case, so any positive index either returns or throws inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          // equals is called on the literal, so a non-String tag simply fails the match and
          // reaches the exception instead of causing a cast error.
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(bindingComponent, view);
          }
          // A tag naming a different layout or variant, such as one ending in another number,
          // throws here instead of falling back to null.
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHTMLDEBUG: {
          if ("layout/activity_html_debug_0".equals(tag)) {
            return new ActivityHtmlDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_html_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAYERTEST: {
          if ("layout/activity_live_player_test_0".equals(tag)) {
            return new ActivityLivePlayerTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_player_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONDEBUG: {
          if ("layout/activity_location_debug_0".equals(tag)) {
            return new ActivityLocationDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGDEBUG: {
          if ("layout/activity_setting_debug_0".equals(tag)) {
            return new ActivitySettingDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVRINTERIORDEBUG: {
          if ("layout/activity_vr_interior_debug_0".equals(tag)) {
            return new ActivityVrInteriorDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr_interior_debug is invalid. Received: " + tag);
        }
        // Continuing the example above, the tag "layout/activity_web_debug_0" passes and an
        // ActivityWebDebugBindingImpl is built on the view.
        case  LAYOUT_ACTIVITYWEBDEBUG: {
          if ("layout/activity_web_debug_0".equals(tag)) {
            return new ActivityWebDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPTEST: {
          if ("layout/activity_webp_test_0".equals(tag)) {
            return new ActivityWebpTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webp_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DEBUGPAGETITLELAYOUT: {
          if ("layout/debug_page_title_layout_0".equals(tag)) {
            return new DebugPageTitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for debug_page_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTCHANGEFRAGMENT: {
          if ("layout/host_change_fragment_0".equals(tag)) {
            return new HostChangeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for host_change_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEINFOLAYOUT: {
          if ("layout/item_device_info_layout_0".equals(tag)) {
            return new ItemDeviceInfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATIONDEBUG: {
          if ("layout/item_location_debug_0".equals(tag)) {
            return new ItemLocationDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_location_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBDEBUGLIST: {
          if ("layout/item_web_debug_list_0".equals(tag)) {
            return new ItemWebDebugListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_web_debug_list is invalid. Received: " + tag);
        }
        // The last index, 14, matches the capacity given to layoutResIndexes.
        case  LAYOUT_LAYOUTADDWEBDEBUG: {
          if ("layout/layout_add_web_debug_0".equals(tag)) {
            return new LayoutAddWebDebugBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_web_debug is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the fourteen registered layouts.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example,
   * getLayoutId("layout/item_location_debug_0") returns R.layout.item_location_debug, which
   * layoutResIndexes then maps to 12.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so it does not trigger the holder's
    // initialization.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    // Unknown tags also give 0, the same value the resource lookups treat as "not found".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: this module handles none of its layouts here, so after the tag check it
   * returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0] below, so null or empty arrays give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-index step as the single-view method, but a known layout only triggers the
    // tag check.
    int localizedLayoutId = layoutResIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Because the table sits in a nested holder, it is built on first use of convertBrIdToString
   * rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * 56 entries, for ids 0 to 55, matching the puts below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(56);

    static {
      // Id 0 is "_all", and the rest are assigned in alphabetical order of the variable names, so
      // the ids are dense with no gaps.
      brNames.put(0, "_all");
      brNames.put(1, "actionName");
      brNames.put(2, "arrowIcon");
      brNames.put(3, "backTitle");
      brNames.put(4, "carModel");
      brNames.put(5, "content");
      brNames.put(6, "desc1");
      brNames.put(7, "desc2");
      brNames.put(8, "entries");
      brNames.put(9, "iconH");
      brNames.put(10, "iconUrl");
      brNames.put(11, "iconW");
      brNames.put(12, "image");
      brNames.put(13, "imageUrl");
      brNames.put(14, "index");
      brNames.put(15, "inputType");
      brNames.put(16, "isCloseFullDialog");
      brNames.put(17, "isDebug");
      brNames.put(18, "isFirst");
      brNames.put(19, "isLast");
      brNames.put(20, "isOpenDidi");
      brNames.put(21, "isOpenPerformDialog");
      brNames.put(22, "isOpenTracking");
      brNames.put(23, "isSelected");
      brNames.put(24, "isShow");
      brNames.put(25, "isShowActionImg");
      brNames.put(26, "isShowActionView");
      brNames.put(27, "isSmallMode");
      brNames.put(28, "isUseX5");
      brNames.put(29, "item");
      brNames.put(30, "key");
      brNames.put(31, "loadCostTime");
      brNames.put(32, "margin");
      brNames.put(33, "model");
      brNames.put(34, "msg");
      brNames.put(35, "name");
      brNames.put(36, "notShowBackView");
      brNames.put(37, "onClickListener");
      brNames.put(38, "phone");
      brNames.put(39, "quickLogin");
      brNames.put(40, "recommendCity");
      brNames.put(41, "select");
      brNames.put(42, "selectIcon");
      brNames.put(43, "selectItem");
      brNames.put(44, "selected");
      brNames.put(45, "showStart");
      brNames.put(46, "showStartBtn");
      brNames.put(47, "strImg");
      brNames.put(48, "submitEnable");
      brNames.put(49, "submitText");
      brNames.put(50, "tag");
      brNames.put(51, "title");
      brNames.put(52, "titleName");
      brNames.put(53, "unSelectIcon");
      brNames.put(54, "url");
      brNames.put(55, "value");
    }
  }

  /**
   * Also a nested holder, filled only when getLayoutId first looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag to its resource id, the inverse of the tag each switch case accepts; 14
     * entries, one per layout constant.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(14);

    static {
      // Every key follows "layout/" + resource name + "_0", the same string getDataBinder compares
      // against.
      layoutIdByTag.put("layout/activity_device_info_0", R.layout.activity_device_info);
      layoutIdByTag.put("layout/activity_html_debug_0", R.layout.activity_html_debug);
      layoutIdByTag.put("layout/activity_live_player_test_0", R.layout.activity_live_player_test);
      layoutIdByTag.put("layout/activity_location_debug_0", R.layout.activity_location_debug);
      layoutIdByTag.put("layout/activity_setting_debug_0", R.layout.activity_setting_debug);
      layoutIdByTag.put("layout/activity_vr_interior_debug_0", R.layout.activity_vr_interior_debug);
      layoutIdByTag.put("layout/activity_web_debug_0", R.layout.activity_web_debug);
      layoutIdByTag.put("layout/activity_webp_test_0", R.layout.activity_webp_test);
      layoutIdByTag.put("layout/debug_page_title_layout_0", R.layout.debug_page_title_layout);
      layoutIdByTag.put("layout/host_change_fragment_0", R.layout.host_change_fragment);
      layoutIdByTag.put("layout/item_device_info_layout_0", R.layout.item_device_info_layout);
      layoutIdByTag.put("layout/item_location_debug_0", R.layout.item_location_debug);
      layoutIdByTag.put("layout/item_web_debug_list_0", R.layout.item_web_debug_list);
      layoutIdByTag.put("layout/layout_add_web_debug_0", R.layout.layout_add_web_debug);
    }
  }
}
