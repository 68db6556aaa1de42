/*
 * Resolves data binding classes for this module's layouts. getDataBinder turns a layout resource
 * id into a local index through layoutIdMap, checks the root view's tag, and builds the matching
 * binding. getLayoutId goes the other way, from tag to layout id, and convertBrIdToString names
 * binding variable ids. Layouts that are not known here return null, which leaves them to the
 * mappers listed in collectDependencies.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.cbl.common.ui.databinding.MpLayoutSmartRefreshheaderViewAprilBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local indexes, starting at 1.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.mp_layout_smart_refreshheader_view_april, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers of the base adapters and of the utils module, which are asked about layouts this
    // mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, so only layouts registered here pass the
    // following check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Any other non-null tag is rejected with an exception
          // rather than null, because the layout id is known here.
          if ("layout/mp_layout_smart_refreshheader_view_april_0".equals(tag)) {
            return new MpLayoutSmartRefreshheaderViewAprilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mp_layout_smart_refreshheader_view_april is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so after the tag check the switch has no
    // cases and the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the value used for "no layout".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry; 0 maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "strImg");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/mp_layout_smart_refreshheader_view_april_0", com.torsavex.beetle.mp.cbl.common.ui.R.layout.mp_layout_smart_refreshheader_view_april);
    }
  }
}
