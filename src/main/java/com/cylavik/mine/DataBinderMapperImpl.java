/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, and
 * answers the reverse and name lookups that the data-binding runtime asks a mapper for. A layout
 * resource id is first turned by layoutCodes into a small code from 1 to 85. getDataBinder then
 * uses that code to pick one of two switch methods of fifty codes each, which checks the root
 * view's tag and builds the binding. getLayoutId goes from tag text back to the resource id,
 * convertBrIdToString turns a numeric bindable-property id into its name, and collectDependencies
 * returns nine other mappers.
 */
package com.cylavik.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.databinding.ActivityCFavoritesLayoutBindingImpl;
import com.cylavik.mine.databinding.ActivityDeviceInfoBindingImpl;
import com.cylavik.mine.databinding.ActivityFeedBackLayoutBindingImpl;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLocationDebugBindingImpl;
import com.cylavik.mine.databinding.ActivityMsgFrequencyLayoutBindingImpl;
import com.cylavik.mine.databinding.ActivityNewFavoritesLayoutBindingImpl;
import com.cylavik.mine.databinding.ActivitySettingDebugBindingImpl;
import com.cylavik.mine.databinding.ActivitySettingLayoutBindingImpl;
import com.cylavik.mine.databinding.ActivitySystemPermissionsBindingImpl;
import com.cylavik.mine.databinding.ActivitySystemPermissionsDetailBindingImpl;
import com.cylavik.mine.databinding.ActivityVrInteriorDebugBindingImpl;
import com.cylavik.mine.databinding.ActivityWebDebugBindingImpl;
import com.cylavik.mine.databinding.BrowseRecordAdLayoutBindingImpl;
import com.cylavik.mine.databinding.BrowseRecordCarItemBindingImpl;
import com.cylavik.mine.databinding.BrowseRecordDateLayoutBindingImpl;
import com.cylavik.mine.databinding.BrowseRecordNoDataLayoutBindingImpl;
import com.cylavik.mine.databinding.BrowseRecordTipLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrwoseRecordFragmentBindingImpl;
import com.cylavik.mine.databinding.CollectCompareBottomLayoutBindingImpl;
import com.cylavik.mine.databinding.FavoriteEmptyHalfLayoutBindingImpl;
import com.cylavik.mine.databinding.FavoriteNoMoreLayoutBindingImpl;
import com.cylavik.mine.databinding.FavoriteRecommendCarItemBindingImpl;
import com.cylavik.mine.databinding.FavoriteRecommendCarLayoutBindingImpl;
import com.cylavik.mine.databinding.FavoriteRecommendNoMoreBindingImpl;
import com.cylavik.mine.databinding.FavoriteRecommendTitleLayoutBindingImpl;
import com.cylavik.mine.databinding.FavoriteServiceLayoutBindingImpl;
import com.cylavik.mine.databinding.FragmentAbTestBindingImpl;
import com.cylavik.mine.databinding.FragmentAddCarBindingImpl;
import com.cylavik.mine.databinding.FragmentBannerBindingImpl;
import com.cylavik.mine.databinding.FragmentBuyerRecommendBindingImpl;
import com.cylavik.mine.databinding.FragmentCarNewOrderBindingImpl;
import com.cylavik.mine.databinding.FragmentCarOrderBindingImpl;
import com.cylavik.mine.databinding.FragmentCarServiceProgressBindingImpl;
import com.cylavik.mine.databinding.FragmentClientServiceBindingImpl;
import com.cylavik.mine.databinding.FragmentCommonUseBindingImpl;
import com.cylavik.mine.databinding.FragmentHistoryDealBindingImpl;
import com.cylavik.mine.databinding.FragmentMyVipsBindingImpl;
import com.cylavik.mine.databinding.FragmentNewMineBindingImpl;
import com.cylavik.mine.databinding.FragmentNewMoreBindingImpl;
import com.cylavik.mine.databinding.FragmentSimilarCarListBindingImpl;
import com.cylavik.mine.databinding.FragmentTextMenuBindingImpl;
import com.cylavik.mine.databinding.ItemAbBindingImpl;
import com.cylavik.mine.databinding.ItemCFavoritesInvalidLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemCFavoritesLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemClientServiceListBindingImpl;
import com.cylavik.mine.databinding.ItemColloctButtonBindingImpl;
import com.cylavik.mine.databinding.ItemCommonUseListBindingImpl;
import com.cylavik.mine.databinding.ItemCompareInfoLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemDeviceInfoLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemHistoryOrderLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemLocationDebugBindingImpl;
import com.cylavik.mine.databinding.ItemMineCarOrderProcessBindingImpl;
import com.cylavik.mine.databinding.ItemMyVipListBindingImpl;
import com.cylavik.mine.databinding.ItemOwnerOrderDescBindingImpl;
import com.cylavik.mine.databinding.ItemRecommendLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemSettingNotifyBindingImpl;
import com.cylavik.mine.databinding.ItemSimilarListCarBindingImpl;
import com.cylavik.mine.databinding.ItemSimilarVehicleLayoutBindingImpl;
import com.cylavik.mine.databinding.ItemTextDescBindingImpl;
import com.cylavik.mine.databinding.ItemTextMenuListBindingImpl;
import com.cylavik.mine.databinding.ItemUcenterAdLayoutBindingImpl;
import com.cylavik.mine.databinding.LayoutInvalidCarBindingImpl;
import com.cylavik.mine.databinding.LayoutMineCarNewOrderBindingImpl;
import com.cylavik.mine.databinding.LayoutMineCarOldOrderBindingImpl;
import com.cylavik.mine.databinding.LayoutMineNewOwnerOrderBindingImpl;
import com.cylavik.mine.databinding.LayoutMineNewTitleBindingImpl;
import com.cylavik.mine.databinding.LayoutMineOrderDealedBindingImpl;
import com.cylavik.mine.databinding.LayoutMineOrderProcesssBindingImpl;
import com.cylavik.mine.databinding.LayoutOwnerAddCarBindingImpl;
import com.cylavik.mine.databinding.LayoutOwnerCarServiceProgressBindingImpl;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBindingImpl;
import com.cylavik.mine.databinding.LayoutOwnerSellingOrderBindingImpl;
import com.cylavik.mine.databinding.LayoutSimilarCarListTipBindingImpl;
import com.cylavik.mine.databinding.LayoutSimilarListHeaderBindingImpl;
import com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBindingImpl;
import com.cylavik.mine.databinding.MinePageTabLayoutBindingImpl;
import com.cylavik.mine.databinding.MineTitleLayoutBindingImpl;
import com.cylavik.mine.databinding.MyCouponItemLayoutBindingImpl;
import com.cylavik.mine.databinding.MyCouponLayoutBindingImpl;
import com.cylavik.mine.databinding.PreApprovalApplyWithLabelLayoutBindingImpl;
import com.cylavik.mine.databinding.PreApprovalApplyWithTitleLayoutBindingImpl;
import com.cylavik.mine.databinding.PreApprovalApplyingLayoutBindingImpl;
import com.cylavik.mine.databinding.PreApprovalMineFragmentBindingImpl;
import com.cylavik.mine.databinding.PreApprovalSkipLayoutBindingImpl;
import com.cylavik.mine.databinding.ViewLoginInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder路由
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Table from layout resource id to a dense local code, 1 through 85, that the switch statements
   * below branch on. SparseIntArray.get returns 0 for a key that was never put, so 0 means "not
   * handled by this mapper" and no real entry may use it. The code also decides which create
   * method runs: the code minus one, divided by 50, gives the group.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(84);

  static {
    // Filled once when this class is initialized, before any getDataBinder call can read it. Every
    // code put here needs a case with the same number in createFirstGroupBinding or
    // createSecondGroupBinding, and a tag string in InnerLayoutIdLookup. A code with no case makes
    // getDataBinder return null, and a layout with no tag string cannot be reached from
    // getLayoutId. Each key is a different layout resource, so no put replaces an earlier one.
    layoutCodes.put(R.layout.activity_c_favorites_layout, 1);
    layoutCodes.put(R.layout.activity_device_info, 2);
    layoutCodes.put(R.layout.activity_feed_back_layout, 3);
    layoutCodes.put(R.layout.activity_location_debug, 4);
    layoutCodes.put(R.layout.activity_msg_frequency_layout, 5);
    layoutCodes.put(R.layout.activity_new_favorites_layout, 6);
    layoutCodes.put(R.layout.activity_setting_debug, 7);
    layoutCodes.put(R.layout.activity_setting_layout, 8);
    layoutCodes.put(R.layout.activity_system_permissions, 9);
    layoutCodes.put(R.layout.activity_vr_interior_debug, 10);
    layoutCodes.put(R.layout.activity_web_debug, 11);
    // Codes are set by position in this list, not derived from the names: the browse_record
    // layouts take 12 to 16 and brwose_record_fragment takes 17.
    layoutCodes.put(R.layout.browse_record_ad_layout, 12);
    layoutCodes.put(R.layout.browse_record_car_item, 13);
    layoutCodes.put(R.layout.browse_record_date_layout, 14);
    layoutCodes.put(R.layout.browse_record_no_data_layout, 15);
    layoutCodes.put(R.layout.browse_record_tip_layout, 16);
    layoutCodes.put(R.layout.brwose_record_fragment, 17);
    layoutCodes.put(R.layout.collect_compare_bottom_layout, 18);
    layoutCodes.put(R.layout.favorite_empty_half_layout, 19);
    layoutCodes.put(R.layout.favorite_no_more_layout, 20);
    layoutCodes.put(R.layout.favorite_recommend_car_item, 21);
    layoutCodes.put(R.layout.favorite_recommend_car_layout, 22);
    layoutCodes.put(R.layout.favorite_recommend_no_more, 23);
    layoutCodes.put(R.layout.favorite_recommend_title_layout, 24);
    layoutCodes.put(R.layout.favorite_service_layout, 25);
    // Codes 26 to 40 cover the fragment_ layouts, and all of them fall in the first group.
    layoutCodes.put(R.layout.fragment_ab_test, 26);
    layoutCodes.put(R.layout.fragment_add_car, 27);
    layoutCodes.put(R.layout.fragment_banner, 28);
    layoutCodes.put(R.layout.fragment_buyer_recommend, 29);
    layoutCodes.put(R.layout.fragment_car_new_order, 30);
    layoutCodes.put(R.layout.fragment_car_order, 31);
    layoutCodes.put(R.layout.fragment_car_service_progress, 32);
    layoutCodes.put(R.layout.fragment_client_service, 33);
    layoutCodes.put(R.layout.fragment_common_use, 34);
    layoutCodes.put(R.layout.fragment_history_deal, 35);
    layoutCodes.put(R.layout.fragment_my_vips, 36);
    layoutCodes.put(R.layout.fragment_new_mine, 37);
    layoutCodes.put(R.layout.fragment_new_more, 38);
    layoutCodes.put(R.layout.fragment_similar_car_list, 39);
    layoutCodes.put(R.layout.fragment_text_menu, 40);
    // Worked example of the full path. getLayoutId("layout/item_ab_0") gives R.layout.item_ab, and
    // layoutCodes turns that into 41. Since (41 - 1) / 50 is 0, createFirstGroupBinding runs case
    // 41 and returns an ItemAbBindingImpl.
    layoutCodes.put(R.layout.item_ab, 41);
    layoutCodes.put(R.layout.item_c_favorites_invalid_layout, 42);
    layoutCodes.put(R.layout.item_c_favorites_layout, 43);
    layoutCodes.put(R.layout.item_client_service_list, 44);
    layoutCodes.put(R.layout.item_colloct_button, 45);
    layoutCodes.put(R.layout.item_common_use_list, 46);
    layoutCodes.put(R.layout.item_compare_info_layout, 47);
    layoutCodes.put(R.layout.item_device_info_layout, 48);
    layoutCodes.put(R.layout.item_history_order_layout, 49);
    // Code 50 is the last one the first group can hold, because (50 - 1) / 50 is 0 while (51 - 1)
    // / 50 is 1. The next entry starts the second group.
    layoutCodes.put(R.layout.item_location_debug, 50);
    layoutCodes.put(R.layout.item_mine_car_order_process, 51);
    layoutCodes.put(R.layout.item_my_vip_list, 52);
    layoutCodes.put(R.layout.item_owner_order_desc, 53);
    layoutCodes.put(R.layout.item_recommend_layout, 54);
    layoutCodes.put(R.layout.item_setting_notify, 55);
    layoutCodes.put(R.layout.item_similar_list_car, 56);
    layoutCodes.put(R.layout.item_similar_vehicle_layout, 57);
    layoutCodes.put(R.layout.item_text_desc, 58);
    layoutCodes.put(R.layout.item_text_menu_list, 59);
    layoutCodes.put(R.layout.item_ucenter_ad_layout, 60);
    // Code 61 begins the layout_ entries, which run to 73 and are all served by
    // createSecondGroupBinding.
    layoutCodes.put(R.layout.layout_invalid_car, 61);
    layoutCodes.put(R.layout.layout_mine_car_new_order, 62);
    layoutCodes.put(R.layout.layout_mine_car_old_order, 63);
    layoutCodes.put(R.layout.layout_mine_new_owner_order, 64);
    layoutCodes.put(R.layout.layout_mine_new_title, 65);
    layoutCodes.put(R.layout.layout_mine_order_dealed, 66);
    layoutCodes.put(R.layout.layout_mine_order_processs, 67);
    layoutCodes.put(R.layout.layout_owner_add_car, 68);
    layoutCodes.put(R.layout.layout_owner_car_service_progress, 69);
    layoutCodes.put(R.layout.layout_owner_module_title, 70);
    layoutCodes.put(R.layout.layout_owner_selling_order, 71);
    layoutCodes.put(R.layout.layout_similar_car_list_tip, 72);
    layoutCodes.put(R.layout.layout_similar_list_header, 73);
    layoutCodes.put(R.layout.mine_buy_list_titlebar_layout, 74);
    layoutCodes.put(R.layout.mine_page_tab_layout, 75);
    layoutCodes.put(R.layout.mine_title_layout, 76);
    layoutCodes.put(R.layout.my_coupon_item_layout, 77);
    layoutCodes.put(R.layout.my_coupon_layout, 78);
    // Codes 79 to 83 are the pre_approval layouts, all in the second group.
    layoutCodes.put(R.layout.pre_approval_apply_with_label_layout, 79);
    layoutCodes.put(R.layout.pre_approval_apply_with_title_layout, 80);
    layoutCodes.put(R.layout.pre_approval_applying_layout, 81);
    layoutCodes.put(R.layout.pre_approval_mine_fragment, 82);
    layoutCodes.put(R.layout.pre_approval_skip_layout, 83);
    // Codes run without gaps from 1 upward, so the highest code is also the count of handled
    // layouts. A further layout added to this block would take 86.
    layoutCodes.put(R.layout.view_login_info, 84);
    // This 85th entry goes past the 84 passed to the constructor. That number is only the starting
    // capacity of the SparseIntArray, and put grows the backing arrays, so the entry is kept. Its
    // code lands in the second group because (85 - 1) / 50 is 1. That is why its case sits at the
    // end of createSecondGroupBinding rather than among the other activity layouts.
    layoutCodes.put(R.layout.activity_system_permissions_detail, 85);
  }

  /**
   * Builds the binding for codes 1 through 50, the group getDataBinder selects when (code - 1) /
   * 50 is 0. It receives the code from layoutCodes, not the resource id, along with the root
   * view's tag, which getDataBinder has already checked is not null. Each case either returns a
   * new binding or throws. Only a code with no case reaches the final return of null, and
   * getDataBinder never sends such a code here.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case block ends in either return or throw, so no case falls through into the next one.
    switch(layoutId) {
      case 1 : {
        // The tag must be exactly the string layout/<layout name>_0 for this layout. Because
        // String.equals is called on the literal, a tag of another type, or a string naming a
        // different layout, compares false instead of throwing and leads to the exception below. A
        // tag that belongs to another layout in this table still fails here, because the code came
        // from the resource id, not from the tag.
        if("layout/activity_c_favorites_layout_0".equals(tag)) {
          // The binding receives the component and view exactly as passed in; this mapper keeps no
          // reference to either after returning.
          return new ActivityCFavoritesLayoutBindingImpl(component, view);
        }
        // A view passed with this layout id but carrying another tag is rejected with
        // IllegalArgumentException. The message includes the tag's string form, so the mismatched
        // value shows in the stack trace.
        throw new IllegalArgumentException("The tag for activity_c_favorites_layout is invalid. Received: " + tag);
      }
      case 2 : {
        if("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case 3 : {
        if("layout/activity_feed_back_layout_0".equals(tag)) {
          return new ActivityFeedBackLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back_layout is invalid. Received: " + tag);
      }
      case 4 : {
        if("layout/activity_location_debug_0".equals(tag)) {
          return new ActivityLocationDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_debug is invalid. Received: " + tag);
      }
      case 5 : {
        if("layout/activity_msg_frequency_layout_0".equals(tag)) {
          return new ActivityMsgFrequencyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_frequency_layout is invalid. Received: " + tag);
      }
      case 6 : {
        if("layout/activity_new_favorites_layout_0".equals(tag)) {
          return new ActivityNewFavoritesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_favorites_layout is invalid. Received: " + tag);
      }
      case 7 : {
        if("layout/activity_setting_debug_0".equals(tag)) {
          return new ActivitySettingDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_debug is invalid. Received: " + tag);
      }
      case 8 : {
        if("layout/activity_setting_layout_0".equals(tag)) {
          return new ActivitySettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
      }
      case 9 : {
        if("layout/activity_system_permissions_0".equals(tag)) {
          return new ActivitySystemPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_permissions is invalid. Received: " + tag);
      }
      case 10 : {
        if("layout/activity_vr_interior_debug_0".equals(tag)) {
          return new ActivityVrInteriorDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vr_interior_debug is invalid. Received: " + tag);
      }
      case 11 : {
        if("layout/activity_web_debug_0".equals(tag)) {
          return new ActivityWebDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_debug is invalid. Received: " + tag);
      }
      case 12 : {
        if("layout/browse_record_ad_layout_0".equals(tag)) {
          return new BrowseRecordAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_record_ad_layout is invalid. Received: " + tag);
      }
      case 13 : {
        if("layout/browse_record_car_item_0".equals(tag)) {
          return new BrowseRecordCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_record_car_item is invalid. Received: " + tag);
      }
      case 14 : {
        if("layout/browse_record_date_layout_0".equals(tag)) {
          return new BrowseRecordDateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_record_date_layout is invalid. Received: " + tag);
      }
      case 15 : {
        if("layout/browse_record_no_data_layout_0".equals(tag)) {
          return new BrowseRecordNoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_record_no_data_layout is invalid. Received: " + tag);
      }
      case 16 : {
        if("layout/browse_record_tip_layout_0".equals(tag)) {
          return new BrowseRecordTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_record_tip_layout is invalid. Received: " + tag);
      }
      case 17 : {
        if("layout/brwose_record_fragment_0".equals(tag)) {
          return new BrwoseRecordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for brwose_record_fragment is invalid. Received: " + tag);
      }
      case 18 : {
        if("layout/collect_compare_bottom_layout_0".equals(tag)) {
          return new CollectCompareBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_compare_bottom_layout is invalid. Received: " + tag);
      }
      case 19 : {
        if("layout/favorite_empty_half_layout_0".equals(tag)) {
          return new FavoriteEmptyHalfLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_empty_half_layout is invalid. Received: " + tag);
      }
      case 20 : {
        if("layout/favorite_no_more_layout_0".equals(tag)) {
          return new FavoriteNoMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_no_more_layout is invalid. Received: " + tag);
      }
      case 21 : {
        if("layout/favorite_recommend_car_item_0".equals(tag)) {
          return new FavoriteRecommendCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_recommend_car_item is invalid. Received: " + tag);
      }
      case 22 : {
        if("layout/favorite_recommend_car_layout_0".equals(tag)) {
          return new FavoriteRecommendCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_recommend_car_layout is invalid. Received: " + tag);
      }
      case 23 : {
        if("layout/favorite_recommend_no_more_0".equals(tag)) {
          return new FavoriteRecommendNoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_recommend_no_more is invalid. Received: " + tag);
      }
      case 24 : {
        if("layout/favorite_recommend_title_layout_0".equals(tag)) {
          return new FavoriteRecommendTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_recommend_title_layout is invalid. Received: " + tag);
      }
      case 25 : {
        if("layout/favorite_service_layout_0".equals(tag)) {
          return new FavoriteServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_service_layout is invalid. Received: " + tag);
      }
      // Cases 26 to 40 use the same contract as case 1: compare the tag with the one string for
      // the layout, construct on a match, throw otherwise.
      case 26 : {
        if("layout/fragment_ab_test_0".equals(tag)) {
          return new FragmentAbTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ab_test is invalid. Received: " + tag);
      }
      case 27 : {
        if("layout/fragment_add_car_0".equals(tag)) {
          return new FragmentAddCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_car is invalid. Received: " + tag);
      }
      case 28 : {
        if("layout/fragment_banner_0".equals(tag)) {
          return new FragmentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
      }
      case 29 : {
        if("layout/fragment_buyer_recommend_0".equals(tag)) {
          return new FragmentBuyerRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buyer_recommend is invalid. Received: " + tag);
      }
      // Codes 30 and 31 are different layouts with different tags, fragment_car_new_order and
      // fragment_car_order. A view inflated from one is rejected by the other's case.
      case 30 : {
        if("layout/fragment_car_new_order_0".equals(tag)) {
          return new FragmentCarNewOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_new_order is invalid. Received: " + tag);
      }
      case 31 : {
        if("layout/fragment_car_order_0".equals(tag)) {
          return new FragmentCarOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_order is invalid. Received: " + tag);
      }
      case 32 : {
        if("layout/fragment_car_service_progress_0".equals(tag)) {
          return new FragmentCarServiceProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_service_progress is invalid. Received: " + tag);
      }
      case 33 : {
        if("layout/fragment_client_service_0".equals(tag)) {
          return new FragmentClientServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client_service is invalid. Received: " + tag);
      }
      case 34 : {
        if("layout/fragment_common_use_0".equals(tag)) {
          return new FragmentCommonUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_use is invalid. Received: " + tag);
      }
      case 35 : {
        if("layout/fragment_history_deal_0".equals(tag)) {
          return new FragmentHistoryDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_deal is invalid. Received: " + tag);
      }
      case 36 : {
        if("layout/fragment_my_vips_0".equals(tag)) {
          return new FragmentMyVipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_vips is invalid. Received: " + tag);
      }
      case 37 : {
        if("layout/fragment_new_mine_0".equals(tag)) {
          return new FragmentNewMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_mine is invalid. Received: " + tag);
      }
      case 38 : {
        if("layout/fragment_new_more_0".equals(tag)) {
          return new FragmentNewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_more is invalid. Received: " + tag);
      }
      case 39 : {
        if("layout/fragment_similar_car_list_0".equals(tag)) {
          return new FragmentSimilarCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_car_list is invalid. Received: " + tag);
      }
      case 40 : {
        if("layout/fragment_text_menu_0".equals(tag)) {
          return new FragmentTextMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_menu is invalid. Received: " + tag);
      }
      case 41 : {
        if("layout/item_ab_0".equals(tag)) {
          // The binding is constructed only after the tag matches; on the exception path no
          // binding object is created.
          return new ItemAbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ab is invalid. Received: " + tag);
      }
      // The tags for cases 42 and 43 differ only by the _invalid part. The comparison is exact, so
      // neither case accepts the other's view.
      case 42 : {
        if("layout/item_c_favorites_invalid_layout_0".equals(tag)) {
          return new ItemCFavoritesInvalidLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_c_favorites_invalid_layout is invalid. Received: " + tag);
      }
      case 43 : {
        if("layout/item_c_favorites_layout_0".equals(tag)) {
          return new ItemCFavoritesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_c_favorites_layout is invalid. Received: " + tag);
      }
      case 44 : {
        if("layout/item_client_service_list_0".equals(tag)) {
          return new ItemClientServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_client_service_list is invalid. Received: " + tag);
      }
      case 45 : {
        if("layout/item_colloct_button_0".equals(tag)) {
          return new ItemColloctButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colloct_button is invalid. Received: " + tag);
      }
      case 46 : {
        if("layout/item_common_use_list_0".equals(tag)) {
          return new ItemCommonUseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_use_list is invalid. Received: " + tag);
      }
      case 47 : {
        if("layout/item_compare_info_layout_0".equals(tag)) {
          return new ItemCompareInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_info_layout is invalid. Received: " + tag);
      }
      case 48 : {
        if("layout/item_device_info_layout_0".equals(tag)) {
          return new ItemDeviceInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_layout is invalid. Received: " + tag);
      }
      case 49 : {
        if("layout/item_history_order_layout_0".equals(tag)) {
          return new ItemHistoryOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_order_layout is invalid. Received: " + tag);
      }
      // Case 50 is the upper bound of this method. getDataBinder sends code 51 and above to
      // createSecondGroupBinding, so a case above 50 placed in this switch would never be reached.
      case 50 : {
        if("layout/item_location_debug_0".equals(tag)) {
          return new ItemLocationDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_debug is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case above. getDataBinder routes only codes 1 to 50 here,
    // and each of them has a case, so a caller of getDataBinder never gets null from this line.
    return null;
  }

  /**
   * Builds the binding for codes 51 through 85, the group getDataBinder selects when (code - 1) /
   * 50 is 1. It follows the same contract as createFirstGroupBinding: a matching tag yields a new
   * binding, a mismatched tag throws IllegalArgumentException, and a code without a case returns
   * null. Codes 86 to 100 would also land in this group, so a layout given one of those codes
   * needs its case here.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Since (51 - 1) / 50 is 1, 51 is the lowest code routed to this method.
      case 51 : {
        if("layout/item_mine_car_order_process_0".equals(tag)) {
          return new ItemMineCarOrderProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_car_order_process is invalid. Received: " + tag);
      }
      case 52 : {
        if("layout/item_my_vip_list_0".equals(tag)) {
          return new ItemMyVipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_vip_list is invalid. Received: " + tag);
      }
      case 53 : {
        if("layout/item_owner_order_desc_0".equals(tag)) {
          return new ItemOwnerOrderDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_order_desc is invalid. Received: " + tag);
      }
      case 54 : {
        if("layout/item_recommend_layout_0".equals(tag)) {
          return new ItemRecommendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_layout is invalid. Received: " + tag);
      }
      case 55 : {
        if("layout/item_setting_notify_0".equals(tag)) {
          return new ItemSettingNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_notify is invalid. Received: " + tag);
      }
      case 56 : {
        if("layout/item_similar_list_car_0".equals(tag)) {
          return new ItemSimilarListCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_list_car is invalid. Received: " + tag);
      }
      case 57 : {
        if("layout/item_similar_vehicle_layout_0".equals(tag)) {
          return new ItemSimilarVehicleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_vehicle_layout is invalid. Received: " + tag);
      }
      case 58 : {
        if("layout/item_text_desc_0".equals(tag)) {
          return new ItemTextDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_desc is invalid. Received: " + tag);
      }
      case 59 : {
        if("layout/item_text_menu_list_0".equals(tag)) {
          return new ItemTextMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_menu_list is invalid. Received: " + tag);
      }
      case 60 : {
        if("layout/item_ucenter_ad_layout_0".equals(tag)) {
          return new ItemUcenterAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ucenter_ad_layout is invalid. Received: " + tag);
      }
      // Example: a view whose layout id maps to 61 and whose tag is "layout/layout_invalid_car_0"
      // gets a LayoutInvalidCarBindingImpl. The same view tagged "layout/item_ab_0" throws, since
      // that tag belongs to code 41.
      case 61 : {
        if("layout/layout_invalid_car_0".equals(tag)) {
          return new LayoutInvalidCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invalid_car is invalid. Received: " + tag);
      }
      case 62 : {
        if("layout/layout_mine_car_new_order_0".equals(tag)) {
          return new LayoutMineCarNewOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_car_new_order is invalid. Received: " + tag);
      }
      // Codes 62 and 63 are separate layouts whose tags differ only in new versus old. Each case
      // accepts only its own exact string.
      case 63 : {
        if("layout/layout_mine_car_old_order_0".equals(tag)) {
          return new LayoutMineCarOldOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_car_old_order is invalid. Received: " + tag);
      }
      case 64 : {
        if("layout/layout_mine_new_owner_order_0".equals(tag)) {
          return new LayoutMineNewOwnerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_new_owner_order is invalid. Received: " + tag);
      }
      case 65 : {
        if("layout/layout_mine_new_title_0".equals(tag)) {
          return new LayoutMineNewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_new_title is invalid. Received: " + tag);
      }
      case 66 : {
        if("layout/layout_mine_order_dealed_0".equals(tag)) {
          return new LayoutMineOrderDealedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_order_dealed is invalid. Received: " + tag);
      }
      case 67 : {
        if("layout/layout_mine_order_processs_0".equals(tag)) {
          return new LayoutMineOrderProcesssBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_order_processs is invalid. Received: " + tag);
      }
      case 68 : {
        if("layout/layout_owner_add_car_0".equals(tag)) {
          return new LayoutOwnerAddCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_owner_add_car is invalid. Received: " + tag);
      }
      case 69 : {
        if("layout/layout_owner_car_service_progress_0".equals(tag)) {
          return new LayoutOwnerCarServiceProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_owner_car_service_progress is invalid. Received: " + tag);
      }
      case 70 : {
        if("layout/layout_owner_module_title_0".equals(tag)) {
          return new LayoutOwnerModuleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_owner_module_title is invalid. Received: " + tag);
      }
      case 71 : {
        if("layout/layout_owner_selling_order_0".equals(tag)) {
          return new LayoutOwnerSellingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_owner_selling_order is invalid. Received: " + tag);
      }
      case 72 : {
        if("layout/layout_similar_car_list_tip_0".equals(tag)) {
          return new LayoutSimilarCarListTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_similar_car_list_tip is invalid. Received: " + tag);
      }
      case 73 : {
        if("layout/layout_similar_list_header_0".equals(tag)) {
          return new LayoutSimilarListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_similar_list_header is invalid. Received: " + tag);
      }
      // Codes 74 to 76 are the mine_ layouts, under the same tag-check contract as every other
      // case here.
      case 74 : {
        if("layout/mine_buy_list_titlebar_layout_0".equals(tag)) {
          return new MineBuyListTitlebarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_buy_list_titlebar_layout is invalid. Received: " + tag);
      }
      case 75 : {
        if("layout/mine_page_tab_layout_0".equals(tag)) {
          return new MinePageTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_page_tab_layout is invalid. Received: " + tag);
      }
      case 76 : {
        if("layout/mine_title_layout_0".equals(tag)) {
          return new MineTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_title_layout is invalid. Received: " + tag);
      }
      case 77 : {
        if("layout/my_coupon_item_layout_0".equals(tag)) {
          return new MyCouponItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_coupon_item_layout is invalid. Received: " + tag);
      }
      case 78 : {
        if("layout/my_coupon_layout_0".equals(tag)) {
          return new MyCouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_coupon_layout is invalid. Received: " + tag);
      }
      case 79 : {
        if("layout/pre_approval_apply_with_label_layout_0".equals(tag)) {
          return new PreApprovalApplyWithLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_approval_apply_with_label_layout is invalid. Received: " + tag);
      }
      case 80 : {
        if("layout/pre_approval_apply_with_title_layout_0".equals(tag)) {
          return new PreApprovalApplyWithTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_approval_apply_with_title_layout is invalid. Received: " + tag);
      }
      case 81 : {
        if("layout/pre_approval_applying_layout_0".equals(tag)) {
          return new PreApprovalApplyingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_approval_applying_layout is invalid. Received: " + tag);
      }
      case 82 : {
        if("layout/pre_approval_mine_fragment_0".equals(tag)) {
          // A new binding is built on every call, so calling getDataBinder twice for the same view
          // produces two separate binding objects.
          return new PreApprovalMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_approval_mine_fragment is invalid. Received: " + tag);
      }
      case 83 : {
        if("layout/pre_approval_skip_layout_0".equals(tag)) {
          return new PreApprovalSkipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_approval_skip_layout is invalid. Received: " + tag);
      }
      // Case order here follows the codes, not the layout names. The case for 85 comes after
      // view_login_info even though its name sorts earlier.
      case 84 : {
        if("layout/view_login_info_0".equals(tag)) {
          return new ViewLoginInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_info is invalid. Received: " + tag);
      }
      // This is the highest code in layoutCodes. Its tag string is also the last entry of
      // InnerLayoutIdLookup, so getLayoutId and this case agree on the text
      // layout/activity_system_permissions_detail_0.
      case 85 : {
        if("layout/activity_system_permissions_detail_0".equals(tag)) {
          return new ActivitySystemPermissionsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_permissions_detail is invalid. Received: " + tag);
      }
    }
    // Would be reached for codes 86 to 100, which fall in this group but have no case. layoutCodes
    // assigns none of them, so getDataBinder does not reach this line.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. It turns the resource id into a
   * code, rejects a root without a tag, then sends the code to the create method for its group. It
   * returns null when the layout id is not in layoutCodes. It throws when the layout is known but
   * the root view's tag is absent or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or any id never put into layoutCodes, comes back as 0 here,
    // because that is the SparseIntArray default.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Every stored code is positive, so this test alone tells a handled layout from an unknown
    // one.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, before the group switch, so both create
      // methods receive a tag already checked for null. view must not be null, since getTag is
      // called on it directly.
      final Object tag = view.getTag();
      // A handled layout whose root has no tag cannot be matched against its expected string. The
      // method fails at once with a RuntimeException rather than letting the create method report
      // the null tag as a mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the codes in blocks of fifty. Code 1 gives 0 / 50 = 0, code 50
      // gives 49 / 50 = 0, code 51 gives 50 / 50 = 1, and code 85 gives 84 / 50 = 1. Subtracting
      // one first keeps 50 in the first group; without it, 50 / 50 would be 1 and code 50 would go
      // to the method that has no case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when a code of 101 or more gives a group number
    // that neither case handles.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views, and only the first view's tag is
   * read. The switch below has no cases, so once the checks pass, every call ends in null. A known
   * layout whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in this table.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is consulted; tags on the other views in the array are not read. If
      // views[0] itself is null, getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so the computed group is not used and every code falls
      // through to the return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id, using the same tag strings the
   * create methods check. Example: "layout/fragment_banner_0" returns R.layout.fragment_banner,
   * which layoutCodes maps to 28. A tag not listed, including one whose suffix is not _0, returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 without touching the lookup class, so such a call does not initialize
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The 85-entry map is therefore
    // built on the first getLayoutId call with a non-null tag, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // HashMap.get returns null for a missing key, and the ternary turns that into 0 before
    // unboxing. Returning the null Integer directly as an int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name through InnerBrLookup. Ids 0 to 132 have
   * names. Any other id returns null, because SparseArray.get returns null for a missing key and
   * the value is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the only use of InnerBrLookup, so its name table is built on the first call here.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    // The name is returned as is; null here means the caller passed an id this table does not
    // cover.
    return tmpVal;
  }

  /**
   * Returns nine other DataBinderMapper instances, each constructed fresh on every call, so
   * callers cannot expect the same objects twice. None of this class's own tables refer to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine adds below, so the list does not resize while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The base-adapters mapper from the androidx data-binding library comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.permission.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.android.update.DataBinderMapperImpl());
    // This is the last of the nine. The list order is the order a caller iterates in, and nothing
    // here removes duplicates, so a mapper added twice would be returned twice.
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the property-name table in a nested class so it is built only when convertBrIdToString
   * first reads brNames. The JVM initializes a nested class on first use of its static field, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of property id i. The argument 134 is an initial capacity for the 133
     * entries, ids 0 through 132.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(134);

    static {
      // Id 0 holds the name _all; the remaining ids follow from 1 without gaps.
      brNames.put(0, "_all");
      brNames.put(1, "displayRight");
      brNames.put(2, "loginModel");
      brNames.put(3, "isSelectedPrivacy");
      brNames.put(4, "showPrivacy");
      brNames.put(5, "message");
      brNames.put(6, "onClickListener");
      brNames.put(7, "date");
      brNames.put(8, "carModeRight");
      brNames.put(9, "lableListioner");
      brNames.put(10, "select");
      brNames.put(11, "bottomTag");
      brNames.put(12, "buyCardModel");
      brNames.put(13, "errMsg");
      brNames.put(14, "recommendTitle");
      brNames.put(15, "isHasListTag");
      brNames.put(16, "pricePop");
      brNames.put(17, "noLogin");
      brNames.put(18, "adModel");
      brNames.put(19, "favoritesC");
      brNames.put(20, "model");
      brNames.put(21, "carModeLeft");
      brNames.put(22, "tag");
      brNames.put(23, "iconUrl");
      brNames.put(24, "strLabel");
      brNames.put(25, "observableModel");
      brNames.put(26, "brand");
      brNames.put(27, "talkModel");
      brNames.put(28, "pricePopModel");
      brNames.put(29, "item");
      brNames.put(30, "params");
      brNames.put(31, "click");
      brNames.put(32, "couponModel");
      brNames.put(33, "intention");
      brNames.put(34, "titleName");
      brNames.put(35, "isShowActionView");
      brNames.put(36, "itemModel");
      brNames.put(37, "isAppraised");
      // Similar names get unrelated ids, such as position at 40 and pos at 113, and each id still
      // maps to exactly one name.
      brNames.put(38, "name");
      brNames.put(39, "carTypePop");
      brNames.put(40, "position");
      brNames.put(41, "desc");
      brNames.put(42, "actionName");
      brNames.put(43, "searchCardModel");
      brNames.put(44, "priceTag");
      brNames.put(45, "holidayObservableModel");
      brNames.put(46, "title");
      brNames.put(47, "content");
      brNames.put(48, "sortPopItemViewModel");
      brNames.put(49, "showVrAnim");
      brNames.put(50, "mainObservableModel");
      brNames.put(51, "itemListener");
      brNames.put(52, "imageUrl");
      brNames.put(53, "tagModel");
      brNames.put(54, "repeat");
      brNames.put(55, "isSelected");
      brNames.put(56, "onSale");
      brNames.put(57, "clickListener");
      brNames.put(58, "normal");
      brNames.put(59, "selectItem");
      brNames.put(60, "label");
      brNames.put(61, "isShow");
      brNames.put(62, "desc1");
      brNames.put(63, "imgUrl");
      brNames.put(64, "desc2");
      brNames.put(65, "isShowActionImg");
      brNames.put(66, "showLabels");
      brNames.put(67, "isRecommendSimilarity");
      brNames.put(68, "service");
      brNames.put(69, "licenseRoadHaulPop");
      brNames.put(70, "isTrapezoid");
      brNames.put(71, "seeCar");
      brNames.put(72, "noData");
      brNames.put(73, "notShowBackView");
      brNames.put(74, "carModel");
      brNames.put(75, "isDebug");
      brNames.put(76, "btnModel");
      brNames.put(77, "orderType");
      brNames.put(78, "bigIcon");
      brNames.put(79, "orderStatusDesc");
      brNames.put(80, "listener");
      // settingItem3 sits at 81 while settingItem1 and settingItem2 are at 89 and 90. Ids are not
      // ordered by name, so a lookup must go by number only.
      brNames.put(81, "settingItem3");
      brNames.put(82, "numberText");
      brNames.put(83, "enableNotify");
      brNames.put(84, "tips");
      brNames.put(85, "nodeNativeState");
      brNames.put(86, "containDay");
      brNames.put(87, "feedback");
      brNames.put(88, "orderNodeModel");
      brNames.put(89, "settingItem1");
      brNames.put(90, "settingItem2");
      brNames.put(91, "hasTitle");
      brNames.put(92, "isOldOrder");
      brNames.put(93, "roadhaul");
      brNames.put(94, "orderSort");
      brNames.put(95, "orderNodeAction");
      brNames.put(96, "isShowFeedBackTypeView");
      brNames.put(97, "showDivider");
      brNames.put(98, "subOrderNodeModel");
      brNames.put(99, "loginInfo");
      brNames.put(100, "isOpenTracking");
      brNames.put(101, "isLast");
      brNames.put(102, "similarityCar");
      brNames.put(103, "btnDes");
      brNames.put(104, "stepSize");
      brNames.put(105, "adUrl");
      brNames.put(106, "isCanSubmit");
      brNames.put(107, "buyCarTips");
      brNames.put(108, "newIcon");
      brNames.put(109, "head");
      brNames.put(110, "moreText");
      brNames.put(111, "headText");
      brNames.put(112, "userContactAuthOptionModel");
      brNames.put(113, "pos");
      brNames.put(114, "hasOrder");
      brNames.put(115, "isCanBindClick");
      brNames.put(116, "itemCouponModel");
      brNames.put(117, "carInfo");
      brNames.put(118, "orderTitle");
      brNames.put(119, "value");
      brNames.put(120, "dataBean");
      brNames.put(121, "toptionModel");
      brNames.put(122, "moptionModel");
      brNames.put(123, "isOpenDidi");
      brNames.put(124, "isEmpty");
      brNames.put(125, "noOrder");
      brNames.put(126, "isEidtMode");
      brNames.put(127, "extraModel");
      brNames.put(128, "itemRating");
      brNames.put(129, "updateTime");
      brNames.put(130, "infoModel");
      brNames.put(131, "isOpenPerformDialog");
      // 132 is the highest id with a name, so convertBrIdToString(133) returns null.
      brNames.put(132, "isEdit");
    }
  }

  /**
   * Keeps the tag-to-layout map in a nested class so it is built only when getLayoutId first needs
   * it, not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the create methods compare against; values are the layout
     * resource ids that serve as keys in layoutCodes. The 84 is only an initial capacity, and all
     * 85 entries are stored either way.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(84);

    static {
      // Each string here must match, character for character, the literal in the case for the same
      // layout. If they differ, getLayoutId returns an id whose create-method check then throws
      // IllegalArgumentException for a view carrying this tag.
      layoutIds.put("layout/activity_c_favorites_layout_0", com.cylavik.mine.R.layout.activity_c_favorites_layout);
      layoutIds.put("layout/activity_device_info_0", com.cylavik.mine.R.layout.activity_device_info);
      layoutIds.put("layout/activity_feed_back_layout_0", com.cylavik.mine.R.layout.activity_feed_back_layout);
      layoutIds.put("layout/activity_location_debug_0", com.cylavik.mine.R.layout.activity_location_debug);
      layoutIds.put("layout/activity_msg_frequency_layout_0", com.cylavik.mine.R.layout.activity_msg_frequency_layout);
      layoutIds.put("layout/activity_new_favorites_layout_0", com.cylavik.mine.R.layout.activity_new_favorites_layout);
      layoutIds.put("layout/activity_setting_debug_0", com.cylavik.mine.R.layout.activity_setting_debug);
      layoutIds.put("layout/activity_setting_layout_0", com.cylavik.mine.R.layout.activity_setting_layout);
      layoutIds.put("layout/activity_system_permissions_0", com.cylavik.mine.R.layout.activity_system_permissions);
      layoutIds.put("layout/activity_vr_interior_debug_0", com.cylavik.mine.R.layout.activity_vr_interior_debug);
      layoutIds.put("layout/activity_web_debug_0", com.cylavik.mine.R.layout.activity_web_debug);
      layoutIds.put("layout/browse_record_ad_layout_0", com.cylavik.mine.R.layout.browse_record_ad_layout);
      layoutIds.put("layout/browse_record_car_item_0", com.cylavik.mine.R.layout.browse_record_car_item);
      layoutIds.put("layout/browse_record_date_layout_0", com.cylavik.mine.R.layout.browse_record_date_layout);
      layoutIds.put("layout/browse_record_no_data_layout_0", com.cylavik.mine.R.layout.browse_record_no_data_layout);
      layoutIds.put("layout/browse_record_tip_layout_0", com.cylavik.mine.R.layout.browse_record_tip_layout);
      layoutIds.put("layout/brwose_record_fragment_0", com.cylavik.mine.R.layout.brwose_record_fragment);
      layoutIds.put("layout/collect_compare_bottom_layout_0", com.cylavik.mine.R.layout.collect_compare_bottom_layout);
      layoutIds.put("layout/favorite_empty_half_layout_0", com.cylavik.mine.R.layout.favorite_empty_half_layout);
      layoutIds.put("layout/favorite_no_more_layout_0", com.cylavik.mine.R.layout.favorite_no_more_layout);
      layoutIds.put("layout/favorite_recommend_car_item_0", com.cylavik.mine.R.layout.favorite_recommend_car_item);
      layoutIds.put("layout/favorite_recommend_car_layout_0", com.cylavik.mine.R.layout.favorite_recommend_car_layout);
      layoutIds.put("layout/favorite_recommend_no_more_0", com.cylavik.mine.R.layout.favorite_recommend_no_more);
      layoutIds.put("layout/favorite_recommend_title_layout_0", com.cylavik.mine.R.layout.favorite_recommend_title_layout);
      layoutIds.put("layout/favorite_service_layout_0", com.cylavik.mine.R.layout.favorite_service_layout);
      layoutIds.put("layout/fragment_ab_test_0", com.cylavik.mine.R.layout.fragment_ab_test);
      layoutIds.put("layout/fragment_add_car_0", com.cylavik.mine.R.layout.fragment_add_car);
      layoutIds.put("layout/fragment_banner_0", com.cylavik.mine.R.layout.fragment_banner);
      layoutIds.put("layout/fragment_buyer_recommend_0", com.cylavik.mine.R.layout.fragment_buyer_recommend);
      layoutIds.put("layout/fragment_car_new_order_0", com.cylavik.mine.R.layout.fragment_car_new_order);
      layoutIds.put("layout/fragment_car_order_0", com.cylavik.mine.R.layout.fragment_car_order);
      layoutIds.put("layout/fragment_car_service_progress_0", com.cylavik.mine.R.layout.fragment_car_service_progress);
      layoutIds.put("layout/fragment_client_service_0", com.cylavik.mine.R.layout.fragment_client_service);
      layoutIds.put("layout/fragment_common_use_0", com.cylavik.mine.R.layout.fragment_common_use);
      layoutIds.put("layout/fragment_history_deal_0", com.cylavik.mine.R.layout.fragment_history_deal);
      layoutIds.put("layout/fragment_my_vips_0", com.cylavik.mine.R.layout.fragment_my_vips);
      layoutIds.put("layout/fragment_new_mine_0", com.cylavik.mine.R.layout.fragment_new_mine);
      layoutIds.put("layout/fragment_new_more_0", com.cylavik.mine.R.layout.fragment_new_more);
      layoutIds.put("layout/fragment_similar_car_list_0", com.cylavik.mine.R.layout.fragment_similar_car_list);
      layoutIds.put("layout/fragment_text_menu_0", com.cylavik.mine.R.layout.fragment_text_menu);
      layoutIds.put("layout/item_ab_0", com.cylavik.mine.R.layout.item_ab);
      layoutIds.put("layout/item_c_favorites_invalid_layout_0", com.cylavik.mine.R.layout.item_c_favorites_invalid_layout);
      layoutIds.put("layout/item_c_favorites_layout_0", com.cylavik.mine.R.layout.item_c_favorites_layout);
      layoutIds.put("layout/item_client_service_list_0", com.cylavik.mine.R.layout.item_client_service_list);
      layoutIds.put("layout/item_colloct_button_0", com.cylavik.mine.R.layout.item_colloct_button);
      layoutIds.put("layout/item_common_use_list_0", com.cylavik.mine.R.layout.item_common_use_list);
      layoutIds.put("layout/item_compare_info_layout_0", com.cylavik.mine.R.layout.item_compare_info_layout);
      layoutIds.put("layout/item_device_info_layout_0", com.cylavik.mine.R.layout.item_device_info_layout);
      layoutIds.put("layout/item_history_order_layout_0", com.cylavik.mine.R.layout.item_history_order_layout);
      layoutIds.put("layout/item_location_debug_0", com.cylavik.mine.R.layout.item_location_debug);
      layoutIds.put("layout/item_mine_car_order_process_0", com.cylavik.mine.R.layout.item_mine_car_order_process);
      layoutIds.put("layout/item_my_vip_list_0", com.cylavik.mine.R.layout.item_my_vip_list);
      layoutIds.put("layout/item_owner_order_desc_0", com.cylavik.mine.R.layout.item_owner_order_desc);
      layoutIds.put("layout/item_recommend_layout_0", com.cylavik.mine.R.layout.item_recommend_layout);
      layoutIds.put("layout/item_setting_notify_0", com.cylavik.mine.R.layout.item_setting_notify);
      layoutIds.put("layout/item_similar_list_car_0", com.cylavik.mine.R.layout.item_similar_list_car);
      layoutIds.put("layout/item_similar_vehicle_layout_0", com.cylavik.mine.R.layout.item_similar_vehicle_layout);
      layoutIds.put("layout/item_text_desc_0", com.cylavik.mine.R.layout.item_text_desc);
      layoutIds.put("layout/item_text_menu_list_0", com.cylavik.mine.R.layout.item_text_menu_list);
      layoutIds.put("layout/item_ucenter_ad_layout_0", com.cylavik.mine.R.layout.item_ucenter_ad_layout);
      layoutIds.put("layout/layout_invalid_car_0", com.cylavik.mine.R.layout.layout_invalid_car);
      layoutIds.put("layout/layout_mine_car_new_order_0", com.cylavik.mine.R.layout.layout_mine_car_new_order);
      layoutIds.put("layout/layout_mine_car_old_order_0", com.cylavik.mine.R.layout.layout_mine_car_old_order);
      layoutIds.put("layout/layout_mine_new_owner_order_0", com.cylavik.mine.R.layout.layout_mine_new_owner_order);
      layoutIds.put("layout/layout_mine_new_title_0", com.cylavik.mine.R.layout.layout_mine_new_title);
      layoutIds.put("layout/layout_mine_order_dealed_0", com.cylavik.mine.R.layout.layout_mine_order_dealed);
      layoutIds.put("layout/layout_mine_order_processs_0", com.cylavik.mine.R.layout.layout_mine_order_processs);
      layoutIds.put("layout/layout_owner_add_car_0", com.cylavik.mine.R.layout.layout_owner_add_car);
      layoutIds.put("layout/layout_owner_car_service_progress_0", com.cylavik.mine.R.layout.layout_owner_car_service_progress);
      layoutIds.put("layout/layout_owner_module_title_0", com.cylavik.mine.R.layout.layout_owner_module_title);
      layoutIds.put("layout/layout_owner_selling_order_0", com.cylavik.mine.R.layout.layout_owner_selling_order);
      layoutIds.put("layout/layout_similar_car_list_tip_0", com.cylavik.mine.R.layout.layout_similar_car_list_tip);
      layoutIds.put("layout/layout_similar_list_header_0", com.cylavik.mine.R.layout.layout_similar_list_header);
      layoutIds.put("layout/mine_buy_list_titlebar_layout_0", com.cylavik.mine.R.layout.mine_buy_list_titlebar_layout);
      layoutIds.put("layout/mine_page_tab_layout_0", com.cylavik.mine.R.layout.mine_page_tab_layout);
      layoutIds.put("layout/mine_title_layout_0", com.cylavik.mine.R.layout.mine_title_layout);
      layoutIds.put("layout/my_coupon_item_layout_0", com.cylavik.mine.R.layout.my_coupon_item_layout);
      layoutIds.put("layout/my_coupon_layout_0", com.cylavik.mine.R.layout.my_coupon_layout);
      layoutIds.put("layout/pre_approval_apply_with_label_layout_0", com.cylavik.mine.R.layout.pre_approval_apply_with_label_layout);
      layoutIds.put("layout/pre_approval_apply_with_title_layout_0", com.cylavik.mine.R.layout.pre_approval_apply_with_title_layout);
      layoutIds.put("layout/pre_approval_applying_layout_0", com.cylavik.mine.R.layout.pre_approval_applying_layout);
      layoutIds.put("layout/pre_approval_mine_fragment_0", com.cylavik.mine.R.layout.pre_approval_mine_fragment);
      layoutIds.put("layout/pre_approval_skip_layout_0", com.cylavik.mine.R.layout.pre_approval_skip_layout);
      layoutIds.put("layout/view_login_info_0", com.cylavik.mine.R.layout.view_login_info);
      // Entry for code 85, in the same position as in layoutCodes. Lookup here is by key, so its
      // place in the block does not affect results.
      layoutIds.put("layout/activity_system_permissions_detail_0", com.cylavik.mine.R.layout.activity_system_permissions_detail);
    }
  }
}
