/*
 * Maps data-binding layout ids and tags to binding classes for this module's single bound layout.
 * It also names the variable ids and the dependent mappers that the data-binding runtime consults.
 * A layout resource id is first turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag before it builds
 * ActivityReactNativeFragmentBindingImpl. getLayoutId goes the other way, from tag text back to
 * the resource id, and convertBrIdToString turns a numeric variable id into its name. The static
 * tables are filled once at class load and only read after that.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.grn_beetle_biz.databinding.ActivityReactNativeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because the lookup gives 0 for any resource id it does not hold, so 0
   * can mean "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYREACTNATIVEFRAGMENT = 1;

  /**
   * Capacity 1 matches the single entry put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.grn_beetle_biz.R.layout.activity_react_native_fragment, LAYOUT_ACTIVITYREACTNATIVEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, skips the branch and ends in null, which lets another
    // mapper handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREACTNATIVEFRAGMENT: {
          // The tag must be exactly this string; a view tagged any other way is rejected with
          // IllegalArgumentException rather than bound.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from InnerLayoutIdLookup both give 0, the same value that means
    // "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..32 give null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 11 equals the number of mappers added below, and each call returns a new
    // list of new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.rnoffline.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.android.hybrid.rn.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.network.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all"; the other 32 names follow in alphabetical order, each id one more than the
     * last.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowIcon");
      sKeys.put(2, "backTitle");
      sKeys.put(3, "carModel");
      sKeys.put(4, "content");
      sKeys.put(5, "desc1");
      sKeys.put(6, "desc2");
      sKeys.put(7, "iconH");
      sKeys.put(8, "iconUrl");
      sKeys.put(9, "iconW");
      sKeys.put(10, "imageUrl");
      sKeys.put(11, "isFirst");
      sKeys.put(12, "isLast");
      sKeys.put(13, "isSelected");
      sKeys.put(14, "isShow");
      sKeys.put(15, "isSmallMode");
      sKeys.put(16, "item");
      sKeys.put(17, "margin");
      sKeys.put(18, "model");
      sKeys.put(19, "msg");
      sKeys.put(20, "name");
      sKeys.put(21, "onClickListener");
      sKeys.put(22, "quickLogin");
      sKeys.put(23, "selectIcon");
      sKeys.put(24, "selectItem");
      sKeys.put(25, "selected");
      sKeys.put(26, "showStartBtn");
      sKeys.put(27, "strImg");
      sKeys.put(28, "submitEnable");
      sKeys.put(29, "submitText");
      sKeys.put(30, "title");
      sKeys.put(31, "titleName");
      sKeys.put(32, "unSelectIcon");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This is the only tag key, and it is the same string that getDataBinder accepts for this
      // layout.
      sKeys.put("layout/activity_react_native_fragment_0", com.torsavex.cylavik.grn_beetle_biz.R.layout.activity_react_native_fragment);
    }
  }
}
