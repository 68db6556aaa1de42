/*
 * Answers data binding lookups from two tables it owns, both of them empty. As a result
 * getDataBinder returns null, getLayoutId returns 0, and only BR id 0 has a name.
 * collectDependencies names one other mapper, from the base adapters library.
 */
package com.torsavex.awesome.network.ext;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe databing 编译时生成类
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id except 0, which maps to "_all".
    String localVal = InnerBrLookup.brNames.get(localId);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // tagRequiredIds is empty, so get yields its default 0 and this check never throws.
      if (tagRequiredIds.get(layoutId) > 0) {
          if (view.getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
        return null;
    }
      if (tagRequiredIds.get(layoutId) > 0) {
          if (views[0].getTag() == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // No tag is registered, so every lookup misses and 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class, so the name table is built on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
