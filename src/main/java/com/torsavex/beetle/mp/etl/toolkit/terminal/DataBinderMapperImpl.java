/*
 * Maps this module's ten layout resources and their root-view tags to concrete binding classes, so
 * the androidx data binding framework can build a binding for an inflated view. A static
 * SparseIntArray turns a resource id into a local constant from 1 to 10. getDataBinder then checks
 * the root view's tag against the expected "layout/..._0" string before constructing the binding.
 * getLayoutId runs the reverse path from tag to resource id, and convertBrIdToString turns binding
 * variable ids into names. collectDependencies hands back three further mappers, from the base
 * adapters library and two other modules.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemSampleSelectBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemTagSelectGroupBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalItemTagSelectItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewLogInfoBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewSampleSelectBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTabItemBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTagSelectBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTerminalBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewToastBindingImpl;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTrackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 serves
   * as the "not one of these layouts" signal tested in both getDataBinder overloads.
   */
  private static final int LAYOUT_TOOLKITTERMINALITEMSAMPLESELECT = 1;

  private static final int LAYOUT_TOOLKITTERMINALITEMTAGSELECTGROUP = 2;

  private static final int LAYOUT_TOOLKITTERMINALITEMTAGSELECTITEM = 3;

  private static final int LAYOUT_TOOLKITTERMINALVIEWLOGINFO = 4;

  private static final int LAYOUT_TOOLKITTERMINALVIEWSAMPLESELECT = 5;

  private static final int LAYOUT_TOOLKITTERMINALVIEWTABITEM = 6;

  private static final int LAYOUT_TOOLKITTERMINALVIEWTAGSELECT = 7;

  private static final int LAYOUT_TOOLKITTERMINALVIEWTERMINAL = 8;

  private static final int LAYOUT_TOOLKITTERMINALVIEWTOAST = 9;

  private static final int LAYOUT_TOOLKITTERMINALVIEWTRACK = 10;

  /**
   * Initial capacity 10 matches the ten entries put in the static block below; keys are R.layout
   * resource ids, values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each line pairs one layout resource with its local constant; a layout left out here makes
    // both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_sample_select, LAYOUT_TOOLKITTERMINALITEMSAMPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_tag_select_group, LAYOUT_TOOLKITTERMINALITEMTAGSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_tag_select_item, LAYOUT_TOOLKITTERMINALITEMTAGSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_log_info, LAYOUT_TOOLKITTERMINALVIEWLOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_sample_select, LAYOUT_TOOLKITTERMINALVIEWSAMPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_tab_item, LAYOUT_TOOLKITTERMINALVIEWTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_tag_select, LAYOUT_TOOLKITTERMINALVIEWTAGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_terminal, LAYOUT_TOOLKITTERMINALVIEWTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_toast, LAYOUT_TOOLKITTERMINALVIEWTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_track, LAYOUT_TOOLKITTERMINALVIEWTRACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0, skips the tag check entirely and ends at the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; a null tag throws RuntimeException before any case is
      // tried, even for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout, with the _0 suffix, and builds
      // the matching binding; any other tag, e.g. the tag of a different layout, throws
      // IllegalArgumentException naming the expected layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLKITTERMINALITEMSAMPLESELECT: {
          if ("layout/toolkit_terminal_item_sample_select_0".equals(tag)) {
            return new ToolkitTerminalItemSampleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_item_sample_select is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALITEMTAGSELECTGROUP: {
          if ("layout/toolkit_terminal_item_tag_select_group_0".equals(tag)) {
            return new ToolkitTerminalItemTagSelectGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_item_tag_select_group is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALITEMTAGSELECTITEM: {
          if ("layout/toolkit_terminal_item_tag_select_item_0".equals(tag)) {
            return new ToolkitTerminalItemTagSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_item_tag_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWLOGINFO: {
          if ("layout/toolkit_terminal_view_log_info_0".equals(tag)) {
            return new ToolkitTerminalViewLogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_log_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWSAMPLESELECT: {
          if ("layout/toolkit_terminal_view_sample_select_0".equals(tag)) {
            // The five layouts at constants 5 to 9 have constructors taking a View array, so the
            // single view is wrapped in a one-element array; constants 1 to 4 and 10 take the view
            // directly.
            return new ToolkitTerminalViewSampleSelectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_sample_select is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTABITEM: {
          if ("layout/toolkit_terminal_view_tab_item_0".equals(tag)) {
            return new ToolkitTerminalViewTabItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTAGSELECT: {
          if ("layout/toolkit_terminal_view_tag_select_0".equals(tag)) {
            return new ToolkitTerminalViewTagSelectBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_tag_select is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTERMINAL: {
          if ("layout/toolkit_terminal_view_terminal_0".equals(tag)) {
            return new ToolkitTerminalViewTerminalBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTOAST: {
          if ("layout/toolkit_terminal_view_toast_0".equals(tag)) {
            return new ToolkitTerminalViewToastBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTRACK: {
          if ("layout/toolkit_terminal_view_track_0".equals(tag)) {
            return new ToolkitTerminalViewTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_track is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every local constant
    // from 1 to 10 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array, including any later views, is
      // passed to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the five array-taking layouts (constants 5 to 9) have cases here; a known layout
      // outside that set, such as toolkit_terminal_view_track, matches no case and returns null
      // after its tag has passed the null check.
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLKITTERMINALVIEWSAMPLESELECT: {
          if ("layout/toolkit_terminal_view_sample_select_0".equals(tag)) {
            return new ToolkitTerminalViewSampleSelectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_sample_select is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTABITEM: {
          if ("layout/toolkit_terminal_view_tab_item_0".equals(tag)) {
            return new ToolkitTerminalViewTabItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTAGSELECT: {
          if ("layout/toolkit_terminal_view_tag_select_0".equals(tag)) {
            return new ToolkitTerminalViewTagSelectBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_tag_select is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTERMINAL: {
          if ("layout/toolkit_terminal_view_terminal_0".equals(tag)) {
            return new ToolkitTerminalViewTerminalBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLKITTERMINALVIEWTOAST: {
          if ("layout/toolkit_terminal_view_toast_0".equals(tag)) {
            return new ToolkitTerminalViewToastBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolkit_terminal_view_toast is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // For example "layout/toolkit_terminal_view_toast_0" yields
    // R.layout.toolkit_terminal_view_toast, the same resource id that INTERNAL_LAYOUT_ID_LOOKUP
    // maps to constant 9.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.toolkit.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 holds "_all" and 1 to 6 hold the binding variable names in alphabetical order; as a
   * nested class, its array is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentMsg");
      sKeys.put(2, "filterText");
      sKeys.put(3, "groupName");
      sKeys.put(4, "position");
      sKeys.put(5, "title");
      sKeys.put(6, "toastMsg");
    }
  }

  /**
   * Its keys are the same ten tag strings that getDataBinder checks, so a tag renamed in one place
   * must be renamed in both; the map is filled only when getLayoutId first touches this class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/toolkit_terminal_item_sample_select_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_sample_select);
      sKeys.put("layout/toolkit_terminal_item_tag_select_group_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_tag_select_group);
      sKeys.put("layout/toolkit_terminal_item_tag_select_item_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_item_tag_select_item);
      sKeys.put("layout/toolkit_terminal_view_log_info_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_log_info);
      sKeys.put("layout/toolkit_terminal_view_sample_select_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_sample_select);
      sKeys.put("layout/toolkit_terminal_view_tab_item_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_tab_item);
      sKeys.put("layout/toolkit_terminal_view_tag_select_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_tag_select);
      sKeys.put("layout/toolkit_terminal_view_terminal_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_terminal);
      sKeys.put("layout/toolkit_terminal_view_toast_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_toast);
      sKeys.put("layout/toolkit_terminal_view_track_0", com.torsavex.beetle.mp.etl.toolkit.terminal.R.layout.toolkit_terminal_view_track);
    }
  }
}
