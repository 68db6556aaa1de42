/*
 * Resolves views inflated from the fourteen toolkit layouts to their generated binding classes.
 * The single-view getDataBinder turns an R.layout id into a local number through layoutIds,
 * switches on it, and builds the binding only if the view's tag is the matching layout/<name>_0
 * string; an untagged view raises RuntimeException and a wrong tag IllegalArgumentException. The
 * View[] overload handles only the tab item layout. getLayoutId goes the other way, from tag
 * string to R.layout id through layoutIdMap, convertBrIdToString names BR indexes, and
 * collectDependencies adds seven other mappers.
 */
package com.torsavex.beetle.mp.etl.toolkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitActivityRootBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitDialogCrossMarkBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentClassifyBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentDeviceInfoBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentGroupDetailBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentRootBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewDeviceGroupCardBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewDeviceGroupFooterBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewDeviceInfoItem1BindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewGroupItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewMenuItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewTabItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewToolItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewToolItemMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids 1 to 14 are what getDataBinder switches on. They must stay above 0, because
   * layoutIds.get returns 0 for an unknown resource id and both overloads read 0 as not handled
   * here.
   */
  private static final int LAYOUT_TOOLKITACTIVITYROOT = 1;

  private static final int LAYOUT_TOOLKITDIALOGCROSSMARK = 2;

  private static final int LAYOUT_TOOLKITFRAGMENTCLASSIFY = 3;

  private static final int LAYOUT_TOOLKITFRAGMENTDEVICEINFO = 4;

  private static final int LAYOUT_TOOLKITFRAGMENTGROUPDETAIL = 5;

  private static final int LAYOUT_TOOLKITFRAGMENTROOT = 6;

  private static final int LAYOUT_TOOLKITVIEWDEVICEGROUPCARD = 7;

  private static final int LAYOUT_TOOLKITVIEWDEVICEGROUPFOOTER = 8;

  private static final int LAYOUT_TOOLKITVIEWDEVICEINFOITEM1 = 9;

  private static final int LAYOUT_TOOLKITVIEWGROUPITEM = 10;

  private static final int LAYOUT_TOOLKITVIEWMENUITEM = 11;

  private static final int LAYOUT_TOOLKITVIEWTABITEM = 12;

  private static final int LAYOUT_TOOLKITVIEWTOOLITEM = 13;

  private static final int LAYOUT_TOOLKITVIEWTOOLITEMMORE = 14;

  /**
   * Maps each R.layout id to its local constant; capacity 14 matches the fourteen puts below.
   * Adding a layout means a new constant, an entry here, an entry in layoutIdMap and a switch
   * case, all naming the same layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // Runs when the class is initialised, so the table is complete before any method reads it.
    layoutIds.put(R.layout.toolkit_activity_root, LAYOUT_TOOLKITACTIVITYROOT);
    layoutIds.put(R.layout.toolkit_dialog_cross_mark, LAYOUT_TOOLKITDIALOGCROSSMARK);
    layoutIds.put(R.layout.toolkit_fragment_classify, LAYOUT_TOOLKITFRAGMENTCLASSIFY);
    layoutIds.put(R.layout.toolkit_fragment_device_info, LAYOUT_TOOLKITFRAGMENTDEVICEINFO);
    layoutIds.put(R.layout.toolkit_fragment_group_detail, LAYOUT_TOOLKITFRAGMENTGROUPDETAIL);
    layoutIds.put(R.layout.toolkit_fragment_root, LAYOUT_TOOLKITFRAGMENTROOT);
    layoutIds.put(R.layout.toolkit_view_device_group_card, LAYOUT_TOOLKITVIEWDEVICEGROUPCARD);
    layoutIds.put(R.layout.toolkit_view_device_group_footer, LAYOUT_TOOLKITVIEWDEVICEGROUPFOOTER);
    layoutIds.put(R.layout.toolkit_view_device_info_item_1, LAYOUT_TOOLKITVIEWDEVICEINFOITEM1);
    layoutIds.put(R.layout.toolkit_view_group_item, LAYOUT_TOOLKITVIEWGROUPITEM);
    layoutIds.put(R.layout.toolkit_view_menu_item, LAYOUT_TOOLKITVIEWMENUITEM);
    layoutIds.put(R.layout.toolkit_view_tab_item, LAYOUT_TOOLKITVIEWTABITEM);
    layoutIds.put(R.layout.toolkit_view_tool_item, LAYOUT_TOOLKITVIEWTOOLITEM);
    layoutIds.put(R.layout.toolkit_view_tool_item_more, LAYOUT_TOOLKITVIEWTOOLITEMMORE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added, one per package, for the data binding runtime to
    // consult alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.toolkit.core.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.toolkit.terminal.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any index outside 0 to 8, since SparseArray.get gives null for a missing
    // key.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.toolkit_view_menu_item becomes 11, which selects
    // LAYOUT_TOOLKITVIEWMENUITEM below; an id not in layoutIds becomes 0 and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A layout known here but inflated without a tag cannot be matched to a binding, so this
        // raises instead of returning null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_TOOLKITACTIVITYROOT: {
            // The tag must be exactly this string; any other value, such as
            // layout/toolkit_activity_root_1, falls through to the IllegalArgumentException, whose
            // message carries the received tag.
            if ("layout/toolkit_activity_root_0".equals(tag)) {
              return new ToolkitActivityRootBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_activity_root is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITDIALOGCROSSMARK: {
            if ("layout/toolkit_dialog_cross_mark_0".equals(tag)) {
              return new ToolkitDialogCrossMarkBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_dialog_cross_mark is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITFRAGMENTCLASSIFY: {
            if ("layout/toolkit_fragment_classify_0".equals(tag)) {
              return new ToolkitFragmentClassifyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_fragment_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITFRAGMENTDEVICEINFO: {
            if ("layout/toolkit_fragment_device_info_0".equals(tag)) {
              return new ToolkitFragmentDeviceInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_fragment_device_info is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITFRAGMENTGROUPDETAIL: {
            if ("layout/toolkit_fragment_group_detail_0".equals(tag)) {
              return new ToolkitFragmentGroupDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_fragment_group_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITFRAGMENTROOT: {
            if ("layout/toolkit_fragment_root_0".equals(tag)) {
              return new ToolkitFragmentRootBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_fragment_root is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWDEVICEGROUPCARD: {
            if ("layout/toolkit_view_device_group_card_0".equals(tag)) {
              return new ToolkitViewDeviceGroupCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_device_group_card is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWDEVICEGROUPFOOTER: {
            if ("layout/toolkit_view_device_group_footer_0".equals(tag)) {
              return new ToolkitViewDeviceGroupFooterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_device_group_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWDEVICEINFOITEM1: {
            if ("layout/toolkit_view_device_info_item_1_0".equals(tag)) {
              return new ToolkitViewDeviceInfoItem1BindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_device_info_item_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWGROUPITEM: {
            if ("layout/toolkit_view_group_item_0".equals(tag)) {
              return new ToolkitViewGroupItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_group_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWMENUITEM: {
            if ("layout/toolkit_view_menu_item_0".equals(tag)) {
              return new ToolkitViewMenuItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWTABITEM: {
            if ("layout/toolkit_view_tab_item_0".equals(tag)) {
              // This binding is built from a View array, so the single view is wrapped in a
              // one-element array; the View[] overload below passes its own array for the same
              // layout.
              return new ToolkitViewTabItemBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for toolkit_view_tab_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWTOOLITEM: {
            if ("layout/toolkit_view_tool_item_0".equals(tag)) {
              return new ToolkitViewToolItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_tool_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLKITVIEWTOOLITEMMORE: {
            if ("layout/toolkit_view_tool_item_more_0".equals(tag)) {
              return new ToolkitViewToolItemMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_tool_item_more is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the id is not in layoutIds, because every one of the fourteen local ids
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/toolkit_view_tab_item_0 gives R.layout.toolkit_view_tab_item; a tag not in
    // layoutIdMap gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index-to-name table for BR property ids 0 to 8, with index 0 as _all; capacity 9 matches the
     * nine entries.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "contentMsg");
      brNames.put(2, "entry");
      brNames.put(3, "filterText");
      brNames.put(4, "groupName");
      brNames.put(5, "model");
      brNames.put(6, "position");
      brNames.put(7, "title");
      brNames.put(8, "toastMsg");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIds keyed by tag string: each key is the exact tag the single-view
     * getDataBinder accepts for that layout, so a tag renamed in one place must be renamed in the
     * other.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(14);

    static {
      layoutIdMap.put("layout/toolkit_activity_root_0", R.layout.toolkit_activity_root);
      layoutIdMap.put("layout/toolkit_dialog_cross_mark_0", R.layout.toolkit_dialog_cross_mark);
      layoutIdMap.put("layout/toolkit_fragment_classify_0", R.layout.toolkit_fragment_classify);
      layoutIdMap.put("layout/toolkit_fragment_device_info_0", R.layout.toolkit_fragment_device_info);
      layoutIdMap.put("layout/toolkit_fragment_group_detail_0", R.layout.toolkit_fragment_group_detail);
      layoutIdMap.put("layout/toolkit_fragment_root_0", R.layout.toolkit_fragment_root);
      layoutIdMap.put("layout/toolkit_view_device_group_card_0", R.layout.toolkit_view_device_group_card);
      layoutIdMap.put("layout/toolkit_view_device_group_footer_0", R.layout.toolkit_view_device_group_footer);
      layoutIdMap.put("layout/toolkit_view_device_info_item_1_0", R.layout.toolkit_view_device_info_item_1);
      layoutIdMap.put("layout/toolkit_view_group_item_0", R.layout.toolkit_view_group_item);
      layoutIdMap.put("layout/toolkit_view_menu_item_0", R.layout.toolkit_view_menu_item);
      layoutIdMap.put("layout/toolkit_view_tab_item_0", R.layout.toolkit_view_tab_item);
      layoutIdMap.put("layout/toolkit_view_tool_item_0", R.layout.toolkit_view_tool_item);
      layoutIdMap.put("layout/toolkit_view_tool_item_more_0", R.layout.toolkit_view_tool_item_more);
    }
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown id gives 0 and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding constructor
      // without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      else {
        switch(localizedLayoutId) {
          // Only the tab item layout is handled for several root views; any other known layout id
          // falls out of the switch and returns null.
          case  LAYOUT_TOOLKITVIEWTABITEM: {
            if ("layout/toolkit_view_tab_item_0".equals(tag)) {
              // The whole array goes to the binding, with views[0] having supplied the tag checked
              // above.
              return new ToolkitViewTabItemBindingImpl(bindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for toolkit_view_tab_item is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

}
