/*
 * Maps this module's fifteen layout resource ids to their generated binding classes for the data
 * binding runtime. getDataBinder turns a layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its property name. collectDependencies returns the
 * mappers of other modules, which the runtime consults for ids this one does not own. The two
 * lookup tables must describe the same layouts.
 */
package com.cylavik.sell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.databinding.ActivityClueCarInfoTwoBindingImpl;
import com.cylavik.sell.databinding.ActivityCommitSuccessLayoutBindingImpl;
import com.cylavik.sell.databinding.BaseTitleBarLayoutBindingImpl;
import com.cylavik.sell.databinding.FragmentSaleBindingImpl;
import com.cylavik.sell.databinding.ItemClueCarTimeBindingImpl;
import com.cylavik.sell.databinding.ItemDocumentBindingImpl;
import com.cylavik.sell.databinding.ItemSellCarProcessBindingImpl;
import com.cylavik.sell.databinding.ItemSellCarServiceBBindingImpl;
import com.cylavik.sell.databinding.ItemSellCarServiceBindingImpl;
import com.cylavik.sell.databinding.LayoutSaleApplyBindingImpl;
import com.cylavik.sell.databinding.LayoutSaleApplyBottomBindingImpl;
import com.cylavik.sell.databinding.LayoutSaleBaomaiServiceBindingImpl;
import com.cylavik.sell.databinding.LayoutSaleVideoBindingImpl;
import com.cylavik.sell.databinding.SellBuyListTitlebarLayoutBindingImpl;
import com.cylavik.sell.databinding.SellCarPageRecordsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices 1 to 15, one per layout. Starting at 1 matters because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout it does not own.
   */
  private static final int LAYOUT_ACTIVITYCLUECARINFOTWO = 1;

  private static final int LAYOUT_ACTIVITYCOMMITSUCCESSLAYOUT = 2;

  private static final int LAYOUT_BASETITLEBARLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTSALE = 4;

  private static final int LAYOUT_ITEMCLUECARTIME = 5;

  private static final int LAYOUT_ITEMDOCUMENT = 6;

  private static final int LAYOUT_ITEMSELLCARPROCESS = 7;

  private static final int LAYOUT_ITEMSELLCARSERVICE = 8;

  private static final int LAYOUT_ITEMSELLCARSERVICEB = 9;

  private static final int LAYOUT_LAYOUTSALEAPPLY = 10;

  private static final int LAYOUT_LAYOUTSALEAPPLYBOTTOM = 11;

  private static final int LAYOUT_LAYOUTSALEBAOMAISERVICE = 12;

  private static final int LAYOUT_LAYOUTSALEVIDEO = 13;

  private static final int LAYOUT_SELLBUYLISTTITLEBARLAYOUT = 14;

  private static final int LAYOUT_SELLCARPAGERECORDSLAYOUT = 15;

  /**
   * Sized for the 15 layouts; keys are R.layout ids and values are the local indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clue_car_info_two, LAYOUT_ACTIVITYCLUECARINFOTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_success_layout, LAYOUT_ACTIVITYCOMMITSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_bar_layout, LAYOUT_BASETITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sale, LAYOUT_FRAGMENTSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clue_car_time, LAYOUT_ITEMCLUECARTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_car_process, LAYOUT_ITEMSELLCARPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_car_service, LAYOUT_ITEMSELLCARSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_car_service_b, LAYOUT_ITEMSELLCARSERVICEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sale_apply, LAYOUT_LAYOUTSALEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sale_apply_bottom, LAYOUT_LAYOUTSALEAPPLYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sale_baomai_service, LAYOUT_LAYOUTSALEBAOMAISERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sale_video, LAYOUT_LAYOUTSALEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sell_buy_list_titlebar_layout, LAYOUT_SELLBUYLISTTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sell_car_page_records_layout, LAYOUT_SELLCARPAGERECORDSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, so the method skips to return null, and the runtime
    // can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view is an error, not a miss: it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other, so a view whose tag does not match its layout id is never bound to the wrong class.
      // The switch has no default, but the table only yields 1 to 15, and each of those has a
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLUECARINFOTWO: {
          // Calling equals on the literal means a tag of any type, such as a non-String object,
          // just fails the match.
          if("layout/activity_clue_car_info_two_0".equals(tag)) {
            return new ActivityClueCarInfoTwoBindingImpl(component, view);
          }
          // The message includes the received tag, so the mismatched view can be identified from
          // the exception.
          throw new IllegalArgumentException("The tag for activity_clue_car_info_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITSUCCESSLAYOUT: {
          if("layout/activity_commit_success_layout_0".equals(tag)) {
            return new ActivityCommitSuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETITLEBARLAYOUT: {
          if("layout/base_title_bar_layout_0".equals(tag)) {
            return new BaseTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALE: {
          // Example: getDataBinder(component, view, R.layout.fragment_sale) looks up 4 and lands
          // here. With tag "layout/fragment_sale_0" it returns a new FragmentSaleBindingImpl; with
          // tag "layout/item_document_0" it throws and names the received tag.
          if("layout/fragment_sale_0".equals(tag)) {
            return new FragmentSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUECARTIME: {
          if("layout/item_clue_car_time_0".equals(tag)) {
            return new ItemClueCarTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clue_car_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLCARPROCESS: {
          if("layout/item_sell_car_process_0".equals(tag)) {
            return new ItemSellCarProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_car_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLCARSERVICE: {
          if("layout/item_sell_car_service_0".equals(tag)) {
            return new ItemSellCarServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_car_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLCARSERVICEB: {
          if("layout/item_sell_car_service_b_0".equals(tag)) {
            return new ItemSellCarServiceBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_car_service_b is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSALEAPPLY: {
          if("layout/layout_sale_apply_0".equals(tag)) {
            return new LayoutSaleApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sale_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSALEAPPLYBOTTOM: {
          if("layout/layout_sale_apply_bottom_0".equals(tag)) {
            return new LayoutSaleApplyBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sale_apply_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSALEBAOMAISERVICE: {
          if("layout/layout_sale_baomai_service_0".equals(tag)) {
            return new LayoutSaleBaomaiServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sale_baomai_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSALEVIDEO: {
          if("layout/layout_sale_video_0".equals(tag)) {
            return new LayoutSaleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sale_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLBUYLISTTITLEBARLAYOUT: {
          if("layout/sell_buy_list_titlebar_layout_0".equals(tag)) {
            return new SellBuyListTitlebarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sell_buy_list_titlebar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLCARPAGERECORDSLAYOUT: {
          if("layout/sell_car_page_records_layout_0".equals(tag)) {
            return new SellCarPageRecordsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sell_car_page_records_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's fifteen.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. Nothing is built afterwards: this
    // method either throws or returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for tags this module does not list.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry becomes 0 here rather than being unboxed, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: 20 gives "model" and 89 gives null. The
    // first use of InnerBrLookup runs its static block and fills the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.example.videoplayer.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it, and so fills sKeys, when convertBrIdToString first
   * touches it, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      // Id 0 is "_all". The other entries name ids 1 to 88 in sequence, giving 89 entries in a
      // table sized for 90.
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
      sKeys.put(76, "materialModel");
      sKeys.put(77, "address");
      sKeys.put(78, "inputText");
      sKeys.put(79, "showDealView");
      sKeys.put(80, "clueCarModel");
      sKeys.put(81, "baomaiTitle");
      sKeys.put(82, "storeVideo");
      sKeys.put(83, "sellUrl");
      sKeys.put(84, "appointSellCarPageSwitch");
      sKeys.put(85, "location");
      sKeys.put(86, "time");
      sKeys.put(87, "clueCarViewModel");
      sKeys.put(88, "onItemTimeClickListener");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts. Like InnerBrLookup, it is filled on first use, by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_clue_car_info_two_0", R.layout.activity_clue_car_info_two);
      sKeys.put("layout/activity_commit_success_layout_0", R.layout.activity_commit_success_layout);
      sKeys.put("layout/base_title_bar_layout_0", R.layout.base_title_bar_layout);
      sKeys.put("layout/fragment_sale_0", R.layout.fragment_sale);
      sKeys.put("layout/item_clue_car_time_0", R.layout.item_clue_car_time);
      sKeys.put("layout/item_document_0", R.layout.item_document);
      sKeys.put("layout/item_sell_car_process_0", R.layout.item_sell_car_process);
      sKeys.put("layout/item_sell_car_service_0", R.layout.item_sell_car_service);
      sKeys.put("layout/item_sell_car_service_b_0", R.layout.item_sell_car_service_b);
      sKeys.put("layout/layout_sale_apply_0", R.layout.layout_sale_apply);
      sKeys.put("layout/layout_sale_apply_bottom_0", R.layout.layout_sale_apply_bottom);
      sKeys.put("layout/layout_sale_baomai_service_0", R.layout.layout_sale_baomai_service);
      sKeys.put("layout/layout_sale_video_0", R.layout.layout_sale_video);
      sKeys.put("layout/sell_buy_list_titlebar_layout_0", R.layout.sell_buy_list_titlebar_layout);
      // Keep this table and INTERNAL_LAYOUT_ID_LOOKUP in step. A layout present in only one of
      // them is either resolved from its tag but never bound, or bound but never found by tag.
      sKeys.put("layout/sell_car_page_records_layout_0", R.layout.sell_car_page_records_layout);
    }
  }
}
