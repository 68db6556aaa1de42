/*
 * Data-binding mapper for a module that has no binding layouts or variables of its own. Its id
 * tables are empty, so both getDataBinder overloads return null, getLayoutId returns 0 and only BR
 * id 0 has a name. collectDependencies lists the mappers of four other modules for the
 * data-binding framework to consult.
 */
package com.torsavex.cylavik.mp.permission;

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
  private static final SparseIntArray bindingIds;
  static {
    bindingIds = new SparseIntArray(0);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // bindingIds is empty, so get returns 0 and this check never throws; every layout gets null.
    if(bindingIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(bindingIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
        return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag maps to 0, and since layoutIds is empty, every tag does.
    return layoutId == null ? 0 : layoutId;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to "_all"; every other id yields null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(2);
      brNames.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
