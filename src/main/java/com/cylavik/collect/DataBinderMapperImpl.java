/*
 * Maps this module's layout resources to their data-binding classes and to the tag strings and
 * variable names that go with them. A static SparseIntArray turns each R.layout id into a local
 * code from 1 to 23. getDataBinder switches on that code, checks the root view's tag string and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup. convertBrIdToString turns a binding-variable id into
 * its name through InnerBrLookup, and collectDependencies returns the mappers of the other
 * modules.
 */
package com.cylavik.collect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.databinding.CollceFilterOptionsLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectBottomCouponLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectBottomOptionLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectCouponDialogLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectCouponItemLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectEmptyHalfLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectFilterBtnLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectFilterDialogLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectFilterOptionsItemBindingImpl;
import com.cylavik.collect.databinding.CollectHeaderLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectInvalidCarTitleBindingImpl;
import com.cylavik.collect.databinding.CollectMarketActiveItemBindingImpl;
import com.cylavik.collect.databinding.CollectMarketCouponItemBindingImpl;
import com.cylavik.collect.databinding.CollectNoDataLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectNoNetLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectOptionBtnItemBindingImpl;
import com.cylavik.collect.databinding.CollectRecommendCarItemBindingImpl;
import com.cylavik.collect.databinding.CollectRecommendCarLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectRecommendTitleLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectServiceLayoutBindingImpl;
import com.cylavik.collect.databinding.CollectTitleLayoutBindingImpl;
import com.cylavik.collect.databinding.FragmentCollectBindingImpl;
import com.cylavik.collect.databinding.ItemCollectCarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local codes 1 through 23 used as switch cases.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of this
   * module's.
   */
  private static final SparseIntArray layoutIdByCode;

  static {
    // The capacity 23 matches the number of entries put below. Adding a layout needs an entry
    // here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    layoutIdByCode = new SparseIntArray(23);
    layoutIdByCode.put(R.layout.collce_filter_options_layout, 1);
    layoutIdByCode.put(R.layout.collect_bottom_coupon_layout, 2);
    layoutIdByCode.put(R.layout.collect_bottom_option_layout, 3);
    layoutIdByCode.put(R.layout.collect_coupon_dialog_layout, 4);
    layoutIdByCode.put(R.layout.collect_coupon_item_layout, 5);
    layoutIdByCode.put(R.layout.collect_empty_half_layout, 6);
    layoutIdByCode.put(R.layout.collect_filter_btn_layout, 7);
    layoutIdByCode.put(R.layout.collect_filter_dialog_layout, 8);
    layoutIdByCode.put(R.layout.collect_filter_options_item, 9);
    layoutIdByCode.put(R.layout.collect_header_layout, 10);
    layoutIdByCode.put(R.layout.collect_invalid_car_title, 11);
    layoutIdByCode.put(R.layout.collect_market_active_item, 12);
    layoutIdByCode.put(R.layout.collect_market_coupon_item, 13);
    layoutIdByCode.put(R.layout.collect_no_data_layout, 14);
    layoutIdByCode.put(R.layout.collect_no_net_layout, 15);
    layoutIdByCode.put(R.layout.collect_option_btn_item, 16);
    layoutIdByCode.put(R.layout.collect_recommend_car_item, 17);
    layoutIdByCode.put(R.layout.collect_recommend_car_layout, 18);
    layoutIdByCode.put(R.layout.collect_recommend_title_layout, 19);
    layoutIdByCode.put(R.layout.collect_service_layout, 20);
    layoutIdByCode.put(R.layout.collect_title_layout, 21);
    layoutIdByCode.put(R.layout.fragment_collect, 22);
    layoutIdByCode.put(R.layout.item_collect_car_layout, 23);
  }

  /**
   * Builds the binding for a layout with a single root view. Example:
   * R.layout.collect_header_layout looks up to 10, so the view's tag must equal
   * "layout/collect_header_layout_0", and a CollectHeaderLayoutBindingImpl is returned. A layout
   * id from another module looks up to 0, and the method returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    // Codes start at 1, so this test alone filters out layout ids that are not in the table.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag is read only for known layouts. For those, a root with no tag is an error, not a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string of its own layout with the suffix _0. Any
      // other non-null tag throws IllegalArgumentException, with the layout name and the received
      // tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/collce_filter_options_layout_0".equals(tag)) {
            return new CollceFilterOptionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collce_filter_options_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/collect_bottom_coupon_layout_0".equals(tag)) {
            return new CollectBottomCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_bottom_coupon_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/collect_bottom_option_layout_0".equals(tag)) {
            return new CollectBottomOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_bottom_option_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/collect_coupon_dialog_layout_0".equals(tag)) {
            return new CollectCouponDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_coupon_dialog_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/collect_coupon_item_layout_0".equals(tag)) {
            return new CollectCouponItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_coupon_item_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/collect_empty_half_layout_0".equals(tag)) {
            return new CollectEmptyHalfLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_empty_half_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/collect_filter_btn_layout_0".equals(tag)) {
            return new CollectFilterBtnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_filter_btn_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/collect_filter_dialog_layout_0".equals(tag)) {
            return new CollectFilterDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_filter_dialog_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/collect_filter_options_item_0".equals(tag)) {
            return new CollectFilterOptionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_filter_options_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/collect_header_layout_0".equals(tag)) {
            return new CollectHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_header_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/collect_invalid_car_title_0".equals(tag)) {
            return new CollectInvalidCarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_invalid_car_title is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/collect_market_active_item_0".equals(tag)) {
            return new CollectMarketActiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_market_active_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/collect_market_coupon_item_0".equals(tag)) {
            return new CollectMarketCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_market_coupon_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/collect_no_data_layout_0".equals(tag)) {
            return new CollectNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_no_data_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/collect_no_net_layout_0".equals(tag)) {
            return new CollectNoNetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_no_net_layout is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/collect_option_btn_item_0".equals(tag)) {
            return new CollectOptionBtnItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_option_btn_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/collect_recommend_car_item_0".equals(tag)) {
            return new CollectRecommendCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_recommend_car_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/collect_recommend_car_layout_0".equals(tag)) {
            return new CollectRecommendCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_recommend_car_layout is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/collect_recommend_title_layout_0".equals(tag)) {
            return new CollectRecommendTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_recommend_title_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/collect_service_layout_0".equals(tag)) {
            return new CollectServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_service_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/collect_title_layout_0".equals(tag)) {
            return new CollectTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_title_layout is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_collect_car_layout_0".equals(tag)) {
            return new ItemCollectCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_car_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdByCode, because every case from 1 to 23
    // either returns or throws.
    return null;
  }

  /**
   * Overload for bindings built from several root views. A null or empty array gives null before
   * any lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByCode.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout id the method returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null or unknown tag gives 0; for
   * example, "layout/fragment_collect_0" gives R.layout.fragment_collect.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // HashMap.get returns null for an unknown tag, and that null is turned into 0 here, so
    // unboxing never throws.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id, or null when the id is absent from InnerBrLookup; for
   * example, 13 gives "isSelected".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brNameById.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, with a fresh instance of the base-adapter mapper and of ten
   * other modules' mappers, eleven in all. The initial capacity 11 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.communicate.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.permission.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables, covering ids 0 to 38. Being a nested class, it is
   * initialized only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNameById = new SparseArray<String>(40);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "msg");
      brNameById.put(2, "titleName");
      brNameById.put(3, "iconW");
      brNameById.put(4, "iconH");
      brNameById.put(5, "iconUrl");
      brNameById.put(6, "onClickListener");
      brNameById.put(7, "errMsg");
      brNameById.put(8, "title");
      brNameById.put(9, "content");
      brNameById.put(10, "imgUrl");
      brNameById.put(11, "noLogin");
      brNameById.put(12, "isAppraised");
      brNameById.put(13, "isSelected");
      brNameById.put(14, "onSale");
      brNameById.put(15, "model");
      brNameById.put(16, "noData");
      brNameById.put(17, "strLabel");
      brNameById.put(18, "carModel");
      brNameById.put(19, "desc1");
      brNameById.put(20, "desc2");
      brNameById.put(21, "item");
      brNameById.put(22, "quickLogin");
      brNameById.put(23, "strImg");
      brNameById.put(24, "imageUrl");
      brNameById.put(25, "selectItem");
      brNameById.put(26, "isShow");
      brNameById.put(27, "btnModel");
      brNameById.put(28, "closeCoupon");
      brNameById.put(29, "isHasClose");
      brNameById.put(30, "btnDes");
      brNameById.put(31, "isEidtMode");
      brNameById.put(32, "couponModel");
      brNameById.put(33, "collectServiceModel");
      brNameById.put(34, "isLogin");
      brNameById.put(35, "hideBack");
      brNameById.put(36, "adModel");
      brNameById.put(37, "compareText");
      brNameById.put(38, "desc");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its keys are the same strings that getDataBinder
   * compares against, so a renamed layout must be changed in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(23);

    static {
      layoutIdByName.put("layout/collce_filter_options_layout_0", R.layout.collce_filter_options_layout);
      layoutIdByName.put("layout/collect_bottom_coupon_layout_0", R.layout.collect_bottom_coupon_layout);
      layoutIdByName.put("layout/collect_bottom_option_layout_0", R.layout.collect_bottom_option_layout);
      layoutIdByName.put("layout/collect_coupon_dialog_layout_0", R.layout.collect_coupon_dialog_layout);
      layoutIdByName.put("layout/collect_coupon_item_layout_0", R.layout.collect_coupon_item_layout);
      layoutIdByName.put("layout/collect_empty_half_layout_0", R.layout.collect_empty_half_layout);
      layoutIdByName.put("layout/collect_filter_btn_layout_0", R.layout.collect_filter_btn_layout);
      layoutIdByName.put("layout/collect_filter_dialog_layout_0", R.layout.collect_filter_dialog_layout);
      layoutIdByName.put("layout/collect_filter_options_item_0", R.layout.collect_filter_options_item);
      layoutIdByName.put("layout/collect_header_layout_0", R.layout.collect_header_layout);
      layoutIdByName.put("layout/collect_invalid_car_title_0", R.layout.collect_invalid_car_title);
      layoutIdByName.put("layout/collect_market_active_item_0", R.layout.collect_market_active_item);
      layoutIdByName.put("layout/collect_market_coupon_item_0", R.layout.collect_market_coupon_item);
      layoutIdByName.put("layout/collect_no_data_layout_0", R.layout.collect_no_data_layout);
      layoutIdByName.put("layout/collect_no_net_layout_0", R.layout.collect_no_net_layout);
      layoutIdByName.put("layout/collect_option_btn_item_0", R.layout.collect_option_btn_item);
      layoutIdByName.put("layout/collect_recommend_car_item_0", R.layout.collect_recommend_car_item);
      layoutIdByName.put("layout/collect_recommend_car_layout_0", R.layout.collect_recommend_car_layout);
      layoutIdByName.put("layout/collect_recommend_title_layout_0", R.layout.collect_recommend_title_layout);
      layoutIdByName.put("layout/collect_service_layout_0", R.layout.collect_service_layout);
      layoutIdByName.put("layout/collect_title_layout_0", R.layout.collect_title_layout);
      layoutIdByName.put("layout/fragment_collect_0", R.layout.fragment_collect);
      layoutIdByName.put("layout/item_collect_car_layout_0", R.layout.item_collect_car_layout);
    }
  }
}
