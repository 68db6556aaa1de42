/*
 * Data-binding mapper for this module that registers no layouts of its own and a variable table
 * holding only "_all" at id 0. It passes lookups on to the two mappers listed in
 * collectDependencies. Its getDataBinder overloads check a view tag and then return null.
 */
package com.torsavex.beetle.mp.bsl.base.ui;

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
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static final SparseArray<String> buildBrMap() {
    SparseArray<String> result = new SparseArray<>(1);
    result.put(0, "_all");
    return result;
  }


  /**
   * Lists the base-adapter mapper and the richtext module's mapper, so the data-binding framework
   * also looks up bindings in them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.richtext.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 maps to a name; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.brNames.get(id);
    return tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and LAYOUT_ID_LOOKUP is empty, so this check
    // never throws and the method returns null.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or any tag missing from the empty map, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array returns before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  /**
   * Holder classes build their tables only on first access, through Java class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = buildBrMap();
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
