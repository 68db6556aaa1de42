/*
 * Data-binding mapper for a module that declares no binding layouts of its own.
 * collectDependencies hands the binding framework five further mappers to consult, while every
 * lookup in this class resolves to an empty result. The BR-name table holds only id 0 as "_all",
 * and the layout-id table is empty. Both getDataBinder overloads return null after a tag check.
 * That check can never throw, because tagRequiredIds has no entries.
 */
package com.torsavex.cylavik.mp.gzlogan;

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
  /**
   * Would map a layout id to a nonzero value when its root view must carry a tag;
   * SparseIntArray.get returns 0 for absent keys, and nothing is ever put here.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added; the framework walks this list to resolve
    // layouts that live outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    return result;
  }

  
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, e.g. convertBrIdToString(0) returns
    // "_all" and convertBrIdToString(1) returns null.
    String localizedName = InnerBrLookup.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tag_id is 0 for every layout, so the exception is skipped and null tells the caller this
    // mapper has no binding for layoutId.
    int tag_id = tagRequiredIds.get(layoutId);
    if (tag_id > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the value callers read as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    int tag_id = tagRequiredIds.get(layoutId);
    if (tag_id > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
