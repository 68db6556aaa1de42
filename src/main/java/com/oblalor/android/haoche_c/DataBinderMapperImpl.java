/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for this
 * module's 102 layouts. A static SparseIntArray maps each R.layout id to a dense internal number
 * from 1 to 102. getDataBinder picks one of three switch methods by the block of fifty that number
 * falls in, and the chosen method checks the view tag against one exact string before it
 * constructs the binding or throws. getLayoutId maps a tag string back to its R.layout id,
 * convertBrIdToString maps a bindable id to a property name, and collectDependencies lists further
 * mappers.
 */
package com.oblalor.android.haoche_c;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.DealerImCustomLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogCarDetailsParametersPopBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogDetailVideoGetCouponSuccessBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImAppraiseBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImAppraiseResultBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImChatNotifyerBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImDealerCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogImMineCarPageBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogNotifyPermitBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogSellClueBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListBindingImpl;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.FloatClipPsdLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.FloatingViewLayoutBBindingImpl;
import com.oblalor.android.haoche_c.databinding.FloatingViewLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentDealRecordsLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentImMineCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentMainBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentQueryConditionLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentSellCarIntentionBindingImpl;
import com.oblalor.android.haoche_c.databinding.FragmentTabThreeBindingImpl;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.Html5LayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemBuyCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemBuyCarListBottomLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemCategoryBannerBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemFavoritesTagListLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemFavoritesTagSeckillLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemHomeNewRecommendBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImAppraiseOptionBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImAppraiseStarBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImButtonShortcutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImDealerCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImMineCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImQaTextBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemImSuggestTextBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemNewBuyCarListBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemNewRecommendCarBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemNewServiceListLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemNewSmallBuyCarBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemPriceCutIncludeBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemRecommendCarBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemRecommendTitleLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemSellOrderRecordLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemSellPurchaseCardBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemSellerModeTitleLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemServiceListLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.ItemTabBarViewBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutAdContainerBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutBaomaiDialogBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutBuyBubbleBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutBuyCarTipsBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutFragmentImCarlistTabBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutGuideSkipViewBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutGuideViewDownBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutGuideViewUpBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImCardSaleReceButtonBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImHookBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImHookImageBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoLoginBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutImNavigationBarBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutLabelResetBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutMainDialogPop3BindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutNavigationBarBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutNearCarBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutNewSmallBuyCarPictureBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutNotificationActionBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutPanoramaSignalBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutRedPointBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutRentCarHookBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutSearchSeriesCardBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutSellBuyerPurchaseBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutSubHeaderBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutTabBarViewBindingImpl;
import com.oblalor.android.haoche_c.databinding.LayoutTopnewsHeaderBindingImpl;
import com.oblalor.android.haoche_c.databinding.LiveSortPopItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.NoMoreDataLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.OnlineSearchMirrorLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopAdvanceFilterBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopAdvanceFilterHistoryItemLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopAutoTypeItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopCarTypeBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopCarTypeItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopFinancePriceBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopFinancePriceItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopLicenseRoadHaulBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopPriceBindingImpl;
import com.oblalor.android.haoche_c.databinding.PopPriceItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.SearchWatchingSectionItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.SellPurchaseLabelBindingImpl;
import com.oblalor.android.haoche_c.databinding.SortPopItemBindingImpl;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBindingImpl;
import com.oblalor.android.haoche_c.databinding.TitleLayoutCityAndDistrictBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no instance fields, so separate instances behave
 * identically. The layout table is filled once when the class is initialized, while the two nested
 * holder classes fill their maps later, on the first read of those maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats a result of 0 or below as an unknown layout, so a constant of 0 would
   * make its layout unreachable. The numbers are consecutive and follow the alphabetical order of
   * the layout names. That order decides routing: 1 to 50 go to createFirstLayoutBinding, 51 to
   * 100 to createSecondLayoutBinding, and 101 and 102 to createThirdLayoutBinding.
   */
  private static final int LAYOUT_BUYLISTTITLEBARLAYOUT = 1;

  private static final int LAYOUT_DEALERIMCUSTOMLAYOUT = 2;

  private static final int LAYOUT_DIALOGCARDETAILSPARAMETERSPOP = 3;

  private static final int LAYOUT_DIALOGDETAILVIDEOGETCOUPONSUCCESS = 4;

  /**
   * dialog_im gets 5 and dialog_im_appraise gets 6 even though one name begins the other; every
   * lookup in this class uses exact keys, so a shared prefix never lets one layout match the
   * other's number.
   */
  private static final int LAYOUT_DIALOGIM = 5;

  private static final int LAYOUT_DIALOGIMAPPRAISE = 6;

  private static final int LAYOUT_DIALOGIMAPPRAISERESULT = 7;

  private static final int LAYOUT_DIALOGIMCHATNOTIFYER = 8;

  private static final int LAYOUT_DIALOGIMDEALERCARLIST = 9;

  private static final int LAYOUT_DIALOGIMMINECARPAGE = 10;

  private static final int LAYOUT_DIALOGNOTIFYPERMIT = 11;

  private static final int LAYOUT_DIALOGSELLCLUE = 12;

  private static final int LAYOUT_DIALOGSPINNERLIST = 13;

  private static final int LAYOUT_DIALOGSPINNERLISTITEM = 14;

  private static final int LAYOUT_ERRORLAYOUT = 15;

  private static final int LAYOUT_FLOATCLIPPSDLAYOUT = 16;

  private static final int LAYOUT_FLOATINGVIEWLAYOUT = 17;

  /**
   * floating_view_layout and floating_view_layout_b are distinct layouts with neighbouring numbers
   * 17 and 18, each with its own tag string and binding class.
   */
  private static final int LAYOUT_FLOATINGVIEWLAYOUTB = 18;

  private static final int LAYOUT_FRAGMENTDEALRECORDSLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTIMMINECARLIST = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTQUERYCONDITIONLAYOUT = 22;

  private static final int LAYOUT_FRAGMENTSELLCARINTENTION = 23;

  private static final int LAYOUT_FRAGMENTTABTHREE = 24;

  private static final int LAYOUT_HOLIDAYBANNERLAYOUT = 25;

  private static final int LAYOUT_HTML5LAYOUT = 26;

  private static final int LAYOUT_ITEMBUYCARLIST = 27;

  private static final int LAYOUT_ITEMBUYCARLISTBOTTOMLAYOUT = 28;

  private static final int LAYOUT_ITEMCATEGORYBANNER = 29;

  private static final int LAYOUT_ITEMFAVORITESTAGLISTLAYOUT = 30;

  private static final int LAYOUT_ITEMFAVORITESTAGSECKILLLAYOUT = 31;

  private static final int LAYOUT_ITEMHOMENEWRECOMMEND = 32;

  private static final int LAYOUT_ITEMIMAPPRAISEOPTION = 33;

  private static final int LAYOUT_ITEMIMAPPRAISESTAR = 34;

  private static final int LAYOUT_ITEMIMBUTTONSHORTCUT = 35;

  private static final int LAYOUT_ITEMIMDEALERCARLIST = 36;

  private static final int LAYOUT_ITEMIMMINECARLIST = 37;

  private static final int LAYOUT_ITEMIMQATEXT = 38;

  private static final int LAYOUT_ITEMIMSUGGESTTEXT = 39;

  private static final int LAYOUT_ITEMNEWBUYCARLIST = 40;

  private static final int LAYOUT_ITEMNEWRECOMMENDCAR = 41;

  private static final int LAYOUT_ITEMNEWSERVICELISTLAYOUT = 42;

  private static final int LAYOUT_ITEMNEWSMALLBUYCAR = 43;

  private static final int LAYOUT_ITEMNOTIFYPERMIT = 44;

  private static final int LAYOUT_ITEMPRICECUTINCLUDE = 45;

  private static final int LAYOUT_ITEMRECOMMENDCAR = 46;

  private static final int LAYOUT_ITEMRECOMMENDTITLELAYOUT = 47;

  private static final int LAYOUT_ITEMSELLORDERRECORDLAYOUT = 48;

  private static final int LAYOUT_ITEMSELLPURCHASECARD = 49;

  /**
   * 50 is the last number of the first block, since (50 - 1) / 50 is 0, so this layout is built by
   * createFirstLayoutBinding. Renumbering it to 51 without moving its case would send it to
   * createSecondLayoutBinding, where no case matches, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ITEMSELLERMODETITLELAYOUT = 50;

  /**
   * 51 opens the second block because (51 - 1) / 50 is 1, which is why its case sits in
   * createSecondLayoutBinding and not next to item_seller_mode_title_layout one number below.
   */
  private static final int LAYOUT_ITEMSERVICELISTLAYOUT = 51;

  private static final int LAYOUT_ITEMSUBSHEADERLAYOUT = 52;

  private static final int LAYOUT_ITEMTABBARVIEW = 53;

  private static final int LAYOUT_LAYOUTADCONTAINER = 54;

  private static final int LAYOUT_LAYOUTBAOMAIDIALOG = 55;

  private static final int LAYOUT_LAYOUTBUYBUBBLE = 56;

  private static final int LAYOUT_LAYOUTBUYCARTIPS = 57;

  private static final int LAYOUT_LAYOUTFRAGMENTIMCARLISTTAB = 58;

  private static final int LAYOUT_LAYOUTGUIDESKIPVIEW = 59;

  private static final int LAYOUT_LAYOUTGUIDEVIEWDOWN = 60;

  private static final int LAYOUT_LAYOUTGUIDEVIEWUP = 61;

  private static final int LAYOUT_LAYOUTIMCARDSALERECEBUTTON = 62;

  private static final int LAYOUT_LAYOUTIMHOOK = 63;

  private static final int LAYOUT_LAYOUTIMHOOKIMAGE = 64;

  private static final int LAYOUT_LAYOUTIMMINECARLISTNODATA = 65;

  private static final int LAYOUT_LAYOUTIMMINECARLISTNOLOGIN = 66;

  private static final int LAYOUT_LAYOUTIMNAVIGATIONBAR = 67;

  private static final int LAYOUT_LAYOUTLABELRESET = 68;

  private static final int LAYOUT_LAYOUTMAINDIALOGPOP3 = 69;

  private static final int LAYOUT_LAYOUTNAVIGATIONBAR = 70;

  private static final int LAYOUT_LAYOUTNEARCAR = 71;

  private static final int LAYOUT_LAYOUTNEWSMALLBUYCARPICTURE = 72;

  private static final int LAYOUT_LAYOUTNOTIFICATIONACTION = 73;

  private static final int LAYOUT_LAYOUTPANORAMASIGNAL = 74;

  private static final int LAYOUT_LAYOUTQUICKSUBSCRIBE = 75;

  private static final int LAYOUT_LAYOUTREDPOINT = 76;

  private static final int LAYOUT_LAYOUTRENTCARHOOK = 77;

  private static final int LAYOUT_LAYOUTSEARCHMIRROR = 78;

  private static final int LAYOUT_LAYOUTSEARCHSERIESCARD = 79;

  private static final int LAYOUT_LAYOUTSELLBUYERPURCHASE = 80;

  private static final int LAYOUT_LAYOUTSMALLBUYCARPICTURE = 81;

  private static final int LAYOUT_LAYOUTSUBHEADER = 82;

  private static final int LAYOUT_LAYOUTTABBARVIEW = 83;

  private static final int LAYOUT_LAYOUTTOPNEWSHEADER = 84;

  private static final int LAYOUT_LIVESORTPOPITEM = 85;

  private static final int LAYOUT_NOMOREDATALAYOUT = 86;

  private static final int LAYOUT_ONLINESEARCHMIRRORLAYOUT = 87;

  private static final int LAYOUT_POPADVANCEFILTER = 88;

  private static final int LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT = 89;

  private static final int LAYOUT_POPAUTOTYPEITEM = 90;

  private static final int LAYOUT_POPCARTYPE = 91;

  private static final int LAYOUT_POPCARTYPEITEM = 92;

  private static final int LAYOUT_POPFINANCEPRICE = 93;

  private static final int LAYOUT_POPFINANCEPRICEITEM = 94;

  private static final int LAYOUT_POPLICENSEROADHAUL = 95;

  private static final int LAYOUT_POPPRICE = 96;

  private static final int LAYOUT_POPPRICEITEM = 97;

  private static final int LAYOUT_SEARCHWATCHINGSECTIONITEM = 98;

  private static final int LAYOUT_SELLPURCHASELABEL = 99;

  /**
   * (100 - 1) / 50 is still 1, so 100 is the last number routed to createSecondLayoutBinding and
   * closes that method's switch.
   */
  private static final int LAYOUT_SORTPOPITEM = 100;

  /**
   * (101 - 1) / 50 is 2, so the two title layouts, 101 and 102, are the only ones routed to
   * createThirdLayoutBinding. A new number from 103 to 150 would also compute block 2. A number of
   * 151 or more would compute 3, which has no branch in getDataBinder's switch and would fall
   * through to null.
   */
  private static final int LAYOUT_TITLELAYOUT = 101;

  private static final int LAYOUT_TITLELAYOUTCITYANDDISTRICT = 102;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above, sized 102 for the 102
   * puts in the static block. A lookup of any id not put here yields 0, and getDataBinder relies
   * on that 0 to reject layouts this class does not list.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Runs once during class initialization, before any method can read the table. Each put links
    // one R.layout id to its constant. If a layout is left out here, getDataBinder returns null
    // for it even though its switch case exists. If a layout is paired with the wrong constant,
    // its view reaches another layout's case, whose tag comparison fails and throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_list_titlebar_layout, LAYOUT_BUYLISTTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealer_im_custom_layout, LAYOUT_DEALERIMCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_details_parameters_pop, LAYOUT_DIALOGCARDETAILSPARAMETERSPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_video_get_coupon_success, LAYOUT_DIALOGDETAILVIDEOGETCOUPONSUCCESS);
    // dialog_im and the dialog_im_ layouts after it are separate resource ids, so each needs its
    // own put; none of them inherits an entry from a shorter name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im, LAYOUT_DIALOGIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_appraise, LAYOUT_DIALOGIMAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_appraise_result, LAYOUT_DIALOGIMAPPRAISERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_chat_notifyer, LAYOUT_DIALOGIMCHATNOTIFYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_dealer_car_list, LAYOUT_DIALOGIMDEALERCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_mine_car_page, LAYOUT_DIALOGIMMINECARPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_permit, LAYOUT_DIALOGNOTIFYPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sell_clue, LAYOUT_DIALOGSELLCLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_spinner_list, LAYOUT_DIALOGSPINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_spinner_list_item, LAYOUT_DIALOGSPINNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_clip_psd_layout, LAYOUT_FLOATCLIPPSDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_view_layout, LAYOUT_FLOATINGVIEWLAYOUT);
    // The _b layout is a separate resource and is put separately with 18; leaving it out would
    // make getDataBinder return null for it while floating_view_layout still worked.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_view_layout_b, LAYOUT_FLOATINGVIEWLAYOUTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal_records_layout, LAYOUT_FRAGMENTDEALRECORDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_im_mine_car_list, LAYOUT_FRAGMENTIMMINECARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_query_condition_layout, LAYOUT_FRAGMENTQUERYCONDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell_car_intention, LAYOUT_FRAGMENTSELLCARINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_three, LAYOUT_FRAGMENTTABTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holiday_banner_layout, LAYOUT_HOLIDAYBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.html5_layout, LAYOUT_HTML5LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list, LAYOUT_ITEMBUYCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_bottom_layout, LAYOUT_ITEMBUYCARLISTBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_banner, LAYOUT_ITEMCATEGORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites_tag_list_layout, LAYOUT_ITEMFAVORITESTAGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorites_tag_seckill_layout, LAYOUT_ITEMFAVORITESTAGSECKILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_new_recommend, LAYOUT_ITEMHOMENEWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_appraise_option, LAYOUT_ITEMIMAPPRAISEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_appraise_star, LAYOUT_ITEMIMAPPRAISESTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_button_shortcut, LAYOUT_ITEMIMBUTTONSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_dealer_car_list, LAYOUT_ITEMIMDEALERCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_mine_car_list, LAYOUT_ITEMIMMINECARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_qa_text, LAYOUT_ITEMIMQATEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_suggest_text, LAYOUT_ITEMIMSUGGESTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_buy_car_list, LAYOUT_ITEMNEWBUYCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_recommend_car, LAYOUT_ITEMNEWRECOMMENDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_service_list_layout, LAYOUT_ITEMNEWSERVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_small_buy_car, LAYOUT_ITEMNEWSMALLBUYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify_permit, LAYOUT_ITEMNOTIFYPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_cut_include, LAYOUT_ITEMPRICECUTINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_car, LAYOUT_ITEMRECOMMENDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_title_layout, LAYOUT_ITEMRECOMMENDTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_order_record_layout, LAYOUT_ITEMSELLORDERRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_purchase_card, LAYOUT_ITEMSELLPURCHASECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_mode_title_layout, LAYOUT_ITEMSELLERMODETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_list_layout, LAYOUT_ITEMSERVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subs_header_layout, LAYOUT_ITEMSUBSHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_bar_view, LAYOUT_ITEMTABBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_container, LAYOUT_LAYOUTADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_baomai_dialog, LAYOUT_LAYOUTBAOMAIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_bubble, LAYOUT_LAYOUTBUYBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_car_tips, LAYOUT_LAYOUTBUYCARTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_im_carlist_tab, LAYOUT_LAYOUTFRAGMENTIMCARLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_skip_view, LAYOUT_LAYOUTGUIDESKIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_view_down, LAYOUT_LAYOUTGUIDEVIEWDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_view_up, LAYOUT_LAYOUTGUIDEVIEWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_card_sale_rece_button, LAYOUT_LAYOUTIMCARDSALERECEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_hook, LAYOUT_LAYOUTIMHOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_hook_image, LAYOUT_LAYOUTIMHOOKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_mine_car_list_no_data, LAYOUT_LAYOUTIMMINECARLISTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_mine_car_list_no_login, LAYOUT_LAYOUTIMMINECARLISTNOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_navigation_bar, LAYOUT_LAYOUTIMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_label_reset, LAYOUT_LAYOUTLABELRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_dialog_pop3, LAYOUT_LAYOUTMAINDIALOGPOP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_bar, LAYOUT_LAYOUTNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_near_car, LAYOUT_LAYOUTNEARCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_small_buy_car_picture, LAYOUT_LAYOUTNEWSMALLBUYCARPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_action, LAYOUT_LAYOUTNOTIFICATIONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_panorama_signal, LAYOUT_LAYOUTPANORAMASIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_subscribe, LAYOUT_LAYOUTQUICKSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_point, LAYOUT_LAYOUTREDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rent_car_hook, LAYOUT_LAYOUTRENTCARHOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_mirror, LAYOUT_LAYOUTSEARCHMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_series_card, LAYOUT_LAYOUTSEARCHSERIESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sell_buyer_purchase, LAYOUT_LAYOUTSELLBUYERPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_small_buy_car_picture, LAYOUT_LAYOUTSMALLBUYCARPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_header, LAYOUT_LAYOUTSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_bar_view, LAYOUT_LAYOUTTABBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topnews_header, LAYOUT_LAYOUTTOPNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_sort_pop_item, LAYOUT_LIVESORTPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_more_data_layout, LAYOUT_NOMOREDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_search_mirror_layout, LAYOUT_ONLINESEARCHMIRRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_advance_filter, LAYOUT_POPADVANCEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_advance_filter_history_item_layout, LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_auto_type_item, LAYOUT_POPAUTOTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_car_type, LAYOUT_POPCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_car_type_item, LAYOUT_POPCARTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_finance_price, LAYOUT_POPFINANCEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_finance_price_item, LAYOUT_POPFINANCEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_license_road_haul, LAYOUT_POPLICENSEROADHAUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_price, LAYOUT_POPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_price_item, LAYOUT_POPPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_watching_section_item, LAYOUT_SEARCHWATCHINGSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sell_purchase_label, LAYOUT_SELLPURCHASELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_pop_item, LAYOUT_SORTPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    // The last put brings the table to 102 keys, matching the initial capacity above and the 102
    // tag strings in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout_city_and_district, LAYOUT_TITLELAYOUTCITYANDDISTRICT);
  }

  /**
   * Handles internal numbers 1 to 50. For the given number it compares the view's tag with the one
   * tag string that belongs to that layout. On a match it constructs the binding from
   * bindingComponent and view; otherwise it throws IllegalArgumentException naming the layout and
   * the tag it received. getDataBinder has already rejected a null tag, so the throw here covers a
   * tag with the wrong value or type.
   */
  private final ViewDataBinding createFirstLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The switch has no default; a number without a case leaves it and reaches the null return at
    // the end of the method.
    switch(internalId) {
      case  LAYOUT_BUYLISTTITLEBARLAYOUT: {
        // equals is called on the string literal rather than on tag, so a tag that is not a
        // String, such as an Integer, simply compares false and reaches the throw instead of
        // causing a ClassCastException.
        if ("layout/buy_list_titlebar_layout_0".equals(tag)) {
          return new BuyListTitlebarLayoutBindingImpl(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so the message shows what the view
        // carried. For example, a view tagged layout/dealer_im_custom_layout_0 passed with this
        // layout's id yields "The tag for buy_list_titlebar_layout is invalid. Received:
        // layout/dealer_im_custom_layout_0".
        throw new IllegalArgumentException("The tag for buy_list_titlebar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALERIMCUSTOMLAYOUT: {
        if ("layout/dealer_im_custom_layout_0".equals(tag)) {
          return new DealerImCustomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dealer_im_custom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDETAILSPARAMETERSPOP: {
        if ("layout/dialog_car_details_parameters_pop_0".equals(tag)) {
          return new DialogCarDetailsParametersPopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_details_parameters_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDETAILVIDEOGETCOUPONSUCCESS: {
        if ("layout/dialog_detail_video_get_coupon_success_0".equals(tag)) {
          return new DialogDetailVideoGetCouponSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_video_get_coupon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIM: {
        // The match is exact. A view tagged layout/dialog_im_appraise_0 fails here even though its
        // name begins with dialog_im, and it is accepted only under number 6 below.
        if ("layout/dialog_im_0".equals(tag)) {
          return new DialogImBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAPPRAISE: {
        if ("layout/dialog_im_appraise_0".equals(tag)) {
          return new DialogImAppraiseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_appraise is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAPPRAISERESULT: {
        if ("layout/dialog_im_appraise_result_0".equals(tag)) {
          return new DialogImAppraiseResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_appraise_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMCHATNOTIFYER: {
        if ("layout/dialog_im_chat_notifyer_0".equals(tag)) {
          return new DialogImChatNotifyerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_chat_notifyer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMDEALERCARLIST: {
        if ("layout/dialog_im_dealer_car_list_0".equals(tag)) {
          return new DialogImDealerCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_dealer_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMMINECARPAGE: {
        if ("layout/dialog_im_mine_car_page_0".equals(tag)) {
          return new DialogImMineCarPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_mine_car_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYPERMIT: {
        if ("layout/dialog_notify_permit_0".equals(tag)) {
          return new DialogNotifyPermitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELLCLUE: {
        if ("layout/dialog_sell_clue_0".equals(tag)) {
          return new DialogSellClueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sell_clue is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPINNERLIST: {
        if ("layout/dialog_spinner_list_0".equals(tag)) {
          return new DialogSpinnerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_spinner_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPINNERLISTITEM: {
        if ("layout/dialog_spinner_list_item_0".equals(tag)) {
          return new DialogSpinnerListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_spinner_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORLAYOUT: {
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATCLIPPSDLAYOUT: {
        if ("layout/float_clip_psd_layout_0".equals(tag)) {
          return new FloatClipPsdLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for float_clip_psd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGVIEWLAYOUT: {
        if ("layout/floating_view_layout_0".equals(tag)) {
          return new FloatingViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for floating_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGVIEWLAYOUTB: {
        // Number 18 expects the _b tag. A view tagged layout/floating_view_layout_0 that reaches
        // this case throws, because that tag belongs to number 17.
        if ("layout/floating_view_layout_b_0".equals(tag)) {
          return new FloatingViewLayoutBBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for floating_view_layout_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALRECORDSLAYOUT: {
        if ("layout/fragment_deal_records_layout_0".equals(tag)) {
          return new FragmentDealRecordsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_records_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMMINECARLIST: {
        if ("layout/fragment_im_mine_car_list_0".equals(tag)) {
          return new FragmentImMineCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_im_mine_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUERYCONDITIONLAYOUT: {
        if ("layout/fragment_query_condition_layout_0".equals(tag)) {
          return new FragmentQueryConditionLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_query_condition_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELLCARINTENTION: {
        if ("layout/fragment_sell_car_intention_0".equals(tag)) {
          return new FragmentSellCarIntentionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sell_car_intention is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABTHREE: {
        if ("layout/fragment_tab_three_0".equals(tag)) {
          return new FragmentTabThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLIDAYBANNERLAYOUT: {
        if ("layout/holiday_banner_layout_0".equals(tag)) {
          return new HolidayBannerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for holiday_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HTML5LAYOUT: {
        if ("layout/html5_layout_0".equals(tag)) {
          return new Html5LayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for html5_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYCARLIST: {
        // item_buy_car_list and item_buy_car_list_bottom_layout share a prefix but are separate
        // cases, 27 and 28, and each accepts only its own full tag.
        if ("layout/item_buy_car_list_0".equals(tag)) {
          return new ItemBuyCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYCARLISTBOTTOMLAYOUT: {
        if ("layout/item_buy_car_list_bottom_layout_0".equals(tag)) {
          return new ItemBuyCarListBottomLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYBANNER: {
        if ("layout/item_category_banner_0".equals(tag)) {
          return new ItemCategoryBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITESTAGLISTLAYOUT: {
        if ("layout/item_favorites_tag_list_layout_0".equals(tag)) {
          return new ItemFavoritesTagListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favorites_tag_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITESTAGSECKILLLAYOUT: {
        if ("layout/item_favorites_tag_seckill_layout_0".equals(tag)) {
          return new ItemFavoritesTagSeckillLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favorites_tag_seckill_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENEWRECOMMEND: {
        if ("layout/item_home_new_recommend_0".equals(tag)) {
          return new ItemHomeNewRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_new_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAPPRAISEOPTION: {
        if ("layout/item_im_appraise_option_0".equals(tag)) {
          return new ItemImAppraiseOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_appraise_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAPPRAISESTAR: {
        if ("layout/item_im_appraise_star_0".equals(tag)) {
          return new ItemImAppraiseStarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_appraise_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMBUTTONSHORTCUT: {
        if ("layout/item_im_button_shortcut_0".equals(tag)) {
          return new ItemImButtonShortcutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_button_shortcut is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMDEALERCARLIST: {
        if ("layout/item_im_dealer_car_list_0".equals(tag)) {
          return new ItemImDealerCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_dealer_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMMINECARLIST: {
        if ("layout/item_im_mine_car_list_0".equals(tag)) {
          return new ItemImMineCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_mine_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMQATEXT: {
        if ("layout/item_im_qa_text_0".equals(tag)) {
          return new ItemImQaTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_qa_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMSUGGESTTEXT: {
        if ("layout/item_im_suggest_text_0".equals(tag)) {
          return new ItemImSuggestTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_im_suggest_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWBUYCARLIST: {
        if ("layout/item_new_buy_car_list_0".equals(tag)) {
          return new ItemNewBuyCarListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_buy_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWRECOMMENDCAR: {
        if ("layout/item_new_recommend_car_0".equals(tag)) {
          return new ItemNewRecommendCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_recommend_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSERVICELISTLAYOUT: {
        if ("layout/item_new_service_list_layout_0".equals(tag)) {
          return new ItemNewServiceListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_service_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSMALLBUYCAR: {
        if ("layout/item_new_small_buy_car_0".equals(tag)) {
          return new ItemNewSmallBuyCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_small_buy_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFYPERMIT: {
        if ("layout/item_notify_permit_0".equals(tag)) {
          return new ItemNotifyPermitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notify_permit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICECUTINCLUDE: {
        if ("layout/item_price_cut_include_0".equals(tag)) {
          return new ItemPriceCutIncludeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_price_cut_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDCAR: {
        if ("layout/item_recommend_car_0".equals(tag)) {
          return new ItemRecommendCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_car is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDTITLELAYOUT: {
        if ("layout/item_recommend_title_layout_0".equals(tag)) {
          return new ItemRecommendTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLORDERRECORDLAYOUT: {
        if ("layout/item_sell_order_record_layout_0".equals(tag)) {
          return new ItemSellOrderRecordLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_order_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLPURCHASECARD: {
        if ("layout/item_sell_purchase_card_0".equals(tag)) {
          return new ItemSellPurchaseCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_purchase_card is invalid. Received: " + tag);
      }
      // This is the last case reachable through block 0 of getDataBinder. A case added to this
      // method would need a number no higher than 50, or routing would never reach it.
      case  LAYOUT_ITEMSELLERMODETITLELAYOUT: {
        if ("layout/item_seller_mode_title_layout_0".equals(tag)) {
          return new ItemSellerModeTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_mode_title_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder never passes such a number here,
    // because each number from 1 to 50 has a case; a direct caller with another number gets null.
    return null;
  }

  /**
   * Follows the same pattern as createFirstLayoutBinding for numbers 51 to 100. An exact tag match
   * constructs the binding, any other non-null tag throws IllegalArgumentException, and a number
   * without a case returns null.
   */
  private final ViewDataBinding createSecondLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Like the first method, this switch has no default; there is one case for each of the fifty
    // numbers from 51 to 100.
    switch(internalId) {
      case  LAYOUT_ITEMSERVICELISTLAYOUT: {
        // First case of this method. The tag check reads the same literal that InnerLayoutIdLookup
        // uses as its key, so getLayoutId and this check agree on the view.
        if ("layout/item_service_list_layout_0".equals(tag)) {
          return new ItemServiceListLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_service_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSHEADERLAYOUT: {
        if ("layout/item_subs_header_layout_0".equals(tag)) {
          return new ItemSubsHeaderLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subs_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABBARVIEW: {
        if ("layout/item_tab_bar_view_0".equals(tag)) {
          return new ItemTabBarViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADCONTAINER: {
        if ("layout/layout_ad_container_0".equals(tag)) {
          return new LayoutAdContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBAOMAIDIALOG: {
        if ("layout/layout_baomai_dialog_0".equals(tag)) {
          return new LayoutBaomaiDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_baomai_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYBUBBLE: {
        if ("layout/layout_buy_bubble_0".equals(tag)) {
          return new LayoutBuyBubbleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYCARTIPS: {
        if ("layout/layout_buy_car_tips_0".equals(tag)) {
          return new LayoutBuyCarTipsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_car_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRAGMENTIMCARLISTTAB: {
        if ("layout/layout_fragment_im_carlist_tab_0".equals(tag)) {
          return new LayoutFragmentImCarlistTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_im_carlist_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDESKIPVIEW: {
        if ("layout/layout_guide_skip_view_0".equals(tag)) {
          return new LayoutGuideSkipViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_skip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEVIEWDOWN: {
        if ("layout/layout_guide_view_down_0".equals(tag)) {
          return new LayoutGuideViewDownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_view_down is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEVIEWUP: {
        if ("layout/layout_guide_view_up_0".equals(tag)) {
          return new LayoutGuideViewUpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_view_up is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMCARDSALERECEBUTTON: {
        if ("layout/layout_im_card_sale_rece_button_0".equals(tag)) {
          return new LayoutImCardSaleReceButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_card_sale_rece_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMHOOK: {
        // layout_im_hook and layout_im_hook_image are told apart only by the full string. A view
        // from the image layout that reaches this case throws rather than being bound as the
        // shorter layout.
        if ("layout/layout_im_hook_0".equals(tag)) {
          return new LayoutImHookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_hook is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMHOOKIMAGE: {
        if ("layout/layout_im_hook_image_0".equals(tag)) {
          return new LayoutImHookImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_hook_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMMINECARLISTNODATA: {
        if ("layout/layout_im_mine_car_list_no_data_0".equals(tag)) {
          return new LayoutImMineCarListNoDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_mine_car_list_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMMINECARLISTNOLOGIN: {
        if ("layout/layout_im_mine_car_list_no_login_0".equals(tag)) {
          return new LayoutImMineCarListNoLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_mine_car_list_no_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMNAVIGATIONBAR: {
        if ("layout/layout_im_navigation_bar_0".equals(tag)) {
          return new LayoutImNavigationBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLABELRESET: {
        if ("layout/layout_label_reset_0".equals(tag)) {
          return new LayoutLabelResetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_label_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINDIALOGPOP3: {
        if ("layout/layout_main_dialog_pop3_0".equals(tag)) {
          return new LayoutMainDialogPop3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_dialog_pop3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNAVIGATIONBAR: {
        if ("layout/layout_navigation_bar_0".equals(tag)) {
          return new LayoutNavigationBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEARCAR: {
        if ("layout/layout_near_car_0".equals(tag)) {
          return new LayoutNearCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_near_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSMALLBUYCARPICTURE: {
        if ("layout/layout_new_small_buy_car_picture_0".equals(tag)) {
          return new LayoutNewSmallBuyCarPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_small_buy_car_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONACTION: {
        if ("layout/layout_notification_action_0".equals(tag)) {
          return new LayoutNotificationActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_action is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPANORAMASIGNAL: {
        if ("layout/layout_panorama_signal_0".equals(tag)) {
          return new LayoutPanoramaSignalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_panorama_signal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKSUBSCRIBE: {
        if ("layout/layout_quick_subscribe_0".equals(tag)) {
          return new LayoutQuickSubscribeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREDPOINT: {
        if ("layout/layout_red_point_0".equals(tag)) {
          return new LayoutRedPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_red_point is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENTCARHOOK: {
        if ("layout/layout_rent_car_hook_0".equals(tag)) {
          return new LayoutRentCarHookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rent_car_hook is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHMIRROR: {
        if ("layout/layout_search_mirror_0".equals(tag)) {
          return new LayoutSearchMirrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_mirror is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHSERIESCARD: {
        if ("layout/layout_search_series_card_0".equals(tag)) {
          return new LayoutSearchSeriesCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_series_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELLBUYERPURCHASE: {
        if ("layout/layout_sell_buyer_purchase_0".equals(tag)) {
          return new LayoutSellBuyerPurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sell_buyer_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMALLBUYCARPICTURE: {
        if ("layout/layout_small_buy_car_picture_0".equals(tag)) {
          return new LayoutSmallBuyCarPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_buy_car_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBHEADER: {
        if ("layout/layout_sub_header_0".equals(tag)) {
          return new LayoutSubHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABBARVIEW: {
        if ("layout/layout_tab_bar_view_0".equals(tag)) {
          return new LayoutTabBarViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_bar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPNEWSHEADER: {
        if ("layout/layout_topnews_header_0".equals(tag)) {
          return new LayoutTopnewsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_topnews_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESORTPOPITEM: {
        if ("layout/live_sort_pop_item_0".equals(tag)) {
          return new LiveSortPopItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_sort_pop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOMOREDATALAYOUT: {
        if ("layout/no_more_data_layout_0".equals(tag)) {
          return new NoMoreDataLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_more_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ONLINESEARCHMIRRORLAYOUT: {
        if ("layout/online_search_mirror_layout_0".equals(tag)) {
          return new OnlineSearchMirrorLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for online_search_mirror_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPADVANCEFILTER: {
        // pop_advance_filter and pop_advance_filter_history_item_layout, 88 and 89, each accept
        // only their own complete tag, so a history item view cannot be bound as the filter.
        if ("layout/pop_advance_filter_0".equals(tag)) {
          return new PopAdvanceFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_advance_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT: {
        if ("layout/pop_advance_filter_history_item_layout_0".equals(tag)) {
          return new PopAdvanceFilterHistoryItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_advance_filter_history_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPAUTOTYPEITEM: {
        if ("layout/pop_auto_type_item_0".equals(tag)) {
          return new PopAutoTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_auto_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCARTYPE: {
        if ("layout/pop_car_type_0".equals(tag)) {
          return new PopCarTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_car_type is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCARTYPEITEM: {
        if ("layout/pop_car_type_item_0".equals(tag)) {
          return new PopCarTypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_car_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFINANCEPRICE: {
        if ("layout/pop_finance_price_0".equals(tag)) {
          return new PopFinancePriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_finance_price is invalid. Received: " + tag);
      }
      case  LAYOUT_POPFINANCEPRICEITEM: {
        if ("layout/pop_finance_price_item_0".equals(tag)) {
          return new PopFinancePriceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_finance_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPLICENSEROADHAUL: {
        if ("layout/pop_license_road_haul_0".equals(tag)) {
          return new PopLicenseRoadHaulBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_license_road_haul is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPRICE: {
        // pop_price and pop_price_item, 96 and 97, differ only by the _item part; the exact
        // comparison keeps a list item view from being accepted as the price view.
        if ("layout/pop_price_0".equals(tag)) {
          return new PopPriceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_price is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPRICEITEM: {
        if ("layout/pop_price_item_0".equals(tag)) {
          return new PopPriceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHWATCHINGSECTIONITEM: {
        if ("layout/search_watching_section_item_0".equals(tag)) {
          return new SearchWatchingSectionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_watching_section_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELLPURCHASELABEL: {
        if ("layout/sell_purchase_label_0".equals(tag)) {
          return new SellPurchaseLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sell_purchase_label is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTPOPITEM: {
        // Number 100 is the last case reachable through block 1; (100 - 1) / 50 is 1, so it stays
        // in this method.
        if ("layout/sort_pop_item_0".equals(tag)) {
          return new SortPopItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sort_pop_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. Each number from 51 to 100 has a case, so
    // getDataBinder never gets null from here.
    return null;
  }

  /**
   * Covers only 101 and 102, the numbers left after two full blocks of fifty, with the same tag
   * check and exception as the other two methods.
   */
  private final ViewDataBinding createThirdLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Only two cases exist. A number from 103 to 150 routed here would find no case and return
    // null.
    switch(internalId) {
      case  LAYOUT_TITLELAYOUT: {
        // A view tagged layout/title_layout_city_and_district_0 does not match here, despite the
        // shared start; it is accepted only by number 102 below.
        if ("layout/title_layout_0".equals(tag)) {
          return new TitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLELAYOUTCITYANDDISTRICT: {
        if ("layout/title_layout_city_and_district_0".equals(tag)) {
          return new TitleLayoutCityAndDistrictBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_layout_city_and_district is invalid. Received: " + tag);
      }
    }
    // Reached for any number other than 101 or 102.
    return null;
  }

  /**
   * Entry point for one root view. It translates layoutId to the internal number, requires a tag
   * on the view, then routes by block. It returns null when layoutId is not in the table, throws
   * RuntimeException when the view has no tag, and lets the create method's
   * IllegalArgumentException propagate when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // get returns 0 for any layoutId that the static block did not put, which includes every
    // layout not listed there.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking the number before reading the tag means an unknown layout returns null even for a
    // view without a tag; only known layouts enforce the tag rules below.
    if(localizedLayoutId > 0) {
      // view must be non-null here, because getTag is called on it without a check. The tag is
      // read once and passed on to the create method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException before any block is chosen, while
        // a wrong non-null tag is reported later as IllegalArgumentException by the create method.
        // A caller that catches only IllegalArgumentException will see this one propagate.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division of the zero-based number by 50 picks the block: 1 gives 0 / 50 = 0, 50
      // gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 100 gives 99 / 50 = 1, 101 gives 100 / 50 = 2 and
      // 102 gives 101 / 50 = 2. Subtracting 1 first keeps 50 and 100 in the same block as the
      // numbers below them.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers numbers 1 to 50. The tag already read above is passed along, so getTag
          // is not called twice.
          return createFirstLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers numbers 51 to 100; for example, 75 gives (75 - 1) / 50 = 1.
          return createSecondLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers 101 and 102, the only numbers above 100 in the table.
          return createThirdLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is returned when layoutId is not in the table. Null would also come back for a block
    // number without a branch, but the stored numbers 1 to 102 only produce blocks 0, 1 and 2.
    return null;
  }

  /**
   * Overload for a binding over several root views. It returns null for a null or empty array and
   * for a layoutId not in the table. For a known layout it requires the first view to carry a tag,
   * throwing RuntimeException otherwise, and after that check it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The length check guards views[0] below, which would otherwise throw
    // ArrayIndexOutOfBoundsException for an empty array.
    if(views == null || views.length == 0) {
      // Null rather than an exception, so a null or empty array gets the same result as an unknown
      // layout.
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Tags on the remaining views are not examined, and
      // views[0] itself must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Each path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id; for example, layout/pop_price_0
   * gives R.layout.pop_price. It returns 0 for a null tag and for any string that is not an exact
   * key in InnerLayoutIdLookup, such as layout/pop_price, because the map matches whole strings
   * only.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the map lookup, so a null tag never causes the nested holder
    // class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, which runs its
    // static block and fills the map. Until getLayoutId is called with a non-null tag, the map is
    // not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Returning tmpVal directly for an unknown
    // tag would throw NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable property id in InnerBrLookup; for instance, 30 yields item and 0 yields
   * _all. An id outside 0 to 75 returns null, because SparseArray.get gives null for a missing
   * key, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is; an unknown id gives null, not an empty string.
    return tmpVal;
  }

  /**
   * Builds a new list with nine new mapper instances on each call. Nothing is cached, so two calls
   * return distinct lists holding distinct mapper objects, in the order of the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 9 matches the nine adds, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The first entry is the mapper from the androidx data binding base adapters library; the
    // eight after it come from other packages and are added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.example.videoplayer.DataBinderMapperImpl());
    result.add(new com.cylavik.android.update.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    // The caller receives the list itself and may change it without affecting later calls, because
    // each call builds a new one.
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialized only when sKeys is first read, so the table costs nothing until a name is
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 75 with no gaps, 76 entries in all; the initial capacity of 77 leaves
     * room above them, and a SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      // Id 0 is stored like any other id, so convertBrIdToString(0) returns the string _all rather
      // than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "message");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "isDebug");
      sKeys.put(8, "model");
      sKeys.put(9, "date");
      sKeys.put(10, "carModeRight");
      sKeys.put(11, "lableListioner");
      sKeys.put(12, "select");
      sKeys.put(13, "bottomTag");
      sKeys.put(14, "buyCardModel");
      sKeys.put(15, "errMsg");
      sKeys.put(16, "recommendTitle");
      sKeys.put(17, "isHasListTag");
      sKeys.put(18, "pricePop");
      sKeys.put(19, "noLogin");
      sKeys.put(20, "adModel");
      sKeys.put(21, "favoritesC");
      sKeys.put(22, "carModeLeft");
      sKeys.put(23, "tag");
      sKeys.put(24, "iconUrl");
      sKeys.put(25, "strLabel");
      sKeys.put(26, "observableModel");
      sKeys.put(27, "brand");
      sKeys.put(28, "talkModel");
      sKeys.put(29, "pricePopModel");
      // Entry 30 is the one the convertBrIdToString example traces: passing 30 returns item.
      sKeys.put(30, "item");
      sKeys.put(31, "params");
      sKeys.put(32, "click");
      sKeys.put(33, "couponModel");
      sKeys.put(34, "intention");
      sKeys.put(35, "titleName");
      sKeys.put(36, "isShowActionView");
      sKeys.put(37, "itemModel");
      sKeys.put(38, "isAppraised");
      sKeys.put(39, "name");
      sKeys.put(40, "carTypePop");
      sKeys.put(41, "position");
      sKeys.put(42, "desc");
      sKeys.put(43, "actionName");
      sKeys.put(44, "searchCardModel");
      sKeys.put(45, "priceTag");
      sKeys.put(46, "holidayObservableModel");
      sKeys.put(47, "title");
      sKeys.put(48, "content");
      sKeys.put(49, "sortPopItemViewModel");
      sKeys.put(50, "showVrAnim");
      sKeys.put(51, "mainObservableModel");
      sKeys.put(52, "itemListener");
      sKeys.put(53, "imageUrl");
      sKeys.put(54, "tagModel");
      sKeys.put(55, "repeat");
      sKeys.put(56, "isSelected");
      sKeys.put(57, "onSale");
      sKeys.put(58, "clickListener");
      sKeys.put(59, "normal");
      sKeys.put(60, "selectItem");
      sKeys.put(61, "label");
      sKeys.put(62, "isShow");
      sKeys.put(63, "desc1");
      sKeys.put(64, "imgUrl");
      sKeys.put(65, "desc2");
      sKeys.put(66, "isShowActionImg");
      sKeys.put(67, "showLabels");
      sKeys.put(68, "isRecommendSimilarity");
      sKeys.put(69, "service");
      sKeys.put(70, "licenseRoadHaulPop");
      sKeys.put(71, "isTrapezoid");
      sKeys.put(72, "seeCar");
      sKeys.put(73, "noData");
      sKeys.put(74, "notShowBackView");
      // 75 is the highest id stored, so convertBrIdToString(76) returns null.
      sKeys.put(75, "carModel");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Its 102 keys are the same strings the
   * three create methods compare against. Each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the matching internal number, so a tag and a layout id
   * paired here also pass the tag check in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 102 up to a 128-slot table with a resize threshold
     * of 96 at the default 0.75 load factor, so the map resizes once to 256 while the 102 entries
     * are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Each key is the exact tag string and each value the layout id. A key that differed from
      // its switch literal would make getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/buy_list_titlebar_layout_0", R.layout.buy_list_titlebar_layout);
      sKeys.put("layout/dealer_im_custom_layout_0", R.layout.dealer_im_custom_layout);
      sKeys.put("layout/dialog_car_details_parameters_pop_0", R.layout.dialog_car_details_parameters_pop);
      sKeys.put("layout/dialog_detail_video_get_coupon_success_0", R.layout.dialog_detail_video_get_coupon_success);
      sKeys.put("layout/dialog_im_0", R.layout.dialog_im);
      sKeys.put("layout/dialog_im_appraise_0", R.layout.dialog_im_appraise);
      sKeys.put("layout/dialog_im_appraise_result_0", R.layout.dialog_im_appraise_result);
      sKeys.put("layout/dialog_im_chat_notifyer_0", R.layout.dialog_im_chat_notifyer);
      sKeys.put("layout/dialog_im_dealer_car_list_0", R.layout.dialog_im_dealer_car_list);
      sKeys.put("layout/dialog_im_mine_car_page_0", R.layout.dialog_im_mine_car_page);
      sKeys.put("layout/dialog_notify_permit_0", R.layout.dialog_notify_permit);
      sKeys.put("layout/dialog_sell_clue_0", R.layout.dialog_sell_clue);
      sKeys.put("layout/dialog_spinner_list_0", R.layout.dialog_spinner_list);
      sKeys.put("layout/dialog_spinner_list_item_0", R.layout.dialog_spinner_list_item);
      sKeys.put("layout/error_layout_0", R.layout.error_layout);
      sKeys.put("layout/float_clip_psd_layout_0", R.layout.float_clip_psd_layout);
      sKeys.put("layout/floating_view_layout_0", R.layout.floating_view_layout);
      sKeys.put("layout/floating_view_layout_b_0", R.layout.floating_view_layout_b);
      sKeys.put("layout/fragment_deal_records_layout_0", R.layout.fragment_deal_records_layout);
      sKeys.put("layout/fragment_im_mine_car_list_0", R.layout.fragment_im_mine_car_list);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_query_condition_layout_0", R.layout.fragment_query_condition_layout);
      sKeys.put("layout/fragment_sell_car_intention_0", R.layout.fragment_sell_car_intention);
      sKeys.put("layout/fragment_tab_three_0", R.layout.fragment_tab_three);
      sKeys.put("layout/holiday_banner_layout_0", R.layout.holiday_banner_layout);
      sKeys.put("layout/html5_layout_0", R.layout.html5_layout);
      sKeys.put("layout/item_buy_car_list_0", R.layout.item_buy_car_list);
      sKeys.put("layout/item_buy_car_list_bottom_layout_0", R.layout.item_buy_car_list_bottom_layout);
      sKeys.put("layout/item_category_banner_0", R.layout.item_category_banner);
      sKeys.put("layout/item_favorites_tag_list_layout_0", R.layout.item_favorites_tag_list_layout);
      sKeys.put("layout/item_favorites_tag_seckill_layout_0", R.layout.item_favorites_tag_seckill_layout);
      sKeys.put("layout/item_home_new_recommend_0", R.layout.item_home_new_recommend);
      sKeys.put("layout/item_im_appraise_option_0", R.layout.item_im_appraise_option);
      sKeys.put("layout/item_im_appraise_star_0", R.layout.item_im_appraise_star);
      sKeys.put("layout/item_im_button_shortcut_0", R.layout.item_im_button_shortcut);
      sKeys.put("layout/item_im_dealer_car_list_0", R.layout.item_im_dealer_car_list);
      sKeys.put("layout/item_im_mine_car_list_0", R.layout.item_im_mine_car_list);
      sKeys.put("layout/item_im_qa_text_0", R.layout.item_im_qa_text);
      sKeys.put("layout/item_im_suggest_text_0", R.layout.item_im_suggest_text);
      sKeys.put("layout/item_new_buy_car_list_0", R.layout.item_new_buy_car_list);
      sKeys.put("layout/item_new_recommend_car_0", R.layout.item_new_recommend_car);
      sKeys.put("layout/item_new_service_list_layout_0", R.layout.item_new_service_list_layout);
      sKeys.put("layout/item_new_small_buy_car_0", R.layout.item_new_small_buy_car);
      sKeys.put("layout/item_notify_permit_0", R.layout.item_notify_permit);
      sKeys.put("layout/item_price_cut_include_0", R.layout.item_price_cut_include);
      sKeys.put("layout/item_recommend_car_0", R.layout.item_recommend_car);
      sKeys.put("layout/item_recommend_title_layout_0", R.layout.item_recommend_title_layout);
      sKeys.put("layout/item_sell_order_record_layout_0", R.layout.item_sell_order_record_layout);
      sKeys.put("layout/item_sell_purchase_card_0", R.layout.item_sell_purchase_card);
      sKeys.put("layout/item_seller_mode_title_layout_0", R.layout.item_seller_mode_title_layout);
      sKeys.put("layout/item_service_list_layout_0", R.layout.item_service_list_layout);
      sKeys.put("layout/item_subs_header_layout_0", R.layout.item_subs_header_layout);
      sKeys.put("layout/item_tab_bar_view_0", R.layout.item_tab_bar_view);
      sKeys.put("layout/layout_ad_container_0", R.layout.layout_ad_container);
      sKeys.put("layout/layout_baomai_dialog_0", R.layout.layout_baomai_dialog);
      sKeys.put("layout/layout_buy_bubble_0", R.layout.layout_buy_bubble);
      sKeys.put("layout/layout_buy_car_tips_0", R.layout.layout_buy_car_tips);
      sKeys.put("layout/layout_fragment_im_carlist_tab_0", R.layout.layout_fragment_im_carlist_tab);
      sKeys.put("layout/layout_guide_skip_view_0", R.layout.layout_guide_skip_view);
      sKeys.put("layout/layout_guide_view_down_0", R.layout.layout_guide_view_down);
      sKeys.put("layout/layout_guide_view_up_0", R.layout.layout_guide_view_up);
      sKeys.put("layout/layout_im_card_sale_rece_button_0", R.layout.layout_im_card_sale_rece_button);
      sKeys.put("layout/layout_im_hook_0", R.layout.layout_im_hook);
      sKeys.put("layout/layout_im_hook_image_0", R.layout.layout_im_hook_image);
      sKeys.put("layout/layout_im_mine_car_list_no_data_0", R.layout.layout_im_mine_car_list_no_data);
      sKeys.put("layout/layout_im_mine_car_list_no_login_0", R.layout.layout_im_mine_car_list_no_login);
      sKeys.put("layout/layout_im_navigation_bar_0", R.layout.layout_im_navigation_bar);
      sKeys.put("layout/layout_label_reset_0", R.layout.layout_label_reset);
      sKeys.put("layout/layout_main_dialog_pop3_0", R.layout.layout_main_dialog_pop3);
      sKeys.put("layout/layout_navigation_bar_0", R.layout.layout_navigation_bar);
      sKeys.put("layout/layout_near_car_0", R.layout.layout_near_car);
      sKeys.put("layout/layout_new_small_buy_car_picture_0", R.layout.layout_new_small_buy_car_picture);
      sKeys.put("layout/layout_notification_action_0", R.layout.layout_notification_action);
      sKeys.put("layout/layout_panorama_signal_0", R.layout.layout_panorama_signal);
      sKeys.put("layout/layout_quick_subscribe_0", R.layout.layout_quick_subscribe);
      sKeys.put("layout/layout_red_point_0", R.layout.layout_red_point);
      sKeys.put("layout/layout_rent_car_hook_0", R.layout.layout_rent_car_hook);
      sKeys.put("layout/layout_search_mirror_0", R.layout.layout_search_mirror);
      sKeys.put("layout/layout_search_series_card_0", R.layout.layout_search_series_card);
      sKeys.put("layout/layout_sell_buyer_purchase_0", R.layout.layout_sell_buyer_purchase);
      sKeys.put("layout/layout_small_buy_car_picture_0", R.layout.layout_small_buy_car_picture);
      sKeys.put("layout/layout_sub_header_0", R.layout.layout_sub_header);
      sKeys.put("layout/layout_tab_bar_view_0", R.layout.layout_tab_bar_view);
      sKeys.put("layout/layout_topnews_header_0", R.layout.layout_topnews_header);
      sKeys.put("layout/live_sort_pop_item_0", R.layout.live_sort_pop_item);
      sKeys.put("layout/no_more_data_layout_0", R.layout.no_more_data_layout);
      sKeys.put("layout/online_search_mirror_layout_0", R.layout.online_search_mirror_layout);
      sKeys.put("layout/pop_advance_filter_0", R.layout.pop_advance_filter);
      sKeys.put("layout/pop_advance_filter_history_item_layout_0", R.layout.pop_advance_filter_history_item_layout);
      sKeys.put("layout/pop_auto_type_item_0", R.layout.pop_auto_type_item);
      sKeys.put("layout/pop_car_type_0", R.layout.pop_car_type);
      sKeys.put("layout/pop_car_type_item_0", R.layout.pop_car_type_item);
      sKeys.put("layout/pop_finance_price_0", R.layout.pop_finance_price);
      sKeys.put("layout/pop_finance_price_item_0", R.layout.pop_finance_price_item);
      sKeys.put("layout/pop_license_road_haul_0", R.layout.pop_license_road_haul);
      sKeys.put("layout/pop_price_0", R.layout.pop_price);
      sKeys.put("layout/pop_price_item_0", R.layout.pop_price_item);
      sKeys.put("layout/search_watching_section_item_0", R.layout.search_watching_section_item);
      sKeys.put("layout/sell_purchase_label_0", R.layout.sell_purchase_label);
      sKeys.put("layout/sort_pop_item_0", R.layout.sort_pop_item);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      // Last of the 102 entries; the layout ids here must match those keyed in
      // INTERNAL_LAYOUT_ID_LOOKUP for the two lookups to agree.
      sKeys.put("layout/title_layout_city_and_district_0", R.layout.title_layout_city_and_district);
    }
  }
}
