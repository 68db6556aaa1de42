/*
 * Data binding mapper for a module that declares no bound layouts of its own. It names the other
 * module mappers to merge, translates binding variable ids to names, and otherwise answers layout
 * queries with nothing. Because its layout index table is empty, both binder lookups fall through
 * to null without reaching the tag check, and getLayoutId returns 0 for any tag. The two nested
 * holders are initialized only when first touched.
 */
package com.torsavex.cylavik.net.security;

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
   * Never filled, so get returns the default 0 for every layout id.
   */
  private static final SparseIntArray emptyViewIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and the list keeps the order they are
    // added in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 39 resolve to names; any other id yields null from the SparseArray.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Always 0 here, so the method returns null for any view and layout.
    int localizedLayoutId = emptyViewIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null and the result is 0 for every non-null tag as well.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyViewIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(40);

    static {
      // Id 0 is "_all"; ids 1 to 39 follow the alphabetical order of the names.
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
   * Holds no entries, which is why getLayoutId yields 0 for every tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(0);
  }
}
