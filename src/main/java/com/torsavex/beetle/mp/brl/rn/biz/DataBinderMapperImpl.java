/*
 * Resolves data-binding requests for this module's single layout and points the framework at the
 * mappers of the libraries it depends on. getDataBinder checks a layout id against layoutIds, then
 * the root view's tag, before building MpActivityReactNativeFragmentBindingImpl. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two holder classes whose tables are filled
 * the first time they are used.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.brl.rn.biz.databinding.MpActivityReactNativeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Maps the framework layout id to local case 1; SparseIntArray.get yields 0 for any other id,
    // which the callers treat as a layout this mapper does not own.
    layoutIds.put(R.layout.mp_activity_react_native_fragment, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted, the same string getLayoutId maps back to this layout;
          // a view carrying any other tag gets an exception rather than a null.
          if ("layout/mp_activity_react_native_fragment_0".equals(tag)) {
            return new MpActivityReactNativeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mp_activity_react_native_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks only the first view's tag and returns null for this module's layout as well as any
    // other; a null or empty array also yields null.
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

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: "layout/mp_activity_react_native_fragment_0" gives
    // R.layout.mp_activity_react_native_fragment, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a binding id, or null for an id outside 0 to 8, since
    // SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper per dependent library, thirteen in all, so bindings for layouts declared in those
    // libraries are resolved by them rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.core.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.network.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so builds its table, only when convertBrIdToString
   * first touches it; InnerLayoutIdLookup works the same way for getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "entries");
      brNames.put(2, "index");
      brNames.put(3, "inputType");
      brNames.put(4, "key");
      brNames.put(5, "model");
      brNames.put(6, "onClickListener");
      brNames.put(7, "strImg");
      brNames.put(8, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

    static {
      layoutIdMap.put("layout/mp_activity_react_native_fragment_0", R.layout.mp_activity_react_native_fragment);
    }
  }
}
