/*
 * Maps data-binding layouts and binding ids for this module. It has no layouts of its own, so
 * binder lookups end in null and the real work falls to the three mappers returned by
 * collectDependencies. The lookup tables live in nested classes that Java initializes on first
 * use.
 */
package com.torsavex.beetle.mp.cbl.common.base;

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
  private static final SparseIntArray viewTagRequired;

  static {
    viewTagRequired = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, which let the binding framework resolve
    // layouts and ids that this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, so id 0 gives "_all", 1 gives
    // "strImg", and 2 gives null.
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag table is empty, so get returns its default 0 for every layoutId, the check never
    // throws, and null is returned.
    if (viewTagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, and with the empty table every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagRequired.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(2);
      brNames.put(0, "_all");
      brNames.put(1, "strImg");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
