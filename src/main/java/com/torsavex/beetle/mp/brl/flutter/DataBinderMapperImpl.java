/*
 * Maps data-binding BR ids to property names for this module and lists the mappers of twelve
 * dependent modules, so their bindings can be resolved. No layouts are registered: the layout
 * table is empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * tag.
 */
package com.torsavex.beetle.mp.brl.flutter;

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

  private static final int LAYOUT = 0;

  private static final SparseIntArray tagRequiredBindings;

  /**
   * BR ids map to names by index: 0 is _all, and 1 to 3 are onClickListener, showStart and strImg.
   * convertBrIdToString returns null for any other id, as SparseArray.get does for a missing key.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(4);
      brNames.put(0, "_all");
      brNames.put(1, "onClickListener");
      brNames.put(2, "showStart");
      brNames.put(3, "strImg");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  static {
    // Created empty, so SparseIntArray.get returns 0 for every layout id and the tag checks below
    // compare 0 > 0 and do not throw.
    tagRequiredBindings = new SparseIntArray(LAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the mappers added below, which the runtime consults for layouts
    // this module does not register.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.subboost.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.ai.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.network.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.liveplayer.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.rtc.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // check if tag exists when necessary
    if (tagRequiredBindings.get(layoutId) > LAYOUT) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.brNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup; with the table empty, every other tag also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views != null && views.length != 0) {
      if (tagRequiredBindings.get(layoutId) > LAYOUT) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
}
