/*
 * Data Binding mapper for this module's seven layouts. getDataBinder turns a layout resource id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and creates
 * the matching binding class. getLayoutId maps a tag string back to a resource id, and
 * convertBrIdToString maps binding-variable ids to names. collectDependencies returns the mappers
 * of six other modules. The tag strings, the local ids and both lookup tables have to agree, since
 * a layout added to one but not the others cannot be bound.
 */
package com.torsavex.awesome.grn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.databinding.GrnActivityReactNativeFragmentBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnBaseBaseFragmentBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnDeveloperActivityRnDebugBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolFragRnDevBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnBundleEtBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnBundleSpinnerBindingImpl;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnDevBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout has no binding here.
   */
  private static final int LAYOUT_GRNACTIVITYREACTNATIVEFRAGMENT = 1;

  private static final int LAYOUT_GRNBASEBASEFRAGMENT = 2;

  private static final int LAYOUT_GRNDEVELOPERACTIVITYRNDEBUG = 3;

  private static final int LAYOUT_GRNDEVELOPERTOOLFRAGRNDEV = 4;

  private static final int LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLEET = 5;

  private static final int LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLESPINNER = 6;

  private static final int LAYOUT_GRNDEVELOPERTOOLITEMRNDEV = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_activity_react_native_fragment, LAYOUT_GRNACTIVITYREACTNATIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_base_base_fragment, LAYOUT_GRNBASEBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_developer_activity_rn_debug, LAYOUT_GRNDEVELOPERACTIVITYRNDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_developer_tool_frag_rn_dev, LAYOUT_GRNDEVELOPERTOOLFRAGRNDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_developer_tool_item_rn_bundle_et, LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_developer_tool_item_rn_bundle_spinner, LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grn_developer_tool_item_rn_dev, LAYOUT_GRNDEVELOPERTOOLITEMRNDEV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not one of the seven yields 0, skips the tag check and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Layouts handled here must be inflated with a root view tag. A missing tag throws
      // RuntimeException, and a tag for a different layout or variant throws
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each expected tag is "layout/" plus the layout name plus "_0"; for example,
      // grn_base_base_fragment needs "layout/grn_base_base_fragment_0".
      switch(localizedLayoutId) {
        case  LAYOUT_GRNACTIVITYREACTNATIVEFRAGMENT: {
          if ("layout/grn_activity_react_native_fragment_0".equals(tag)) {
            return new GrnActivityReactNativeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_activity_react_native_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNBASEBASEFRAGMENT: {
          if ("layout/grn_base_base_fragment_0".equals(tag)) {
            return new GrnBaseBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_base_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNDEVELOPERACTIVITYRNDEBUG: {
          if ("layout/grn_developer_activity_rn_debug_0".equals(tag)) {
            return new GrnDeveloperActivityRnDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_developer_activity_rn_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNDEVELOPERTOOLFRAGRNDEV: {
          if ("layout/grn_developer_tool_frag_rn_dev_0".equals(tag)) {
            return new GrnDeveloperToolFragRnDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_developer_tool_frag_rn_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLEET: {
          if ("layout/grn_developer_tool_item_rn_bundle_et_0".equals(tag)) {
            return new GrnDeveloperToolItemRnBundleEtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_developer_tool_item_rn_bundle_et is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNDEVELOPERTOOLITEMRNBUNDLESPINNER: {
          if ("layout/grn_developer_tool_item_rn_bundle_spinner_0".equals(tag)) {
            return new GrnDeveloperToolItemRnBundleSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_developer_tool_item_rn_bundle_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_GRNDEVELOPERTOOLITEMRNDEV: {
          if ("layout/grn_developer_tool_item_rn_dev_0".equals(tag)) {
            return new GrnDeveloperToolItemRnDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grn_developer_tool_item_rn_dev is invalid. Received: " + tag);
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check: "layout/grn_base_base_fragment_0" gives
    // R.layout.grn_base_base_fragment, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, the androidx base adapters mapper and five
    // module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.core.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ids 0 to 7 and their names, with 0 reserved for _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entries");
      sKeys.put(2, "index");
      sKeys.put(3, "inputType");
      sKeys.put(4, "key");
      sKeys.put(5, "model");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "value");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares, so the two must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/grn_activity_react_native_fragment_0", R.layout.grn_activity_react_native_fragment);
      sKeys.put("layout/grn_base_base_fragment_0", R.layout.grn_base_base_fragment);
      sKeys.put("layout/grn_developer_activity_rn_debug_0", R.layout.grn_developer_activity_rn_debug);
      sKeys.put("layout/grn_developer_tool_frag_rn_dev_0", R.layout.grn_developer_tool_frag_rn_dev);
      sKeys.put("layout/grn_developer_tool_item_rn_bundle_et_0", R.layout.grn_developer_tool_item_rn_bundle_et);
      sKeys.put("layout/grn_developer_tool_item_rn_bundle_spinner_0", R.layout.grn_developer_tool_item_rn_bundle_spinner);
      sKeys.put("layout/grn_developer_tool_item_rn_dev_0", R.layout.grn_developer_tool_item_rn_dev);
    }
  }
}
