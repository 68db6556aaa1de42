/*
 * Maps this module's layout resources to their binding classes and exposes the lookup tables the
 * data binding runtime uses to resolve layouts and bindable property names. A layout resource id
 * is first turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that id and checks the root view's tag string before constructing the matching
 * BindingImpl. getLayoutId goes the other way, from tag string back to resource id, through
 * InnerLayoutIdLookup, whose keys are the same strings the switch compares against.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies returns the mappers of the
 * libraries this module builds on.
 */
package com.cylavik.lbs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.databinding.ActivityMapLocationBindingImpl;
import com.cylavik.lbs.databinding.CitySearchTitleBarLayoutBindingImpl;
import com.cylavik.lbs.databinding.CitySelectForLiveBindingImpl;
import com.cylavik.lbs.databinding.DialogChooseMapNavigationBindingImpl;
import com.cylavik.lbs.databinding.FragmentNewPlateCitySelectBindingImpl;
import com.cylavik.lbs.databinding.FragmentSelectCityCommonBindingImpl;
import com.cylavik.lbs.databinding.ItemProvinceCityListBindingImpl;
import com.cylavik.lbs.databinding.LayoutCitySelectNavBarBindingImpl;
import com.cylavik.lbs.databinding.LayoutSelectProvinceCityBindingImpl;
import com.cylavik.lbs.databinding.PopCityTitleNewBindingImpl;
import com.cylavik.lbs.databinding.PopDistrictAndNearBindingImpl;
import com.cylavik.lbs.databinding.SearchCityHintLayoutBindingImpl;
import com.cylavik.lbs.databinding.SearchCityLayoutBindingImpl;
import com.cylavik.lbs.databinding.SearchCityResultItemBindingImpl;
import com.cylavik.lbs.databinding.SearchCityResultTitleLayoutBindingImpl;
import com.cylavik.lbs.databinding.SearchPlateCityHintLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 16 with no gaps, one per layout, and none is 0, because
   * getDataBinder treats 0 from the lookup as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMAPLOCATION = 1;

  private static final int LAYOUT_CITYSEARCHTITLEBARLAYOUT = 2;

  private static final int LAYOUT_CITYSELECTFORLIVE = 3;

  private static final int LAYOUT_DIALOGCHOOSEMAPNAVIGATION = 4;

  private static final int LAYOUT_FRAGMENTNEWPLATECITYSELECT = 5;

  private static final int LAYOUT_FRAGMENTSELECTCITYCOMMON = 6;

  private static final int LAYOUT_ITEMPROVINCECITYLIST = 7;

  private static final int LAYOUT_LAYOUTCITYSELECTNAVBAR = 8;

  private static final int LAYOUT_LAYOUTSELECTPROVINCECITY = 9;

  private static final int LAYOUT_POPCITYTITLENEW = 10;

  private static final int LAYOUT_POPDISTRICTANDNEAR = 11;

  private static final int LAYOUT_SEARCHCITYHINTLAYOUT = 12;

  private static final int LAYOUT_SEARCHCITYLAYOUT = 13;

  private static final int LAYOUT_SEARCHCITYRESULTITEM = 14;

  private static final int LAYOUT_SEARCHCITYRESULTTITLELAYOUT = 15;

  private static final int LAYOUT_SEARCHPLATECITYHINTLAYOUT = 16;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the small constants above
   * so getDataBinder can switch on them; SparseIntArray avoids boxing, and its get returns 0 for
   * any key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it; each
    // layout added here needs a matching constant, a case in getDataBinder and a key in
    // InnerLayoutIdLookup, or one of the three lookups will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_search_title_bar_layout, LAYOUT_CITYSEARCHTITLEBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_select_for_live, LAYOUT_CITYSELECTFORLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_map_navigation, LAYOUT_DIALOGCHOOSEMAPNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_plate_city_select, LAYOUT_FRAGMENTNEWPLATECITYSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_city_common, LAYOUT_FRAGMENTSELECTCITYCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_province_city_list, LAYOUT_ITEMPROVINCECITYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_city_select_nav_bar, LAYOUT_LAYOUTCITYSELECTNAVBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_province_city, LAYOUT_LAYOUTSELECTPROVINCECITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_city_title_new, LAYOUT_POPCITYTITLENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_district_and_near, LAYOUT_POPDISTRICTANDNEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_hint_layout, LAYOUT_SEARCHCITYHINTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_layout, LAYOUT_SEARCHCITYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_result_item, LAYOUT_SEARCHCITYRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_result_title_layout, LAYOUT_SEARCHCITYRESULTTITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_plate_city_hint_layout, LAYOUT_SEARCHPLATECITYHINTLAYOUT);
  }

  /**
   * Returns the binding for a single-root layout of this module, or null when layoutId is not
   * registered here. Example: R.layout.search_city_layout maps to 13, the tag must equal
   * "layout/search_city_layout_0", and a SearchCityLayoutBindingImpl is built over the view; any
   * other tag raises IllegalArgumentException naming the value received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and skip straight to the null return, so an empty view tag
    // is never checked for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag says which layout was inflated; a view without one cannot be matched,
      // so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through; the lookup
      // only yields values 1 to 16, all of which have a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAPLOCATION: {
          if("layout/activity_map_location_0".equals(tag)) {
            return new ActivityMapLocationBindingImpl(component, view);
          }
          // Reaching this line means the layout id is known but the view's tag is a different
          // string; the message includes the tag to show what was actually set.
          throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYSEARCHTITLEBARLAYOUT: {
          if("layout/city_search_title_bar_layout_0".equals(tag)) {
            return new CitySearchTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_search_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYSELECTFORLIVE: {
          if("layout/city_select_for_live_0".equals(tag)) {
            return new CitySelectForLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_select_for_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEMAPNAVIGATION: {
          if("layout/dialog_choose_map_navigation_0".equals(tag)) {
            return new DialogChooseMapNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_map_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPLATECITYSELECT: {
          if("layout/fragment_new_plate_city_select_0".equals(tag)) {
            return new FragmentNewPlateCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_plate_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCITYCOMMON: {
          if("layout/fragment_select_city_common_0".equals(tag)) {
            return new FragmentSelectCityCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_city_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROVINCECITYLIST: {
          if("layout/item_province_city_list_0".equals(tag)) {
            return new ItemProvinceCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_province_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCITYSELECTNAVBAR: {
          if("layout/layout_city_select_nav_bar_0".equals(tag)) {
            return new LayoutCitySelectNavBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_city_select_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTPROVINCECITY: {
          if("layout/layout_select_province_city_0".equals(tag)) {
            return new LayoutSelectProvinceCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_province_city is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCITYTITLENEW: {
          if("layout/pop_city_title_new_0".equals(tag)) {
            return new PopCityTitleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_city_title_new is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDISTRICTANDNEAR: {
          if("layout/pop_district_and_near_0".equals(tag)) {
            return new PopDistrictAndNearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_district_and_near is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYHINTLAYOUT: {
          if("layout/search_city_hint_layout_0".equals(tag)) {
            return new SearchCityHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYLAYOUT: {
          if("layout/search_city_layout_0".equals(tag)) {
            return new SearchCityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYRESULTITEM: {
          if("layout/search_city_result_item_0".equals(tag)) {
            return new SearchCityResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYRESULTTITLELAYOUT: {
          if("layout/search_city_result_title_layout_0".equals(tag)) {
            return new SearchCityResultTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_result_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPLATECITYHINTLAYOUT: {
          if("layout/search_plate_city_hint_layout_0".equals(tag)) {
            return new SearchPlateCityHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_plate_city_hint_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: null or empty views give null. For a registered layout the first view must
   * carry a tag, but the switch has no cases, so every call that gets past the tag check still
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the remaining views play no part in the
      // result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, returning 0 for a null tag or one not in
   * InnerLayoutIdLookup; for example "layout/pop_city_title_new_0" yields
   * R.layout.pop_city_title_new.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, so a missing key gives null, which is turned into 0 here
    // instead of being unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a numeric bindable-property id to its name, for example 85 to "searchCityName";
   * SparseArray.get yields null for any id outside 0 through 89.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding six dependency mappers; the capacity of 6 matches the
   * number added, and the order of the add calls is the order in the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.lbs.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means, under Java's class-initialization rules, its 90
   * entries are built only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 89 without gaps; 91 is only the initial capacity and does not limit what
     * can be stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(91);

    static {
      // Id 0 maps to "_all" rather than to a single field name; named properties start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "message");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "date");
      sKeys.put(8, "carModeRight");
      sKeys.put(9, "lableListioner");
      sKeys.put(10, "select");
      sKeys.put(11, "bottomTag");
      sKeys.put(12, "buyCardModel");
      sKeys.put(13, "errMsg");
      sKeys.put(14, "recommendTitle");
      sKeys.put(15, "isHasListTag");
      sKeys.put(16, "pricePop");
      sKeys.put(17, "noLogin");
      sKeys.put(18, "adModel");
      sKeys.put(19, "favoritesC");
      sKeys.put(20, "model");
      sKeys.put(21, "carModeLeft");
      sKeys.put(22, "tag");
      sKeys.put(23, "iconUrl");
      sKeys.put(24, "strLabel");
      sKeys.put(25, "observableModel");
      sKeys.put(26, "brand");
      sKeys.put(27, "talkModel");
      sKeys.put(28, "pricePopModel");
      sKeys.put(29, "item");
      sKeys.put(30, "params");
      sKeys.put(31, "click");
      sKeys.put(32, "couponModel");
      sKeys.put(33, "intention");
      sKeys.put(34, "titleName");
      sKeys.put(35, "isShowActionView");
      sKeys.put(36, "itemModel");
      sKeys.put(37, "isAppraised");
      sKeys.put(38, "name");
      sKeys.put(39, "carTypePop");
      sKeys.put(40, "position");
      sKeys.put(41, "desc");
      sKeys.put(42, "actionName");
      sKeys.put(43, "searchCardModel");
      sKeys.put(44, "priceTag");
      sKeys.put(45, "holidayObservableModel");
      sKeys.put(46, "title");
      sKeys.put(47, "content");
      sKeys.put(48, "sortPopItemViewModel");
      sKeys.put(49, "showVrAnim");
      sKeys.put(50, "mainObservableModel");
      sKeys.put(51, "itemListener");
      sKeys.put(52, "imageUrl");
      sKeys.put(53, "tagModel");
      sKeys.put(54, "repeat");
      sKeys.put(55, "isSelected");
      sKeys.put(56, "onSale");
      sKeys.put(57, "clickListener");
      sKeys.put(58, "normal");
      sKeys.put(59, "selectItem");
      sKeys.put(60, "label");
      sKeys.put(61, "isShow");
      sKeys.put(62, "desc1");
      sKeys.put(63, "imgUrl");
      sKeys.put(64, "desc2");
      sKeys.put(65, "isShowActionImg");
      sKeys.put(66, "showLabels");
      sKeys.put(67, "isRecommendSimilarity");
      sKeys.put(68, "service");
      sKeys.put(69, "licenseRoadHaulPop");
      sKeys.put(70, "isTrapezoid");
      sKeys.put(71, "seeCar");
      sKeys.put(72, "noData");
      sKeys.put(73, "notShowBackView");
      sKeys.put(74, "carModel");
      sKeys.put(75, "isDebug");
      sKeys.put(76, "carCountNum");
      sKeys.put(77, "isRecommend");
      sKeys.put(78, "locationName");
      sKeys.put(79, "selectCityDes");
      sKeys.put(80, "carNum");
      sKeys.put(81, "isShowTopTitleView");
      sKeys.put(82, "isShowBottomView");
      sKeys.put(83, "city_name");
      sKeys.put(84, "titleDes");
      sKeys.put(85, "searchCityName");
      sKeys.put(86, "selectCityName");
      sKeys.put(87, "isWhiteBtn");
      sKeys.put(88, "isShowSearchTitleView");
      sKeys.put(89, "showDistrict");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag, like InnerBrLookup; its 16 keys must
   * stay identical to the strings compared in getDataBinder, or a tag accepted there would not map
   * back to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Key is the tag string and value the resource id, which INTERNAL_LAYOUT_ID_LOOKUP then maps
      // to an internal constant, so the two tables chain: tag to R.layout id to 1 through 16.
      sKeys.put("layout/activity_map_location_0", R.layout.activity_map_location);
      sKeys.put("layout/city_search_title_bar_layout_0", R.layout.city_search_title_bar_layout);
      sKeys.put("layout/city_select_for_live_0", R.layout.city_select_for_live);
      sKeys.put("layout/dialog_choose_map_navigation_0", R.layout.dialog_choose_map_navigation);
      sKeys.put("layout/fragment_new_plate_city_select_0", R.layout.fragment_new_plate_city_select);
      sKeys.put("layout/fragment_select_city_common_0", R.layout.fragment_select_city_common);
      sKeys.put("layout/item_province_city_list_0", R.layout.item_province_city_list);
      sKeys.put("layout/layout_city_select_nav_bar_0", R.layout.layout_city_select_nav_bar);
      sKeys.put("layout/layout_select_province_city_0", R.layout.layout_select_province_city);
      sKeys.put("layout/pop_city_title_new_0", R.layout.pop_city_title_new);
      sKeys.put("layout/pop_district_and_near_0", R.layout.pop_district_and_near);
      sKeys.put("layout/search_city_hint_layout_0", R.layout.search_city_hint_layout);
      sKeys.put("layout/search_city_layout_0", R.layout.search_city_layout);
      sKeys.put("layout/search_city_result_item_0", R.layout.search_city_result_item);
      sKeys.put("layout/search_city_result_title_layout_0", R.layout.search_city_result_title_layout);
      sKeys.put("layout/search_plate_city_hint_layout_0", R.layout.search_plate_city_hint_layout);
    }
  }
}
