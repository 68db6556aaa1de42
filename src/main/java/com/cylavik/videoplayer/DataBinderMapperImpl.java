/*
 * Data-binding mapper for the video player module, which maps no layouts of its own. brIdTags and
 * layoutIds start empty and nothing here fills them, so both getDataBinder overloads return null
 * and getLayoutId returns 0. convertBrIdToString resolves binding ids 0 to 11 from a fixed table.
 * collectDependencies returns three other mappers that take over the lookups this one does not
 * handle.
 */
package com.cylavik.videoplayer;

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
   * Empty, so get() returns its default 0 for every layout id.
   */
  private static final SparseIntArray brIdTags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = brIdTags.get(layoutId);
    // With the empty table this is 0, so the tag check is skipped and null is returned, meaning
    // this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brIdTags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Guards the unboxing; 0 means the layout is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 11.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(13);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "desc1");
      brNames.put(2, "desc2");
      brNames.put(3, "item");
      brNames.put(4, "quickLogin");
      brNames.put(5, "strImg");
      brNames.put(6, "imageUrl");
      brNames.put(7, "selectItem");
      brNames.put(8, "onClickListener");
      brNames.put(9, "title");
      brNames.put(10, "content");
      brNames.put(11, "isShow");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so every tag lookup misses.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
