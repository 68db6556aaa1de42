/*
 * Maps this module's data binding layouts to their binding classes for Android data binding. It
 * knows one layout, layout_ad_banner_fragment. getLayoutId turns that layout's root tag into its
 * resource id. getDataBinder checks the view's tag and builds LayoutAdBannerFragmentBindingImpl.
 * convertBrIdToString gives the names of the 41 bindable ids 0 to 40, and collectDependencies
 * returns the mappers of seven other modules.
 */
package com.torsavex.cylavik.app.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.ad.databinding.LayoutAdBannerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because layoutIds returns 0 for a missing key, so 0 has to mean "not this
   * module's layout".
   */
  private static final int LAYOUT_LAYOUTADBANNERFRAGMENT = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_ad_banner_fragment, LAYOUT_LAYOUTADBANNERFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id this module doesn't know, SparseIntArray.get returns 0, so the method skips
    // the tag check and returns null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a view with no tag is rejected with an exception instead of getting
      // null back.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTADBANNERFRAGMENT: {
          // The tag must match the string exactly. Any other tag on this layout throws
          // IllegalArgumentException and does not fall through to null.
          if ("layout/layout_ad_banner_fragment_0".equals(tag)) {
            return new LayoutAdBannerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_banner_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a valid tag returns null from this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0..40.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Each nested holder class is initialized on the first access to its field, so its table is only
   * built when a lookup first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(41);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "arrowIcon");
      brNames.put(2, "backTitle");
      brNames.put(3, "buttonUrl");
      brNames.put(4, "carModel");
      brNames.put(5, "content");
      brNames.put(6, "desc1");
      brNames.put(7, "desc2");
      brNames.put(8, "entries");
      brNames.put(9, "iconH");
      brNames.put(10, "iconUrl");
      brNames.put(11, "iconW");
      brNames.put(12, "imageUrl");
      brNames.put(13, "index");
      brNames.put(14, "inputType");
      brNames.put(15, "isFirst");
      brNames.put(16, "isLast");
      brNames.put(17, "isSelected");
      brNames.put(18, "isShow");
      brNames.put(19, "isSmallMode");
      brNames.put(20, "item");
      brNames.put(21, "key");
      brNames.put(22, "margin");
      brNames.put(23, "model");
      brNames.put(24, "msg");
      brNames.put(25, "name");
      brNames.put(26, "onClickListener");
      brNames.put(27, "quickLogin");
      brNames.put(28, "recommendCity");
      brNames.put(29, "selectIcon");
      brNames.put(30, "selectItem");
      brNames.put(31, "selected");
      brNames.put(32, "showStart");
      brNames.put(33, "showStartBtn");
      brNames.put(34, "strImg");
      brNames.put(35, "submitEnable");
      brNames.put(36, "submitText");
      brNames.put(37, "title");
      brNames.put(38, "titleName");
      brNames.put(39, "unSelectIcon");
      brNames.put(40, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/layout_ad_banner_fragment_0", R.layout.layout_ad_banner_fragment);
    }
  }
}
