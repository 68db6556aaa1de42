/*
 * Data-binding mapper for this module, which owns no binding layouts of its own. The layout lookup
 * is empty and no layout requires a tag, so both getDataBinder overloads always return null.
 * Actual binding is left to the dependency mappers listed by collectDependencies. The mapper still
 * translates binding-variable ids 0 through 39 to their names.
 */
package com.torsavex.cylavik.bl.customer.collect;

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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module depends on. The capacity of 8 matches the eight entries
    // added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.permission.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value meaning "no layout". Because sKeys is empty, every other tag
    // also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 39 returns null, since SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // sTagRequiredLayouts is empty, so get returns its default 0 and this branch is never taken.
    // The result is null for every layout id.
    if(sTagRequiredLayouts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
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
    if(sTagRequiredLayouts.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding-variable ids to names. Id 0 is "_all" and the rest follow in alphabetical
     * order; the 40 entries exactly fill the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowIcon");
      sKeys.put(2, "backTitle");
      sKeys.put(3, "carModel");
      sKeys.put(4, "content");
      sKeys.put(5, "desc1");
      sKeys.put(6, "desc2");
      sKeys.put(7, "entries");
      sKeys.put(8, "iconH");
      sKeys.put(9, "iconUrl");
      sKeys.put(10, "iconW");
      sKeys.put(11, "imageUrl");
      sKeys.put(12, "index");
      sKeys.put(13, "inputType");
      sKeys.put(14, "isFirst");
      sKeys.put(15, "isLast");
      sKeys.put(16, "isSelected");
      sKeys.put(17, "isShow");
      sKeys.put(18, "isSmallMode");
      sKeys.put(19, "item");
      sKeys.put(20, "key");
      sKeys.put(21, "margin");
      sKeys.put(22, "model");
      sKeys.put(23, "msg");
      sKeys.put(24, "name");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "quickLogin");
      sKeys.put(27, "recommendCity");
      sKeys.put(28, "selectIcon");
      sKeys.put(29, "selectItem");
      sKeys.put(30, "selected");
      sKeys.put(31, "showStart");
      sKeys.put(32, "showStartBtn");
      sKeys.put(33, "strImg");
      sKeys.put(34, "submitEnable");
      sKeys.put(35, "submitText");
      sKeys.put(36, "title");
      sKeys.put(37, "titleName");
      sKeys.put(38, "unSelectIcon");
      sKeys.put(39, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, since this module declares no layouts of its own.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Layout ids whose root views must carry a tag; empty here.
   */
  private static final SparseIntArray sTagRequiredLayouts;
  static {
    sTagRequiredLayouts = new SparseIntArray(0);
  }
}
