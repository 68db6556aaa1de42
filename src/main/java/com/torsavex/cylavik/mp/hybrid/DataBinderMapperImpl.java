/*
 * Binding-framework mapper for the hybrid module, which has no binding layouts of its own.
 * collectDependencies lists five mappers, including the hybrid webview one, for the framework to
 * search. Here convertBrIdToString knows only id 0 ("_all"), getLayoutId always yields 0, and both
 * getDataBinder overloads return null. Their tag checks cannot throw, because tagRequiredIds is
 * never filled.
 */
package com.torsavex.cylavik.mp.hybrid;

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
   * Empty map of layouts whose root needs a tag; get returns 0 for every key.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five entries for five mappers; order is the order the framework consults them in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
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
    // Null for every id except 0, e.g. 0 gives "_all" and 5 gives null.
    String localizedName = InnerBrLookup.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With tag_id always 0, no exception is thrown and null means no binding exists here for
    // layoutId.
    int tag_id = tagRequiredIds.get(layoutId);
    if (tag_id > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0] against a null or empty array.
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
