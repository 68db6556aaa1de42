/*
 * Maps layout ids and binding tags to data-binding classes for one layout,
 * activity_react_native_fragment. getDataBinder turns the resource id into a local index through
 * layoutIds, checks the root view's tag and builds ActivityReactNativeFragmentBindingImpl.
 * getLayoutId does the reverse lookup from tag to id, and convertBrIdToString names binding
 * variable ids. collectDependencies lists the seven other mappers this one depends on.
 */
package com.torsavex.cylavik.android.hybrid.rn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.android.hybrid.rn.databinding.ActivityReactNativeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource layout id to a local index. SparseIntArray.get returns 0 for a missing key,
   * and callers read 0 as an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_react_native_fragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout other than activity_react_native_fragment yields 0 here, so the method falls
    // through and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view passed in for this layout must carry its layout tag, and a missing tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag, ending in _0, is accepted; any other tag on this layout throws.
          if ("layout/activity_react_native_fragment_0".equals(tag)) {
            return new ActivityReactNativeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_react_native_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even when a tag is present, this method returns null
      // for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; layout/activity_react_native_fragment_0 gives the R
    // layout id and anything else gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids outside 0 to 32.
    String tmpVal = InnerBrLookup.brNames.get(id);
    return tmpVal;
  }

  /**
   * The map is filled when this nested holder class is first initialised, which happens on the
   * first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(33);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "arrowIcon");
      brNames.put(2, "backTitle");
      brNames.put(3, "carModel");
      brNames.put(4, "content");
      brNames.put(5, "desc1");
      brNames.put(6, "desc2");
      brNames.put(7, "iconH");
      brNames.put(8, "iconUrl");
      brNames.put(9, "iconW");
      brNames.put(10, "imageUrl");
      brNames.put(11, "isFirst");
      brNames.put(12, "isLast");
      brNames.put(13, "isSelected");
      brNames.put(14, "isShow");
      brNames.put(15, "isSmallMode");
      brNames.put(16, "item");
      brNames.put(17, "margin");
      brNames.put(18, "model");
      brNames.put(19, "msg");
      brNames.put(20, "name");
      brNames.put(21, "onClickListener");
      brNames.put(22, "quickLogin");
      brNames.put(23, "selectIcon");
      brNames.put(24, "selectItem");
      brNames.put(25, "selected");
      brNames.put(26, "showStartBtn");
      brNames.put(27, "strImg");
      brNames.put(28, "submitEnable");
      brNames.put(29, "submitText");
      brNames.put(30, "title");
      brNames.put(31, "titleName");
      brNames.put(32, "unSelectIcon");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(1);

    static {
      layoutIdsByName.put("layout/activity_react_native_fragment_0", R.layout.activity_react_native_fragment);
    }
  }
}
