/*
 * Data binding mapper for a module with no layouts of its own. The sizes table and layoutIdMap are
 * empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any tag.
 * convertBrIdToString maps binding variable ids 0 to 27 to their names, and collectDependencies
 * lists the mappers of seven other modules so the data binding framework can search them as well.
 */
package com.torsavex.cylavik.mp.qts;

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
  private static final SparseIntArray sizes = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // sizes is empty, so SparseIntArray.get returns its default 0 and the tag check is skipped.
    int localizationTag = sizes.get(layoutId);
    if(localizationTag > 0) {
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
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizationTag = sizes.get(layoutId);
    if(localizationTag > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, as does any tag missing from the map, which here is every tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent keys, so ids outside 0..27 return null.
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven mappers added; new instances are built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.component.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is the _all entry; ids 1 to 27 name the binding variables.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(29);
    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "msg");
      brIdToName.put(2, "titleName");
      brIdToName.put(3, "iconW");
      brIdToName.put(4, "iconH");
      brIdToName.put(5, "iconUrl");
      brIdToName.put(6, "onClickListener");
      brIdToName.put(7, "desc1");
      brIdToName.put(8, "desc2");
      brIdToName.put(9, "item");
      brIdToName.put(10, "quickLogin");
      brIdToName.put(11, "strImg");
      brIdToName.put(12, "imageUrl");
      brIdToName.put(13, "selectItem");
      brIdToName.put(14, "title");
      brIdToName.put(15, "content");
      brIdToName.put(16, "isShow");
      brIdToName.put(17, "displayRight");
      brIdToName.put(18, "checkBg");
      brIdToName.put(19, "phone");
      brIdToName.put(20, "isAgreementChecked");
      brIdToName.put(21, "icon");
      brIdToName.put(22, "isSelectedPrivacy");
      brIdToName.put(23, "showPrivacy");
      brIdToName.put(24, "loginBg");
      brIdToName.put(25, "model");
      brIdToName.put(26, "message");
      brIdToName.put(27, "slogan");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId never finds a layout.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

}
