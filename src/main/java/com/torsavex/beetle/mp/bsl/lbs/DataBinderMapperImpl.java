/*
 * Serves as a data-binding mapper with no layouts of its own. Its lookup tables are empty apart
 * from the "_all" BR name, so it binds nothing itself and instead lists two dependency mappers for
 * the framework to consult.
 */
package com.torsavex.beetle.mp.bsl.lbs;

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
  private static final SparseIntArray tagRequiredBrIds;
  static {
    tagRequiredBrIds = new SparseIntArray(0);
  }
  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagRequiredBrIds is empty, so get returns the SparseIntArray default of 0 and this check
    // never throws. The method then always returns null.
    if (tagRequiredBrIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredBrIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any tag, like a null one, yields 0.
    final Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; any other id gives null.
    String id = InnerBrLookup.brIdNames.get(localId);
    return id;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    return result;
  }
}
