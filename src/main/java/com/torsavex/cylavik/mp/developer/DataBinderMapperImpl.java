/*
 * Maps this module's layouts to data binding classes but holds no layouts of its own. Both lookups
 * are empty, so getLayoutId yields 0 and both getDataBinder methods return null, leaving the real
 * mapping to the four mappers that collectDependencies returns. The BR lookup names only id 0, as
 * "_all".
 */
package com.torsavex.cylavik.mp.developer;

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
  private static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Any id other than 0 gives null from the SparseArray.
    return InnerBrLookup.namesById.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // tagRequiredIds is empty, so get returns 0 and the tag check never throws; every layout id
    // ends in null.
    if (tagRequiredIds.get(layoutId) > 0) {
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
  }
  return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
    return null;
  }
  if (tagRequiredIds.get(layoutId) > 0) {
  if (views[0].getTag() == null) {
    throw new RuntimeException("view must have a tag");
  }
}
  return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);

  }
}
