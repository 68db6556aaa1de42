/*
 * Links this module's thirty layout resources to their binding classes, so the data-binding
 * runtime can build the right ViewDataBinding for an inflated view. A static table turns each
 * R.layout id into a small local code. getDataBinder looks up that code, checks that the root
 * view's tag matches the expected "layout/<name>_0" string, and constructs the matching Impl
 * class. getLayoutId runs the reverse path, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. collectDependencies lists the mappers of other modules for the runtime to consult
 * as well.
 */
package com.cylavik.buy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.databinding.ActivityBuyBindingImpl;
import com.cylavik.buy.databinding.BuyCarListLiveAdLayoutBindingImpl;
import com.cylavik.buy.databinding.DealCarListViewLayoutBindingImpl;
import com.cylavik.buy.databinding.DealCarMoreLayoutBindingImpl;
import com.cylavik.buy.databinding.FragmentBuyNewBindingImpl;
import com.cylavik.buy.databinding.ItemAugFilterTagBindingImpl;
import com.cylavik.buy.databinding.ItemBuyCarListMiddleAdBindingImpl;
import com.cylavik.buy.databinding.ItemBuyCarListTopAdBindingImpl;
import com.cylavik.buy.databinding.ItemBuyCarListTopLiveAdBindingImpl;
import com.cylavik.buy.databinding.LayoutBuyListAuthDialogBindingImpl;
import com.cylavik.buy.databinding.LayoutFilterBarBindingImpl;
import com.cylavik.buy.databinding.LayoutGuideViewCarUpBindingImpl;
import com.cylavik.buy.databinding.LayoutListEventBrowsePopBindingImpl;
import com.cylavik.buy.databinding.LayoutPlateCityPopBindingImpl;
import com.cylavik.buy.databinding.LayoutSearchResultBindingImpl;
import com.cylavik.buy.databinding.ListDealCarInfoItemBindingImpl;
import com.cylavik.buy.databinding.ListDealCarItemBindingImpl;
import com.cylavik.buy.databinding.ListLivePlayPreStateItemBindingImpl;
import com.cylavik.buy.databinding.ListLivePlayingStateItemBindingImpl;
import com.cylavik.buy.databinding.ListMiddleAdLayoutBindingImpl;
import com.cylavik.buy.databinding.ListTopAdLayoutBindingImpl;
import com.cylavik.buy.databinding.NewBuycarPageSearchTitleBarLayoutBindingImpl;
import com.cylavik.buy.databinding.NewOrderLayoutBindingImpl;
import com.cylavik.buy.databinding.OnlineBuycarPageSearchTitleBarLayoutBindingImpl;
import com.cylavik.buy.databinding.OnlineCarListFilterViewLayoutBindingImpl;
import com.cylavik.buy.databinding.OnlineFragmentBuyHeaderBindingImpl;
import com.cylavik.buy.databinding.OnlineFragmentBuyNewBindingImpl;
import com.cylavik.buy.databinding.OnlineLayoutFilterBarBindingImpl;
import com.cylavik.buy.databinding.OnlineMarketFilterLayoutBindingImpl;
import com.cylavik.buy.databinding.OnlineOrderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that are filled once when the classes load and never written
 * afterwards. An instance therefore has no fields of its own, and every instance gives the same
 * answers.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 30 with no gaps. They start at 1 because SparseIntArray.get returns
   * 0 for an absent key, so 0 has to mean "not a layout of this module". The > 0 test in
   * getDataBinder depends on this.
   */
  private static final int LAYOUT_ACTIVITYBUY = 1;

  private static final int LAYOUT_BUYCARLISTLIVEADLAYOUT = 2;

  private static final int LAYOUT_DEALCARLISTVIEWLAYOUT = 3;

  private static final int LAYOUT_DEALCARMORELAYOUT = 4;

  private static final int LAYOUT_FRAGMENTBUYNEW = 5;

  private static final int LAYOUT_ITEMAUGFILTERTAG = 6;

  private static final int LAYOUT_ITEMBUYCARLISTMIDDLEAD = 7;

  private static final int LAYOUT_ITEMBUYCARLISTTOPAD = 8;

  private static final int LAYOUT_ITEMBUYCARLISTTOPLIVEAD = 9;

  private static final int LAYOUT_LAYOUTBUYLISTAUTHDIALOG = 10;

  private static final int LAYOUT_LAYOUTFILTERBAR = 11;

  private static final int LAYOUT_LAYOUTGUIDEVIEWCARUP = 12;

  private static final int LAYOUT_LAYOUTLISTEVENTBROWSEPOP = 13;

  private static final int LAYOUT_LAYOUTPLATECITYPOP = 14;

  private static final int LAYOUT_LAYOUTSEARCHRESULT = 15;

  private static final int LAYOUT_LISTDEALCARINFOITEM = 16;

  private static final int LAYOUT_LISTDEALCARITEM = 17;

  private static final int LAYOUT_LISTLIVEPLAYPRESTATEITEM = 18;

  private static final int LAYOUT_LISTLIVEPLAYINGSTATEITEM = 19;

  private static final int LAYOUT_LISTMIDDLEADLAYOUT = 20;

  private static final int LAYOUT_LISTTOPADLAYOUT = 21;

  private static final int LAYOUT_NEWBUYCARPAGESEARCHTITLEBARLAYOUT = 22;

  private static final int LAYOUT_NEWORDERLAYOUT = 23;

  private static final int LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT = 24;

  private static final int LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT = 25;

  private static final int LAYOUT_ONLINEFRAGMENTBUYHEADER = 26;

  private static final int LAYOUT_ONLINEFRAGMENTBUYNEW = 27;

  private static final int LAYOUT_ONLINELAYOUTFILTERBAR = 28;

  private static final int LAYOUT_ONLINEMARKETFILTERLAYOUT = 29;

  /**
   * Adding a layout takes four matching edits: a new code here, a put in the static block below, a
   * case in getDataBinder's switch, and a key in InnerLayoutIdLookup. If any one of them is
   * missed, the lookups no longer agree.
   */
  private static final int LAYOUT_ONLINEORDERLAYOUT = 30;

  /**
   * The capacity of 30 matches the number of puts below. It is only a starting size, and the array
   * grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Keys are resource ids and values are the local codes above. Each resource has its own id, so
    // no key repeats here. A repeated key would simply overwrite the earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy, LAYOUT_ACTIVITYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_car_list_live_ad_layout, LAYOUT_BUYCARLISTLIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_car_list_view_layout, LAYOUT_DEALCARLISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_car_more_layout, LAYOUT_DEALCARMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_new, LAYOUT_FRAGMENTBUYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aug_filter_tag, LAYOUT_ITEMAUGFILTERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_middle_ad, LAYOUT_ITEMBUYCARLISTMIDDLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_top_ad, LAYOUT_ITEMBUYCARLISTTOPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_top_live_ad, LAYOUT_ITEMBUYCARLISTTOPLIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_list_auth_dialog, LAYOUT_LAYOUTBUYLISTAUTHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_bar, LAYOUT_LAYOUTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_view_car_up, LAYOUT_LAYOUTGUIDEVIEWCARUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_event_browse_pop, LAYOUT_LAYOUTLISTEVENTBROWSEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plate_city_pop, LAYOUT_LAYOUTPLATECITYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result, LAYOUT_LAYOUTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_deal_car_info_item, LAYOUT_LISTDEALCARINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_deal_car_item, LAYOUT_LISTDEALCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_live_play_pre_state_item, LAYOUT_LISTLIVEPLAYPRESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_live_playing_state_item, LAYOUT_LISTLIVEPLAYINGSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_middle_ad_layout, LAYOUT_LISTMIDDLEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_top_ad_layout, LAYOUT_LISTTOPADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_buycar_page_search_title_bar_layout, LAYOUT_NEWBUYCARPAGESEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_order_layout, LAYOUT_NEWORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_buycar_page_search_title_bar_layout, LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_car_list_filter_view_layout, LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_fragment_buy_header, LAYOUT_ONLINEFRAGMENTBUYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_fragment_buy_new, LAYOUT_ONLINEFRAGMENTBUYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_layout_filter_bar, LAYOUT_ONLINELAYOUTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_market_filter_layout, LAYOUT_ONLINEMARKETFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_order_layout, LAYOUT_ONLINEORDERLAYOUT);
  }

  /**
   * Finds the binding for one root view in two stages: resource id to local code, then a tag check
   * inside the matching case. For example, R.layout.fragment_buy_new gives code 5, the tag must
   * equal "layout/fragment_buy_new_0", and the result is a new FragmentBuyNewBindingImpl. An id
   * that is not in the table gives code 0, skips the whole block and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys read as 0 rather than throwing, which lets the caller try other mappers for
    // layouts outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A null tag then throws at
      // once instead of returning null, so a view of a known layout that carries no tag fails
      // loudly rather than being bound silently.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUY: {
          // Calling equals on the literal means a tag that is not a String, or is a different
          // string, simply fails the match and falls through to the throw below. It never throws a
          // NullPointerException.
          if ("layout/activity_buy_0".equals(tag)) {
            return new ActivityBuyBindingImpl(component, view);
          }
          // The message includes the tag actually received. This helps when the view was inflated
          // from a different layout than the layoutId that was passed with it.
          throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYCARLISTLIVEADLAYOUT: {
          if ("layout/buy_car_list_live_ad_layout_0".equals(tag)) {
            return new BuyCarListLiveAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_car_list_live_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALCARLISTVIEWLAYOUT: {
          if ("layout/deal_car_list_view_layout_0".equals(tag)) {
            return new DealCarListViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deal_car_list_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALCARMORELAYOUT: {
          if ("layout/deal_car_more_layout_0".equals(tag)) {
            return new DealCarMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deal_car_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYNEW: {
          if ("layout/fragment_buy_new_0".equals(tag)) {
            return new FragmentBuyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUGFILTERTAG: {
          if ("layout/item_aug_filter_tag_0".equals(tag)) {
            return new ItemAugFilterTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aug_filter_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCARLISTMIDDLEAD: {
          if ("layout/item_buy_car_list_middle_ad_0".equals(tag)) {
            return new ItemBuyCarListMiddleAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_car_list_middle_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCARLISTTOPAD: {
          if ("layout/item_buy_car_list_top_ad_0".equals(tag)) {
            return new ItemBuyCarListTopAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_car_list_top_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCARLISTTOPLIVEAD: {
          if ("layout/item_buy_car_list_top_live_ad_0".equals(tag)) {
            return new ItemBuyCarListTopLiveAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_car_list_top_live_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYLISTAUTHDIALOG: {
          if ("layout/layout_buy_list_auth_dialog_0".equals(tag)) {
            return new LayoutBuyListAuthDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_list_auth_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERBAR: {
          if ("layout/layout_filter_bar_0".equals(tag)) {
            return new LayoutFilterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDEVIEWCARUP: {
          if ("layout/layout_guide_view_car_up_0".equals(tag)) {
            return new LayoutGuideViewCarUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_view_car_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTEVENTBROWSEPOP: {
          if ("layout/layout_list_event_browse_pop_0".equals(tag)) {
            return new LayoutListEventBrowsePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_event_browse_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLATECITYPOP: {
          if ("layout/layout_plate_city_pop_0".equals(tag)) {
            return new LayoutPlateCityPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_plate_city_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHRESULT: {
          if ("layout/layout_search_result_0".equals(tag)) {
            return new LayoutSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDEALCARINFOITEM: {
          if ("layout/list_deal_car_info_item_0".equals(tag)) {
            return new ListDealCarInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_deal_car_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDEALCARITEM: {
          if ("layout/list_deal_car_item_0".equals(tag)) {
            return new ListDealCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_deal_car_item is invalid. Received: " + tag);
        }
        // The pre-state and playing-state item layouts each have their own code and tag. Because
        // each case accepts only its own tag, a view of one is rejected when it is passed under
        // the other's id.
        case  LAYOUT_LISTLIVEPLAYPRESTATEITEM: {
          if ("layout/list_live_play_pre_state_item_0".equals(tag)) {
            return new ListLivePlayPreStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_live_play_pre_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLIVEPLAYINGSTATEITEM: {
          if ("layout/list_live_playing_state_item_0".equals(tag)) {
            return new ListLivePlayingStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_live_playing_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMIDDLEADLAYOUT: {
          if ("layout/list_middle_ad_layout_0".equals(tag)) {
            return new ListMiddleAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_middle_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTOPADLAYOUT: {
          if ("layout/list_top_ad_layout_0".equals(tag)) {
            return new ListTopAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_top_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBUYCARPAGESEARCHTITLEBARLAYOUT: {
          if ("layout/new_buycar_page_search_title_bar_layout_0".equals(tag)) {
            return new NewBuycarPageSearchTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_buycar_page_search_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWORDERLAYOUT: {
          if ("layout/new_order_layout_0".equals(tag)) {
            return new NewOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT: {
          if ("layout/online_buycar_page_search_title_bar_layout_0".equals(tag)) {
            return new OnlineBuycarPageSearchTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_buycar_page_search_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT: {
          if ("layout/online_car_list_filter_view_layout_0".equals(tag)) {
            return new OnlineCarListFilterViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_car_list_filter_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEFRAGMENTBUYHEADER: {
          if ("layout/online_fragment_buy_header_0".equals(tag)) {
            return new OnlineFragmentBuyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_fragment_buy_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEFRAGMENTBUYNEW: {
          if ("layout/online_fragment_buy_new_0".equals(tag)) {
            return new OnlineFragmentBuyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_fragment_buy_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINELAYOUTFILTERBAR: {
          if ("layout/online_layout_filter_bar_0".equals(tag)) {
            return new OnlineLayoutFilterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_layout_filter_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINEMARKETFILTERLAYOUT: {
          if ("layout/online_market_filter_layout_0".equals(tag)) {
            return new OnlineMarketFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_market_filter_layout is invalid. Received: " + tag);
        }
        // This is the last case of the switch. Codes 1 to 30 each have a case that either returns
        // a binding or throws, so code from the table never reaches the return below.
        case  LAYOUT_ONLINEORDERLAYOUT: {
          if ("layout/online_order_layout_0".equals(tag)) {
            return new OnlineOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for online_order_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles layouts whose inflation gives several root views, reading the tag from the first of
   * them. None of this module's layouts has a case here. The only outcomes are null, or a
   * RuntimeException when the layout is known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard runs before views[0] is read, so a null or empty array returns null instead of
    // throwing an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a tagged view of a known layout also falls through to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Does the reverse of getDataBinder's tag check: the tag string gives back the resource id. For
   * example, "layout/activity_buy_0" gives R.layout.activity_buy. A null or unknown tag gives 0,
   * the same "not found" value the SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary below catches that before
    // auto-unboxing, which would otherwise throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id that was never put. Any id outside 0 to 91, such as 92
   * or -1, therefore yields null rather than an error. Id 0 yields "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of seven new mapper instances on every call. The capacity of 7 fits the adds
   * exactly, and the order of the adds is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The first entry is the data-binding library's own base-adapters mapper. The other six belong
    // to other modules of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so that Java initializes it only when sKeys is first read.
   * That happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 92 entries, ids 0 through 91 with no gaps. A capacity of 93 is only a starting size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Id 0 is the binding library's "_all" entry, which stands for every property at once. The
      // named variables start at 1.
      sKeys.put(0, "_all");
      // Each id is paired with one variable name, so the value returned for an id depends on these
      // exact pairs. Renumbering an entry changes the name that callers get for that id.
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
      sKeys.put(76, "buyFragment");
      sKeys.put(77, "tagValue");
      sKeys.put(78, "filterBarObservableModel");
      sKeys.put(79, "playState");
      sKeys.put(80, "des");
      sKeys.put(81, "searchSeriesCardShow");
      sKeys.put(82, "itemSelected");
      sKeys.put(83, "pos");
      sKeys.put(84, "orderObservableModel");
      sKeys.put(85, "dealCar");
      sKeys.put(86, "isSmallMode");
      sKeys.put(87, "dealCarInfo");
      sKeys.put(88, "adImageUrl");
      sKeys.put(89, "ceilingUrl");
      sKeys.put(90, "recommendPopModel");
      // This is the highest id in the table. A new variable name would go after it as id 92.
      sKeys.put(91, "searchTitleBarModel");
    }
  }

  /**
   * Like InnerBrLookup, this class loads only when getLayoutId first reads sKeys. Its keys must be
   * exactly the literals that getDataBinder compares against. If a key here drifted from its
   * case's literal, getLayoutId would return 0 for a tag that getDataBinder still accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are thirty keys, one for each local code from 1 to 30. Values use fully qualified R
     * ids, which resolve to the same ids as the bare R.layout names in the outer table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0". This is the same form as the
      // tags checked in getDataBinder, so a tag that passes there maps back to the same resource
      // id here.
      sKeys.put("layout/activity_buy_0", com.cylavik.buy.R.layout.activity_buy);
      sKeys.put("layout/buy_car_list_live_ad_layout_0", com.cylavik.buy.R.layout.buy_car_list_live_ad_layout);
      sKeys.put("layout/deal_car_list_view_layout_0", com.cylavik.buy.R.layout.deal_car_list_view_layout);
      sKeys.put("layout/deal_car_more_layout_0", com.cylavik.buy.R.layout.deal_car_more_layout);
      sKeys.put("layout/fragment_buy_new_0", com.cylavik.buy.R.layout.fragment_buy_new);
      sKeys.put("layout/item_aug_filter_tag_0", com.cylavik.buy.R.layout.item_aug_filter_tag);
      sKeys.put("layout/item_buy_car_list_middle_ad_0", com.cylavik.buy.R.layout.item_buy_car_list_middle_ad);
      sKeys.put("layout/item_buy_car_list_top_ad_0", com.cylavik.buy.R.layout.item_buy_car_list_top_ad);
      sKeys.put("layout/item_buy_car_list_top_live_ad_0", com.cylavik.buy.R.layout.item_buy_car_list_top_live_ad);
      sKeys.put("layout/layout_buy_list_auth_dialog_0", com.cylavik.buy.R.layout.layout_buy_list_auth_dialog);
      sKeys.put("layout/layout_filter_bar_0", com.cylavik.buy.R.layout.layout_filter_bar);
      sKeys.put("layout/layout_guide_view_car_up_0", com.cylavik.buy.R.layout.layout_guide_view_car_up);
      sKeys.put("layout/layout_list_event_browse_pop_0", com.cylavik.buy.R.layout.layout_list_event_browse_pop);
      sKeys.put("layout/layout_plate_city_pop_0", com.cylavik.buy.R.layout.layout_plate_city_pop);
      sKeys.put("layout/layout_search_result_0", com.cylavik.buy.R.layout.layout_search_result);
      sKeys.put("layout/list_deal_car_info_item_0", com.cylavik.buy.R.layout.list_deal_car_info_item);
      sKeys.put("layout/list_deal_car_item_0", com.cylavik.buy.R.layout.list_deal_car_item);
      sKeys.put("layout/list_live_play_pre_state_item_0", com.cylavik.buy.R.layout.list_live_play_pre_state_item);
      sKeys.put("layout/list_live_playing_state_item_0", com.cylavik.buy.R.layout.list_live_playing_state_item);
      sKeys.put("layout/list_middle_ad_layout_0", com.cylavik.buy.R.layout.list_middle_ad_layout);
      sKeys.put("layout/list_top_ad_layout_0", com.cylavik.buy.R.layout.list_top_ad_layout);
      sKeys.put("layout/new_buycar_page_search_title_bar_layout_0", com.cylavik.buy.R.layout.new_buycar_page_search_title_bar_layout);
      sKeys.put("layout/new_order_layout_0", com.cylavik.buy.R.layout.new_order_layout);
      sKeys.put("layout/online_buycar_page_search_title_bar_layout_0", com.cylavik.buy.R.layout.online_buycar_page_search_title_bar_layout);
      sKeys.put("layout/online_car_list_filter_view_layout_0", com.cylavik.buy.R.layout.online_car_list_filter_view_layout);
      sKeys.put("layout/online_fragment_buy_header_0", com.cylavik.buy.R.layout.online_fragment_buy_header);
      sKeys.put("layout/online_fragment_buy_new_0", com.cylavik.buy.R.layout.online_fragment_buy_new);
      sKeys.put("layout/online_layout_filter_bar_0", com.cylavik.buy.R.layout.online_layout_filter_bar);
      sKeys.put("layout/online_market_filter_layout_0", com.cylavik.buy.R.layout.online_market_filter_layout);
      // This is the last of the thirty entries, and it pairs with LAYOUT_ONLINEORDERLAYOUT, code
      // 30, in the outer table.
      sKeys.put("layout/online_order_layout_0", com.cylavik.buy.R.layout.online_order_layout);
    }
  }
}
