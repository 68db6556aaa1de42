/*
 * Maps data-binding layout ids and BR ids for this module and lists the mappers of the modules it
 * depends on, so bindings defined there can still be resolved. No layouts are registered here: the
 * BR table holds only id 0 and the layout table is empty, so both getDataBinder overloads return
 * null and getLayoutId returns 0 for every tag.
 */
package com.torsavex.beetle.mp.asl.verify;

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

  /**
   * Per-layout flag read by both getDataBinder overloads. It is created empty, and
   * SparseIntArray.get gives 0 for an absent key, so the tag check compares 0 > 0 and never
   * throws.
   */
  private static final SparseIntArray tagRequiredBindings;

  private static class InnerBrLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  static {
    tagRequiredBindings = new SparseIntArray(LAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. The data-binding runtime consults
    // them for layouts this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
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
