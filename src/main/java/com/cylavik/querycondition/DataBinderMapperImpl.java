/*
 * Maps this module's five data-binding layouts to their binding classes, and translates between
 * layout resource ids, layout tags and binding-variable ids. getDataBinder first turns an R.layout
 * id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the expected tag string before building the matching binding. getLayoutId and
 * convertBrIdToString read two nested lookup tables that are filled once in static initialisers.
 * collectDependencies returns the mappers of the libraries whose layouts this module also uses.
 */
package com.cylavik.querycondition;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.querycondition.databinding.FragmentNewDealListBindingImpl;
import com.cylavik.querycondition.databinding.FragmentNewQueryConditionLayoutBindingImpl;
import com.cylavik.querycondition.databinding.ItemHotBrandBindingImpl;
import com.cylavik.querycondition.databinding.ItemNewDealRecordListBindingImpl;
import com.cylavik.querycondition.databinding.LayoutDealNoDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * stand for "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTNEWDEALLIST = 1;

  private static final int LAYOUT_FRAGMENTNEWQUERYCONDITIONLAYOUT = 2;

  private static final int LAYOUT_ITEMHOTBRAND = 3;

  private static final int LAYOUT_ITEMNEWDEALRECORDLIST = 4;

  private static final int LAYOUT_LAYOUTDEALNODATA = 5;

  /**
   * Maps each R.layout id to one of the LAYOUT_ constants above; it is filled once in the static
   * block below and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.querycondition.R.layout.fragment_new_deal_list, LAYOUT_FRAGMENTNEWDEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.querycondition.R.layout.fragment_new_query_condition_layout, LAYOUT_FRAGMENTNEWQUERYCONDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.querycondition.R.layout.item_hot_brand, LAYOUT_ITEMHOTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.querycondition.R.layout.item_new_deal_record_list, LAYOUT_ITEMNEWDEALRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.querycondition.R.layout.layout_deal_no_data, LAYOUT_LAYOUTDEALNODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get returns 0, the > 0 test fails and
    // the method returns null, so the caller can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout the view came from, and without it the view cannot be
      // matched against layoutId, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNEWDEALLIST: {
          // Each case accepts only the exact tag with the _0 suffix; any other tag throws an
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/fragment_new_deal_list_0".equals(tag)) {
            return new FragmentNewDealListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_deal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWQUERYCONDITIONLAYOUT: {
          if ("layout/fragment_new_query_condition_layout_0".equals(tag)) {
            return new FragmentNewQueryConditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_query_condition_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTBRAND: {
          if ("layout/item_hot_brand_0".equals(tag)) {
            return new ItemHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWDEALRECORDLIST: {
          if ("layout/item_new_deal_record_list_0".equals(tag)) {
            return new ItemNewDealRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_deal_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEALNODATA: {
          if ("layout/layout_deal_no_data_0".equals(tag)) {
            return new LayoutDealNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deal_no_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for all five layouts this overload throws only when the tag is
      // missing and otherwise returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: a tag such as layout/item_hot_brand_0 maps back
    // to R.layout.item_hot_brand, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, for example 83 and above, so callers
    // may receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of six new mapper instances is built on every call; the capacity of 6 matches the
    // number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table of binding variables; as a nested class it is initialised only when
   * first accessed, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      // Id 0 maps to _all, and the other names are keyed by the consecutive ids 1 to 82.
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
      sKeys.put(76, "carBrand");
      sKeys.put(77, "price");
      sKeys.put(78, "vehicle_mileage");
      sKeys.put(79, "configModel");
      sKeys.put(80, "isEnd");
      sKeys.put(81, "info");
      sKeys.put(82, "bgUrl");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys are the same tag strings that getDataBinder
   * compares against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_new_deal_list_0", com.cylavik.querycondition.R.layout.fragment_new_deal_list);
      sKeys.put("layout/fragment_new_query_condition_layout_0", com.cylavik.querycondition.R.layout.fragment_new_query_condition_layout);
      sKeys.put("layout/item_hot_brand_0", com.cylavik.querycondition.R.layout.item_hot_brand);
      sKeys.put("layout/item_new_deal_record_list_0", com.cylavik.querycondition.R.layout.item_new_deal_record_list);
      sKeys.put("layout/layout_deal_no_data_0", com.cylavik.querycondition.R.layout.layout_deal_no_data);
    }
  }
}
