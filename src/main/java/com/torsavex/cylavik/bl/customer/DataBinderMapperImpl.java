/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * for the androidx data binding runtime. A static table turns each resource id into a small local
 * constant. getDataBinder switches on that constant and checks the root view's tag string before
 * building the matching binding. getLayoutId does the reverse lookup from tag string to resource
 * id, and convertBrIdToString returns the name of a bindable-property id. collectDependencies
 * lists the mappers of other packages that are consulted as well.
 */
package com.torsavex.cylavik.bl.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.databinding.CitySearchTitleBarLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.CitySelectLocationLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.CitySelectSearchLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.FragmentCitySelectBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.LayoutSelectProvinceCityBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.PopCityTitleNewBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityHintLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityResultItemBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.SearchCityResultTitleLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.databinding.SearchPlateCityHintLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11. Zero stays unused because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_CITYSEARCHTITLEBARLAYOUT = 1;

  private static final int LAYOUT_CITYSELECTLOCATIONLAYOUT = 2;

  private static final int LAYOUT_CITYSELECTSEARCHLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTCITYSELECT = 4;

  private static final int LAYOUT_LAYOUTSELECTPROVINCECITY = 5;

  private static final int LAYOUT_POPCITYTITLENEW = 6;

  private static final int LAYOUT_SEARCHCITYHINTLAYOUT = 7;

  private static final int LAYOUT_SEARCHCITYLAYOUT = 8;

  private static final int LAYOUT_SEARCHCITYRESULTITEM = 9;

  private static final int LAYOUT_SEARCHCITYRESULTTITLELAYOUT = 10;

  private static final int LAYOUT_SEARCHPLATECITYHINTLAYOUT = 11;

  /**
   * The capacity of 11 equals the number of entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are layout ids from this module's R class; each value selects a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.city_search_title_bar_layout, LAYOUT_CITYSEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.city_select_location_layout, LAYOUT_CITYSELECTLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.city_select_search_layout, LAYOUT_CITYSELECTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.fragment_city_select, LAYOUT_FRAGMENTCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.layout_select_province_city, LAYOUT_LAYOUTSELECTPROVINCECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.pop_city_title_new, LAYOUT_POPCITYTITLENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.search_city_hint_layout, LAYOUT_SEARCHCITYHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.search_city_layout, LAYOUT_SEARCHCITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.search_city_result_item, LAYOUT_SEARCHCITYRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.search_city_result_title_layout, LAYOUT_SEARCHCITYRESULTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bl.customer.R.layout.search_plate_city_hint_layout, LAYOUT_SEARCHPLATECITYHINTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table yields 0, so layouts from other modules skip the switch and
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root fails here with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CITYSEARCHTITLEBARLAYOUT: {
          // Only the exact "_0" tag is accepted; any other tag for a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/city_search_title_bar_layout_0".equals(tag)) {
            return new CitySearchTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_search_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYSELECTLOCATIONLAYOUT: {
          if ("layout/city_select_location_layout_0".equals(tag)) {
            return new CitySelectLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_select_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYSELECTSEARCHLAYOUT: {
          if ("layout/city_select_search_layout_0".equals(tag)) {
            return new CitySelectSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_select_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYSELECT: {
          if ("layout/fragment_city_select_0".equals(tag)) {
            return new FragmentCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTPROVINCECITY: {
          if ("layout/layout_select_province_city_0".equals(tag)) {
            return new LayoutSelectProvinceCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_province_city is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCITYTITLENEW: {
          if ("layout/pop_city_title_new_0".equals(tag)) {
            return new PopCityTitleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_city_title_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYHINTLAYOUT: {
          if ("layout/search_city_hint_layout_0".equals(tag)) {
            return new SearchCityHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYLAYOUT: {
          if ("layout/search_city_layout_0".equals(tag)) {
            return new SearchCityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYRESULTITEM: {
          if ("layout/search_city_result_item_0".equals(tag)) {
            return new SearchCityResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYRESULTTITLELAYOUT: {
          if ("layout/search_city_result_title_layout_0".equals(tag)) {
            return new SearchCityResultTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_result_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPLATECITYHINTLAYOUT: {
          if ("layout/search_plate_city_hint_layout_0".equals(tag)) {
            return new SearchPlateCityHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_plate_city_hint_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table, since every local id 1 to 11 has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Even a known, tagged layout ends in null here; this
      // method throws only when that first tag is missing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match, so any tag not listed in InnerLayoutIdLookup returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 53, because SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all"; ids 1 to 53 follow the property names in character order. The capacity of 54
     * equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "arrowIcon");
      sKeys.put(2, "backTitle");
      sKeys.put(3, "carCountNum");
      sKeys.put(4, "carModel");
      sKeys.put(5, "cityDesc");
      sKeys.put(6, "content");
      sKeys.put(7, "desc1");
      sKeys.put(8, "desc2");
      sKeys.put(9, "detailDesc");
      sKeys.put(10, "entries");
      sKeys.put(11, "hasPermission");
      sKeys.put(12, "iconH");
      sKeys.put(13, "iconUrl");
      sKeys.put(14, "iconW");
      sKeys.put(15, "imModel");
      sKeys.put(16, "imageUrl");
      sKeys.put(17, "index");
      sKeys.put(18, "inputType");
      sKeys.put(19, "isFirst");
      sKeys.put(20, "isLast");
      sKeys.put(21, "isRecommend");
      sKeys.put(22, "isSelected");
      sKeys.put(23, "isShow");
      sKeys.put(24, "isShowBottomView");
      sKeys.put(25, "isShowSearchTitleView");
      sKeys.put(26, "isSmallMode");
      sKeys.put(27, "isWhiteBtn");
      sKeys.put(28, "item");
      sKeys.put(29, "key");
      sKeys.put(30, "margin");
      sKeys.put(31, "model");
      sKeys.put(32, "msg");
      sKeys.put(33, "name");
      sKeys.put(34, "onClickListener");
      sKeys.put(35, "quickLogin");
      sKeys.put(36, "recommendCity");
      sKeys.put(37, "searchCityName");
      sKeys.put(38, "selectCityDes");
      sKeys.put(39, "selectCityName");
      sKeys.put(40, "selectIcon");
      sKeys.put(41, "selectItem");
      sKeys.put(42, "selected");
      sKeys.put(43, "showDistrict");
      sKeys.put(44, "showStart");
      sKeys.put(45, "showStartBtn");
      sKeys.put(46, "strImg");
      sKeys.put(47, "submitEnable");
      sKeys.put(48, "submitText");
      sKeys.put(49, "title");
      sKeys.put(50, "titleDes");
      sKeys.put(51, "titleName");
      sKeys.put(52, "unSelectIcon");
      sKeys.put(53, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * accepts, so the two tables and the switch must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/city_search_title_bar_layout_0", com.torsavex.cylavik.bl.customer.R.layout.city_search_title_bar_layout);
      sKeys.put("layout/city_select_location_layout_0", com.torsavex.cylavik.bl.customer.R.layout.city_select_location_layout);
      sKeys.put("layout/city_select_search_layout_0", com.torsavex.cylavik.bl.customer.R.layout.city_select_search_layout);
      sKeys.put("layout/fragment_city_select_0", com.torsavex.cylavik.bl.customer.R.layout.fragment_city_select);
      sKeys.put("layout/layout_select_province_city_0", com.torsavex.cylavik.bl.customer.R.layout.layout_select_province_city);
      sKeys.put("layout/pop_city_title_new_0", com.torsavex.cylavik.bl.customer.R.layout.pop_city_title_new);
      sKeys.put("layout/search_city_hint_layout_0", com.torsavex.cylavik.bl.customer.R.layout.search_city_hint_layout);
      sKeys.put("layout/search_city_layout_0", com.torsavex.cylavik.bl.customer.R.layout.search_city_layout);
      sKeys.put("layout/search_city_result_item_0", com.torsavex.cylavik.bl.customer.R.layout.search_city_result_item);
      sKeys.put("layout/search_city_result_title_layout_0", com.torsavex.cylavik.bl.customer.R.layout.search_city_result_title_layout);
      sKeys.put("layout/search_plate_city_hint_layout_0", com.torsavex.cylavik.bl.customer.R.layout.search_plate_city_hint_layout);
    }
  }
}
