/*
 * Answers data binding lookups for this module and lists the mappers of the modules it depends on.
 * Only convertBrIdToString returns real data, taken from the 40 names in brNames for ids 0 to 39.
 * The layout tables are empty, so getDataBinder returns null in every case, and getLayoutId
 * returns 0 in every case.
 */
package com.torsavex.cylavik.bls.rn;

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
   * Value above zero marks a layout id whose root view must carry a tag. The table is empty, so no
   * layout is marked.
   */
  private static final SparseIntArray tagRequiredLayouts;

  /**
   * Nested holder class, so the table is built the first time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames;

    static {
      // The capacity of 40 matches the 40 entries, ids 0 to 39. Id 0 is "_all".
      brNames = new SparseArray<String>(40);
      brNames.put(0, "_all");
      brNames.put(1, "arrowIcon");
      brNames.put(2, "backTitle");
      brNames.put(3, "carModel");
      brNames.put(4, "content");
      brNames.put(5, "desc1");
      brNames.put(6, "desc2");
      brNames.put(7, "entries");
      brNames.put(8, "iconH");
      brNames.put(9, "iconUrl");
      brNames.put(10, "iconW");
      brNames.put(11, "imageUrl");
      brNames.put(12, "index");
      brNames.put(13, "inputType");
      brNames.put(14, "isFirst");
      brNames.put(15, "isLast");
      brNames.put(16, "isSelected");
      brNames.put(17, "isShow");
      brNames.put(18, "isSmallMode");
      brNames.put(19, "item");
      brNames.put(20, "key");
      brNames.put(21, "margin");
      brNames.put(22, "model");
      brNames.put(23, "msg");
      brNames.put(24, "name");
      brNames.put(25, "onClickListener");
      brNames.put(26, "quickLogin");
      brNames.put(27, "recommendCity");
      brNames.put(28, "selectIcon");
      brNames.put(29, "selectItem");
      brNames.put(30, "selected");
      brNames.put(31, "showStart");
      brNames.put(32, "showStartBtn");
      brNames.put(33, "strImg");
      brNames.put(34, "submitEnable");
      brNames.put(35, "submitText");
      brNames.put(36, "title");
      brNames.put(37, "titleName");
      brNames.put(38, "unSelectIcon");
      brNames.put(39, "value");
    }
  }

  /**
   * Maps a layout tag to its layout id. The map starts empty and no code here adds to it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty table this check never
    // throws. The null result means this mapper supplies no binding for layoutId.
    if(tagRequiredLayouts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns before views[0] is read when the array is null or empty.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredLayouts.get(layoutId) > 0) {
      // Only the tag of the first view is checked.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; an unknown tag also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id outside 0 to 39.
    String tmpVal = InnerBrLookup.brNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 matches the 14 mappers added below. Each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.core.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.rn.biz.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }
}
