/*
 * Turns the root views of this module's data-bound layouts into their binding objects, and answers
 * the reverse and side lookups that the data binding library asks a mapper for. A static
 * SparseIntArray first maps each R.layout id to a dense local id from 1 to 98. getDataBinder uses
 * that local id to choose one of two switch methods, which check the root view's tag against the
 * one string accepted for that layout and then construct the binding. InnerLayoutIdLookup maps
 * those same tag strings back to R.layout ids, and InnerBrLookup maps numeric bindable-property
 * ids to their names. collectDependencies returns the mappers of eleven other packages. All tables
 * are filled once in static initializers and only read after that.
 */
package com.torsavex.cylavik.bl.wares;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.databinding.BuyCarListLiveAdLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.DealCarMoreLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.DialogListGuideBuycarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.FilterHeaderTabViewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.FlutterSubpageGesturePageBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.CylavikCityDialogLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchMirrorLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemAddBuyCarListRankingCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemAugFilterTagBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListAdviserBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListAdviserItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListExperenceBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListFinanceCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListGradeWithCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListLookedSubscribeCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListMiddleAdBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListMoreCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListNewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListOperationCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListRankingCarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListSubscribeCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListTopLiveAdBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthNoCarNew2BindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthNoCarNewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthWithCarNewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemCarCardPriceBehindBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemFilterTabLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemNewBuyCarListBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemNewEnergyCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ItemSelfBrandSubDescBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutDiscountCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutFinanceCardInfoBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutGuideViewCarUpBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutLabelResetBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarCountDownBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarPriceDiscountBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarSubscribeBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListEventBrowsePopBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutNewEnergyBrandZoneCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutNewEnergyCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutOperationAnimationImageBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutRecommendTabBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchResultBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchSeriesCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSelectCarTabItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideDialogLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideItemMultiPleVehiclesLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListLivePlayPreStateItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListLivePlayingStateItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListLookedSubscribeCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListMiddleAdLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListPickItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListPickLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListPriceTabItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListPriceTabLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSubscribeCardBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestBrandFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestCarStyleFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestCarTypeFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestCarYearFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListSuggestFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.ListTopAdLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.MoreCarItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopFinancePrice2BindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopFinancePriceBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildActFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildDropGridItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildDropItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterActGridItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterGridItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildFilterItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchBarViewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineCarListBrandViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineCarListFilterViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyHeaderBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineLayoutFilterBarBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineMarketFilterLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineOrderLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineSearchMirrorLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.OnlineSuggestFilterLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopAdvanceFilterBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopAdvanceFilterHistoryItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopCarTypeBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopCarTypeItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopLicenseRoadHaulBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterActGridItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PopMarketChildFilterBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.PriceGridItemBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.SelectCarPageBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.SelectCarPageErrorBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.SelfBrandMindStoreLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.SelfBrandMindViewLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.databinding.SortPopItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override answers only for this module's layouts and property ids. For any layout id or tag
 * outside its tables it returns null or 0 instead of throwing. Because of that, the class can be
 * asked about layouts it does not own without side effects. The only exceptions come from layouts
 * it does own whose root views carry a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 98 in declaration order. They start at 1, not 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not this module's
   * layout". A constant equal to 0 would make its layout unreachable. Each value must be unique
   * because the two group methods use them as case labels. The value also decides which group
   * method builds the binding: ids 1 to 50 go to the first, 51 and up to the second.
   */
  private static final int LAYOUT_BUYCARLISTLIVEADLAYOUT = 1;

  private static final int LAYOUT_DEALCARMORELAYOUT = 2;

  private static final int LAYOUT_DIALOGLISTGUIDEBUYCAR = 3;

  private static final int LAYOUT_FILTERHEADERTABVIEW = 4;

  private static final int LAYOUT_FLUTTERSUBPAGEGESTUREPAGE = 5;

  private static final int LAYOUT_GUAZICITYDIALOGLAYOUT = 6;

  private static final int LAYOUT_INTEGRATIONSEARCHMIRRORLAYOUT = 7;

  private static final int LAYOUT_INTEGRATIONSEARCHTITLEBARLAYOUT = 8;

  private static final int LAYOUT_ITEMADDBUYCARLISTRANKINGCAR = 9;

  private static final int LAYOUT_ITEMAUGFILTERTAG = 10;

  private static final int LAYOUT_ITEMBUYCARLISTADVISER = 11;

  private static final int LAYOUT_ITEMBUYCARLISTADVISERITEM = 12;

  private static final int LAYOUT_ITEMBUYCARLISTEXPERENCE = 13;

  private static final int LAYOUT_ITEMBUYCARLISTFINANCECAR = 14;

  private static final int LAYOUT_ITEMBUYCARLISTGRADEWITHCAR = 15;

  private static final int LAYOUT_ITEMBUYCARLISTLOOKEDSUBSCRIBECARD = 16;

  private static final int LAYOUT_ITEMBUYCARLISTMIDDLEAD = 17;

  private static final int LAYOUT_ITEMBUYCARLISTMORECAR = 18;

  private static final int LAYOUT_ITEMBUYCARLISTNEW = 19;

  private static final int LAYOUT_ITEMBUYCARLISTOPERATIONCAR = 20;

  private static final int LAYOUT_ITEMBUYCARLISTRANKINGCAR = 21;

  private static final int LAYOUT_ITEMBUYCARLISTSUBSCRIBECARD = 22;

  private static final int LAYOUT_ITEMBUYCARLISTTOPLIVEAD = 23;

  private static final int LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW = 24;

  /**
   * Id 25 sits next to id 24, and the only difference between their layout names is the trailing
   * 2. Their tag strings differ by that one character as well. Because the group methods compare
   * tags with exact equals, a view of either layout can only match its own case and never the
   * other one.
   */
  private static final int LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW2 = 25;

  private static final int LAYOUT_ITEMBUYCARLISTUNAUTHWITHCARNEW = 26;

  private static final int LAYOUT_ITEMBUYCAROPERATIONLAYOUT = 27;

  private static final int LAYOUT_ITEMCARCARDPRICEBEHIND = 28;

  private static final int LAYOUT_ITEMFILTERTABLAYOUT = 29;

  private static final int LAYOUT_ITEMNEWBUYCARLIST = 30;

  private static final int LAYOUT_ITEMNEWENERGYCARD = 31;

  private static final int LAYOUT_ITEMSELFBRANDSUBDESC = 32;

  private static final int LAYOUT_LAYOUTDISCOUNTCARD = 33;

  private static final int LAYOUT_LAYOUTFINANCECARDINFO = 34;

  private static final int LAYOUT_LAYOUTGUIDEVIEWCARUP = 35;

  private static final int LAYOUT_LAYOUTLABELRESET = 36;

  private static final int LAYOUT_LAYOUTLISTCARCOUNTDOWN = 37;

  private static final int LAYOUT_LAYOUTLISTCARPRICEDISCOUNT = 38;

  private static final int LAYOUT_LAYOUTLISTCARSUBSCRIBE = 39;

  private static final int LAYOUT_LAYOUTLISTEVENTBROWSEPOP = 40;

  private static final int LAYOUT_LAYOUTNEWENERGYBRANDZONECARD = 41;

  private static final int LAYOUT_LAYOUTNEWENERGYCARD = 42;

  private static final int LAYOUT_LAYOUTOPERATIONANIMATIONIMAGE = 43;

  private static final int LAYOUT_LAYOUTRECOMMENDTAB = 44;

  private static final int LAYOUT_LAYOUTSEARCHRESULT = 45;

  private static final int LAYOUT_LAYOUTSEARCHSERIESCARD = 46;

  /**
   * Id 47 belongs to the one layout in this table that is also handled by the View[] overload of
   * getDataBinder. Changing this value means updating the case label in createFirstGroupBinding
   * and the one in the array overload together. Both switches refer to this constant, so they
   * follow it automatically, but the value must stay within 1 to 50 for the single-view path to
   * reach the first group.
   */
  private static final int LAYOUT_LAYOUTSELECTCARTABITEM = 47;

  private static final int LAYOUT_LISTGUIDEDIALOGLAYOUT = 48;

  private static final int LAYOUT_LISTGUIDEITEMLAYOUT = 49;

  /**
   * Id 50 is the last id of the first group: (50 - 1) / 50 = 0, so createFirstGroupBinding builds
   * this layout's binding. Any constant placed after it goes to the second group.
   */
  private static final int LAYOUT_LISTGUIDEITEMMULTIPLEVEHICLESLAYOUT = 50;

  /**
   * From here on the division sends ids to the second group: (51 - 1) / 50 = 1. If a layout's id
   * crossed this boundary, its case would have to move to the other group method. Otherwise that
   * method's switch would not match it and getDataBinder would return null for a layout that is in
   * the table.
   */
  private static final int LAYOUT_LISTLIVEPLAYPRESTATEITEM = 51;

  private static final int LAYOUT_LISTLIVEPLAYINGSTATEITEM = 52;

  private static final int LAYOUT_LISTLOOKEDSUBSCRIBECARD = 53;

  private static final int LAYOUT_LISTMIDDLEADLAYOUT = 54;

  private static final int LAYOUT_LISTPICKITEM = 55;

  private static final int LAYOUT_LISTPICKLAYOUT = 56;

  private static final int LAYOUT_LISTPRICETABITEMLAYOUT = 57;

  private static final int LAYOUT_LISTPRICETABLAYOUT = 58;

  private static final int LAYOUT_LISTSUBSCRIBECARD = 59;

  private static final int LAYOUT_LISTSUGGESTBRANDFILTERITEM = 60;

  private static final int LAYOUT_LISTSUGGESTCARSTYLEFILTERITEM = 61;

  private static final int LAYOUT_LISTSUGGESTCARTYPEFILTERITEM = 62;

  private static final int LAYOUT_LISTSUGGESTCARYEARFILTERITEM = 63;

  private static final int LAYOUT_LISTSUGGESTFILTERITEM = 64;

  private static final int LAYOUT_LISTTOPADLAYOUT = 65;

  private static final int LAYOUT_MORECARITEM = 66;

  private static final int LAYOUT_NEWPOPFINANCEPRICE = 67;

  private static final int LAYOUT_NEWPOPFINANCEPRICE2 = 68;

  private static final int LAYOUT_NEWPOPMARKETCHILDACTFILTERITEM = 69;

  private static final int LAYOUT_NEWPOPMARKETCHILDDROPGRIDITEM = 70;

  private static final int LAYOUT_NEWPOPMARKETCHILDDROPITEM = 71;

  private static final int LAYOUT_NEWPOPMARKETCHILDFILTERACTGRIDITEM = 72;

  private static final int LAYOUT_NEWPOPMARKETCHILDFILTERGRIDITEM = 73;

  private static final int LAYOUT_NEWPOPMARKETCHILDFILTERITEM = 74;

  private static final int LAYOUT_ONLINEBUYCARPAGESEARCHBARVIEW = 75;

  private static final int LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT = 76;

  private static final int LAYOUT_ONLINECARLISTBRANDVIEWLAYOUT = 77;

  private static final int LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT = 78;

  private static final int LAYOUT_ONLINEFRAGMENTBUYHEADER = 79;

  private static final int LAYOUT_ONLINEFRAGMENTBUYNEW = 80;

  private static final int LAYOUT_ONLINELAYOUTFILTERBAR = 81;

  private static final int LAYOUT_ONLINEMARKETFILTERLAYOUT = 82;

  private static final int LAYOUT_ONLINEORDERLAYOUT = 83;

  private static final int LAYOUT_ONLINESEARCHMIRRORLAYOUT = 84;

  private static final int LAYOUT_ONLINESUGGESTFILTERLAYOUT = 85;

  private static final int LAYOUT_POPADVANCEFILTER = 86;

  private static final int LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT = 87;

  private static final int LAYOUT_POPCARTYPE = 88;

  private static final int LAYOUT_POPCARTYPEITEM = 89;

  private static final int LAYOUT_POPLICENSEROADHAUL = 90;

  private static final int LAYOUT_POPMARKETCHILDFILTER = 91;

  private static final int LAYOUT_POPMARKETCHILDFILTERACTGRIDITEM = 92;

  private static final int LAYOUT_PRICEGRIDITEM = 93;

  private static final int LAYOUT_SELECTCARPAGE = 94;

  private static final int LAYOUT_SELECTCARPAGEERROR = 95;

  private static final int LAYOUT_SELFBRANDMINDSTORELAYOUT = 96;

  private static final int LAYOUT_SELFBRANDMINDVIEWLAYOUT = 97;

  /**
   * Id 98 is the highest local id, and it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup. Ids 51 to 100 all divide to 1. Id 101 would give (101 - 1) / 50 = 2,
   * a value getDataBinder has no branch for.
   */
  private static final int LAYOUT_SORTPOPITEM = 98;

  /**
   * Keys are R.layout resource ids from this package's R class, and values are the local ids
   * above. SparseIntArray keeps both as primitive ints, so no Integer boxing takes place on the
   * get in getDataBinder. The constructor argument 98 is the initial capacity and matches the 98
   * puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // This block runs when the class is initialized, before any instance method can read the
    // table. Each put pairs one layout resource with one local id, and every local id from 1 to 98
    // appears exactly once. A layout that has a case in a group method but no put here gets 0 from
    // the lookup, so getDataBinder returns null for it and never reaches its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_car_list_live_ad_layout, LAYOUT_BUYCARLISTLIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_car_more_layout, LAYOUT_DEALCARMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_guide_buycar, LAYOUT_DIALOGLISTGUIDEBUYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_header_tab_view, LAYOUT_FILTERHEADERTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flutter_subpage_gesture_page, LAYOUT_FLUTTERSUBPAGEGESTUREPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cylavik_city_dialog_layout, LAYOUT_GUAZICITYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integration_search_mirror_layout, LAYOUT_INTEGRATIONSEARCHMIRRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integration_search_title_bar_layout, LAYOUT_INTEGRATIONSEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_buy_car_list_ranking_car, LAYOUT_ITEMADDBUYCARLISTRANKINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aug_filter_tag, LAYOUT_ITEMAUGFILTERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_adviser, LAYOUT_ITEMBUYCARLISTADVISER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_adviser_item, LAYOUT_ITEMBUYCARLISTADVISERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_experence, LAYOUT_ITEMBUYCARLISTEXPERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_finance_car, LAYOUT_ITEMBUYCARLISTFINANCECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_grade_with_car, LAYOUT_ITEMBUYCARLISTGRADEWITHCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_looked_subscribe_card, LAYOUT_ITEMBUYCARLISTLOOKEDSUBSCRIBECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_middle_ad, LAYOUT_ITEMBUYCARLISTMIDDLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_more_car, LAYOUT_ITEMBUYCARLISTMORECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_new, LAYOUT_ITEMBUYCARLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_operation_car, LAYOUT_ITEMBUYCARLISTOPERATIONCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_ranking_car, LAYOUT_ITEMBUYCARLISTRANKINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_subscribe_card, LAYOUT_ITEMBUYCARLISTSUBSCRIBECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_top_live_ad, LAYOUT_ITEMBUYCARLISTTOPLIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_unauth_no_car_new, LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_unauth_no_car_new2, LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_list_unauth_with_car_new, LAYOUT_ITEMBUYCARLISTUNAUTHWITHCARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_car_operation_layout, LAYOUT_ITEMBUYCAROPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_card_price_behind, LAYOUT_ITEMCARCARDPRICEBEHIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_tab_layout, LAYOUT_ITEMFILTERTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_buy_car_list, LAYOUT_ITEMNEWBUYCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_energy_card, LAYOUT_ITEMNEWENERGYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_brand_sub_desc, LAYOUT_ITEMSELFBRANDSUBDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_card, LAYOUT_LAYOUTDISCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_finance_card_info, LAYOUT_LAYOUTFINANCECARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_view_car_up, LAYOUT_LAYOUTGUIDEVIEWCARUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_label_reset, LAYOUT_LAYOUTLABELRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_car_count_down, LAYOUT_LAYOUTLISTCARCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_car_price_discount, LAYOUT_LAYOUTLISTCARPRICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_car_subscribe, LAYOUT_LAYOUTLISTCARSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_event_browse_pop, LAYOUT_LAYOUTLISTEVENTBROWSEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_energy_brand_zone_card, LAYOUT_LAYOUTNEWENERGYBRANDZONECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_energy_card, LAYOUT_LAYOUTNEWENERGYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_operation_animation_image, LAYOUT_LAYOUTOPERATIONANIMATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_tab, LAYOUT_LAYOUTRECOMMENDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result, LAYOUT_LAYOUTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_series_card, LAYOUT_LAYOUTSEARCHSERIESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_car_tab_item, LAYOUT_LAYOUTSELECTCARTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_guide_dialog_layout, LAYOUT_LISTGUIDEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_guide_item_layout, LAYOUT_LISTGUIDEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_guide_item_multi_ple_vehicles_layout, LAYOUT_LISTGUIDEITEMMULTIPLEVEHICLESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_live_play_pre_state_item, LAYOUT_LISTLIVEPLAYPRESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_live_playing_state_item, LAYOUT_LISTLIVEPLAYINGSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_looked_subscribe_card, LAYOUT_LISTLOOKEDSUBSCRIBECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_middle_ad_layout, LAYOUT_LISTMIDDLEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_pick_item, LAYOUT_LISTPICKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_pick_layout, LAYOUT_LISTPICKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_price_tab_item_layout, LAYOUT_LISTPRICETABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_price_tab_layout, LAYOUT_LISTPRICETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_subscribe_card, LAYOUT_LISTSUBSCRIBECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggest_brand_filter_item, LAYOUT_LISTSUGGESTBRANDFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggest_car_style_filter_item, LAYOUT_LISTSUGGESTCARSTYLEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggest_car_type_filter_item, LAYOUT_LISTSUGGESTCARTYPEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggest_car_year_filter_item, LAYOUT_LISTSUGGESTCARYEARFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_suggest_filter_item, LAYOUT_LISTSUGGESTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_top_ad_layout, LAYOUT_LISTTOPADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_car_item, LAYOUT_MORECARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_finance_price, LAYOUT_NEWPOPFINANCEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_finance_price2, LAYOUT_NEWPOPFINANCEPRICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_act_filter_item, LAYOUT_NEWPOPMARKETCHILDACTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_drop_grid_item, LAYOUT_NEWPOPMARKETCHILDDROPGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_drop_item, LAYOUT_NEWPOPMARKETCHILDDROPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_filter_act_grid_item, LAYOUT_NEWPOPMARKETCHILDFILTERACTGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_filter_grid_item, LAYOUT_NEWPOPMARKETCHILDFILTERGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_pop_market_child_filter_item, LAYOUT_NEWPOPMARKETCHILDFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_buycar_page_search_bar_view, LAYOUT_ONLINEBUYCARPAGESEARCHBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_buycar_page_search_title_bar_layout, LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_car_list_brand_view_layout, LAYOUT_ONLINECARLISTBRANDVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_car_list_filter_view_layout, LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_fragment_buy_header, LAYOUT_ONLINEFRAGMENTBUYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_fragment_buy_new, LAYOUT_ONLINEFRAGMENTBUYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_layout_filter_bar, LAYOUT_ONLINELAYOUTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_market_filter_layout, LAYOUT_ONLINEMARKETFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_order_layout, LAYOUT_ONLINEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_search_mirror_layout, LAYOUT_ONLINESEARCHMIRRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_suggest_filter_layout, LAYOUT_ONLINESUGGESTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_advance_filter, LAYOUT_POPADVANCEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_advance_filter_history_item_layout, LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_car_type, LAYOUT_POPCARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_car_type_item, LAYOUT_POPCARTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_license_road_haul, LAYOUT_POPLICENSEROADHAUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_market_child_filter, LAYOUT_POPMARKETCHILDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_market_child_filter_act_grid_item, LAYOUT_POPMARKETCHILDFILTERACTGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_grid_item, LAYOUT_PRICEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_car_page, LAYOUT_SELECTCARPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_car_page_error, LAYOUT_SELECTCARPAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_brand_mind_store_layout, LAYOUT_SELFBRANDMINDSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_brand_mind_view_layout, LAYOUT_SELFBRANDMINDVIEWLAYOUT);
    // After this last put the table holds 98 entries. Nothing in this class writes to it again, so
    // all later calls only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_pop_item, LAYOUT_SORTPOPITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. The R.layout id is first turned into
   * a local id. A layout not in the table yields 0, and the method returns null without touching
   * the view. For a layout of this module, the root view must carry a tag; the chosen group method
   * then checks the tag's value. Example: local id 37 gives (37 - 1) / 50 = 0 and goes to
   * createFirstGroupBinding, while local id 80 gives 79 / 50 = 1 and goes to
   * createSecondGroupBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int may arrive here, including ids of other packages' layouts. Those are absent from the
    // table, get returns 0, and control falls through to the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. A view from a
      // foreign layout with no tag therefore gets a null result here, not an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with RuntimeException, before any group dispatch. A tag that is
        // present but holds an unexpected value fails later, inside the matching switch case, with
        // IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division gives 0 for ids 1 to 50 and 1 for ids 51 to 100. For example, 50 gives 49
      // / 50 = 0 and 51 gives 50 / 50 = 1. Both group methods take the same four arguments, so the
      // split only decides which switch holds a given case.
      if (methodIndex == 0) {
        return createFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers local ids 51 to 98 as the table stands. An index of 2 or more matches
      // neither if statement, and the method falls through to return null.
      if (methodIndex == 1) {
        return createSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Null results from two cases: a layout id that is not in the table, or a method index with no
    // branch. A known layout whose tag matches never reaches this line, because each case in the
    // group methods either returns a binding or throws.
    return null;
  }

  /**
   * Handles local ids 1 to 50, one case per id. Each case accepts exactly one tag string, made of
   * "layout/", the resource name and "_0". A match constructs that layout's binding class from the
   * component and the root view. Any other tag throws IllegalArgumentException, and the message
   * names the layout and the tag received. The check calls equals on the string literal, so a tag
   * of any non-String type fails the match instead of throwing ClassCastException.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The LAYOUT_ constants are static final ints set from literals, which makes them compile-time
    // constants that can serve as case labels. Each case block ends in a return or a throw, so
    // control never falls through into the next label.
    switch(localizedLayoutId) {
      // Example for local id 1. A root view inflated from buy_car_list_live_ad_layout carries
      // "layout/buy_car_list_live_ad_layout_0". Its R.layout id maps to 1, (1 - 1) / 50 = 0
      // selects this method, the equals test succeeds, and BuyCarListLiveAdLayoutBindingImpl is
      // built over that view. The same view tagged "layout/other_0" would instead throw, with
      // "Received: layout/other_0" in the message.
      case LAYOUT_BUYCARLISTLIVEADLAYOUT: {
        if ("layout/buy_car_list_live_ad_layout_0".equals(tag)) {
          return new BuyCarListLiveAdLayoutBindingImpl(component, view);
        }
        // The tag is concatenated into the message as it is, so a non-String tag shows up through
        // its toString. The exception ends this call; no other case is tried for the same view.
        throw new IllegalArgumentException("The tag for buy_car_list_live_ad_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DEALCARMORELAYOUT: {
        if ("layout/deal_car_more_layout_0".equals(tag)) {
          return new DealCarMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_car_more_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLISTGUIDEBUYCAR: {
        if ("layout/dialog_list_guide_buycar_0".equals(tag)) {
          return new DialogListGuideBuycarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list_guide_buycar is invalid. Received: " + tag);
      }
      case LAYOUT_FILTERHEADERTABVIEW: {
        if ("layout/filter_header_tab_view_0".equals(tag)) {
          return new FilterHeaderTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_header_tab_view is invalid. Received: " + tag);
      }
      case LAYOUT_FLUTTERSUBPAGEGESTUREPAGE: {
        if ("layout/flutter_subpage_gesture_page_0".equals(tag)) {
          return new FlutterSubpageGesturePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flutter_subpage_gesture_page is invalid. Received: " + tag);
      }
      // The constant in this case label is the same one paired with this layout's R.layout id in
      // the static table. The int value 6 is what links the two, so the case and the table entry
      // must keep using the same constant.
      case LAYOUT_GUAZICITYDIALOGLAYOUT: {
        if ("layout/cylavik_city_dialog_layout_0".equals(tag)) {
          return new CylavikCityDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cylavik_city_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_INTEGRATIONSEARCHMIRRORLAYOUT: {
        if ("layout/integration_search_mirror_layout_0".equals(tag)) {
          return new IntegrationSearchMirrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integration_search_mirror_layout is invalid. Received: " + tag);
      }
      case LAYOUT_INTEGRATIONSEARCHTITLEBARLAYOUT: {
        if ("layout/integration_search_title_bar_layout_0".equals(tag)) {
          return new IntegrationSearchTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for integration_search_title_bar_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMADDBUYCARLISTRANKINGCAR: {
        if ("layout/item_add_buy_car_list_ranking_car_0".equals(tag)) {
          return new ItemAddBuyCarListRankingCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_buy_car_list_ranking_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMAUGFILTERTAG: {
        if ("layout/item_aug_filter_tag_0".equals(tag)) {
          return new ItemAugFilterTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aug_filter_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTADVISER: {
        if ("layout/item_buy_car_list_adviser_0".equals(tag)) {
          return new ItemBuyCarListAdviserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_adviser is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTADVISERITEM: {
        if ("layout/item_buy_car_list_adviser_item_0".equals(tag)) {
          return new ItemBuyCarListAdviserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_adviser_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTEXPERENCE: {
        if ("layout/item_buy_car_list_experence_0".equals(tag)) {
          return new ItemBuyCarListExperenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_experence is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTFINANCECAR: {
        if ("layout/item_buy_car_list_finance_car_0".equals(tag)) {
          return new ItemBuyCarListFinanceCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_finance_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTGRADEWITHCAR: {
        if ("layout/item_buy_car_list_grade_with_car_0".equals(tag)) {
          return new ItemBuyCarListGradeWithCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_grade_with_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTLOOKEDSUBSCRIBECARD: {
        if ("layout/item_buy_car_list_looked_subscribe_card_0".equals(tag)) {
          return new ItemBuyCarListLookedSubscribeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_looked_subscribe_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTMIDDLEAD: {
        if ("layout/item_buy_car_list_middle_ad_0".equals(tag)) {
          return new ItemBuyCarListMiddleAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_middle_ad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTMORECAR: {
        if ("layout/item_buy_car_list_more_car_0".equals(tag)) {
          return new ItemBuyCarListMoreCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_more_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTNEW: {
        if ("layout/item_buy_car_list_new_0".equals(tag)) {
          return new ItemBuyCarListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTOPERATIONCAR: {
        if ("layout/item_buy_car_list_operation_car_0".equals(tag)) {
          return new ItemBuyCarListOperationCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_operation_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTRANKINGCAR: {
        if ("layout/item_buy_car_list_ranking_car_0".equals(tag)) {
          return new ItemBuyCarListRankingCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_ranking_car is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTSUBSCRIBECARD: {
        if ("layout/item_buy_car_list_subscribe_card_0".equals(tag)) {
          return new ItemBuyCarListSubscribeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_subscribe_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTTOPLIVEAD: {
        if ("layout/item_buy_car_list_top_live_ad_0".equals(tag)) {
          return new ItemBuyCarListTopLiveAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_top_live_ad is invalid. Received: " + tag);
      }
      // Ids 24 and 25 are neighbouring cases whose tags differ only by the "2" before "_0". equals
      // compares the whole string, so neither tag can be mistaken for the other, and each view
      // gets its own binding class.
      case LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW: {
        if ("layout/item_buy_car_list_unauth_no_car_new_0".equals(tag)) {
          return new ItemBuyCarListUnauthNoCarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_unauth_no_car_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTUNAUTHNOCARNEW2: {
        if ("layout/item_buy_car_list_unauth_no_car_new2_0".equals(tag)) {
          return new ItemBuyCarListUnauthNoCarNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_unauth_no_car_new2 is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCARLISTUNAUTHWITHCARNEW: {
        if ("layout/item_buy_car_list_unauth_with_car_new_0".equals(tag)) {
          return new ItemBuyCarListUnauthWithCarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_list_unauth_with_car_new is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMBUYCAROPERATIONLAYOUT: {
        if ("layout/item_buy_car_operation_layout_0".equals(tag)) {
          return new ItemBuyCarOperationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_car_operation_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCARCARDPRICEBEHIND: {
        if ("layout/item_car_card_price_behind_0".equals(tag)) {
          return new ItemCarCardPriceBehindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_card_price_behind is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFILTERTABLAYOUT: {
        if ("layout/item_filter_tab_layout_0".equals(tag)) {
          return new ItemFilterTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_tab_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWBUYCARLIST: {
        if ("layout/item_new_buy_car_list_0".equals(tag)) {
          return new ItemNewBuyCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_buy_car_list is invalid. Received: " + tag);
      }
      // item_new_energy_card (id 31) and layout_new_energy_card (id 42) are separate layouts, each
      // with its own tag and binding class. A view of one carries a tag the other case rejects, so
      // reusing one root view for the other layout ends in IllegalArgumentException.
      case LAYOUT_ITEMNEWENERGYCARD: {
        if ("layout/item_new_energy_card_0".equals(tag)) {
          return new ItemNewEnergyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_energy_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELFBRANDSUBDESC: {
        if ("layout/item_self_brand_sub_desc_0".equals(tag)) {
          return new ItemSelfBrandSubDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_brand_sub_desc is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTDISCOUNTCARD: {
        if ("layout/layout_discount_card_0".equals(tag)) {
          return new LayoutDiscountCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFINANCECARDINFO: {
        if ("layout/layout_finance_card_info_0".equals(tag)) {
          return new LayoutFinanceCardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finance_card_info is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTGUIDEVIEWCARUP: {
        if ("layout/layout_guide_view_car_up_0".equals(tag)) {
          return new LayoutGuideViewCarUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_view_car_up is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLABELRESET: {
        if ("layout/layout_label_reset_0".equals(tag)) {
          return new LayoutLabelResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_label_reset is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLISTCARCOUNTDOWN: {
        if ("layout/layout_list_car_count_down_0".equals(tag)) {
          return new LayoutListCarCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_car_count_down is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLISTCARPRICEDISCOUNT: {
        if ("layout/layout_list_car_price_discount_0".equals(tag)) {
          return new LayoutListCarPriceDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_car_price_discount is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLISTCARSUBSCRIBE: {
        if ("layout/layout_list_car_subscribe_0".equals(tag)) {
          return new LayoutListCarSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_car_subscribe is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLISTEVENTBROWSEPOP: {
        if ("layout/layout_list_event_browse_pop_0".equals(tag)) {
          return new LayoutListEventBrowsePopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_event_browse_pop is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNEWENERGYBRANDZONECARD: {
        if ("layout/layout_new_energy_brand_zone_card_0".equals(tag)) {
          return new LayoutNewEnergyBrandZoneCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_energy_brand_zone_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNEWENERGYCARD: {
        if ("layout/layout_new_energy_card_0".equals(tag)) {
          return new LayoutNewEnergyCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_energy_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTOPERATIONANIMATIONIMAGE: {
        if ("layout/layout_operation_animation_image_0".equals(tag)) {
          return new LayoutOperationAnimationImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_operation_animation_image is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTRECOMMENDTAB: {
        if ("layout/layout_recommend_tab_0".equals(tag)) {
          return new LayoutRecommendTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_tab is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSEARCHRESULT: {
        if ("layout/layout_search_result_0".equals(tag)) {
          return new LayoutSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_result is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSEARCHSERIESCARD: {
        if ("layout/layout_search_series_card_0".equals(tag)) {
          return new LayoutSearchSeriesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_series_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSELECTCARTABITEM: {
        if ("layout/layout_select_car_tab_item_0".equals(tag)) {
          // This is the only case in this method that wraps the root in a one-element View array.
          // LayoutSelectCarTabItemBindingImpl is constructed from an array of root views. The
          // View[] overload of getDataBinder passes the full array to the same constructor, so
          // both paths build the same class.
          return new LayoutSelectCarTabItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_select_car_tab_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTGUIDEDIALOGLAYOUT: {
        if ("layout/list_guide_dialog_layout_0".equals(tag)) {
          return new ListGuideDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_guide_dialog_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LISTGUIDEITEMLAYOUT: {
        if ("layout/list_guide_item_layout_0".equals(tag)) {
          return new ListGuideItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_guide_item_layout is invalid. Received: " + tag);
      }
      // Local id 50 is the last case of the first group, matching the boundary in the division (50
      // - 1) / 50 = 0.
      case LAYOUT_LISTGUIDEITEMMULTIPLEVEHICLESLAYOUT: {
        if ("layout/list_guide_item_multi_ple_vehicles_layout_0".equals(tag)) {
          return new ListGuideItemMultiPleVehiclesLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_guide_item_multi_ple_vehicles_layout is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id has no case in this switch. getDataBinder forwards only ids 1
    // to 50 here, and each of those has a case. A null from this line would therefore mean a table
    // entry exists without a matching case.
    return null;
  }

  /**
   * Handles local ids 51 to 98 with the same compare, construct or throw pattern as
   * createFirstGroupBinding. Every case here passes the single root view straight to the binding
   * constructor, with no array wrapping. An id from the first group, such as 10, matches no label
   * here and returns null.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51 is the first id that (51 - 1) / 50 = 1 sends to this method. It is also the
      // first case in this switch, so the two groups meet without a gap.
      case LAYOUT_LISTLIVEPLAYPRESTATEITEM: {
        if ("layout/list_live_play_pre_state_item_0".equals(tag)) {
          return new ListLivePlayPreStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_live_play_pre_state_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTLIVEPLAYINGSTATEITEM: {
        if ("layout/list_live_playing_state_item_0".equals(tag)) {
          return new ListLivePlayingStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_live_playing_state_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTLOOKEDSUBSCRIBECARD: {
        if ("layout/list_looked_subscribe_card_0".equals(tag)) {
          return new ListLookedSubscribeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_looked_subscribe_card is invalid. Received: " + tag);
      }
      case LAYOUT_LISTMIDDLEADLAYOUT: {
        if ("layout/list_middle_ad_layout_0".equals(tag)) {
          return new ListMiddleAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_middle_ad_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LISTPICKITEM: {
        if ("layout/list_pick_item_0".equals(tag)) {
          return new ListPickItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pick_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTPICKLAYOUT: {
        if ("layout/list_pick_layout_0".equals(tag)) {
          return new ListPickLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_pick_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LISTPRICETABITEMLAYOUT: {
        if ("layout/list_price_tab_item_layout_0".equals(tag)) {
          return new ListPriceTabItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_price_tab_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LISTPRICETABLAYOUT: {
        if ("layout/list_price_tab_layout_0".equals(tag)) {
          return new ListPriceTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_price_tab_layout is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUBSCRIBECARD: {
        if ("layout/list_subscribe_card_0".equals(tag)) {
          return new ListSubscribeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_subscribe_card is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUGGESTBRANDFILTERITEM: {
        if ("layout/list_suggest_brand_filter_item_0".equals(tag)) {
          return new ListSuggestBrandFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggest_brand_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUGGESTCARSTYLEFILTERITEM: {
        if ("layout/list_suggest_car_style_filter_item_0".equals(tag)) {
          return new ListSuggestCarStyleFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggest_car_style_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUGGESTCARTYPEFILTERITEM: {
        if ("layout/list_suggest_car_type_filter_item_0".equals(tag)) {
          return new ListSuggestCarTypeFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggest_car_type_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUGGESTCARYEARFILTERITEM: {
        if ("layout/list_suggest_car_year_filter_item_0".equals(tag)) {
          return new ListSuggestCarYearFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggest_car_year_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTSUGGESTFILTERITEM: {
        if ("layout/list_suggest_filter_item_0".equals(tag)) {
          return new ListSuggestFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_suggest_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_LISTTOPADLAYOUT: {
        if ("layout/list_top_ad_layout_0".equals(tag)) {
          return new ListTopAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_top_ad_layout is invalid. Received: " + tag);
      }
      case LAYOUT_MORECARITEM: {
        if ("layout/more_car_item_0".equals(tag)) {
          return new MoreCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more_car_item is invalid. Received: " + tag);
      }
      // new_pop_finance_price (67) and new_pop_finance_price2 (68) are distinct layouts with
      // distinct binding classes. Their tags differ only by the "2", and the exact equals keeps
      // each view bound to its own class.
      case LAYOUT_NEWPOPFINANCEPRICE: {
        if ("layout/new_pop_finance_price_0".equals(tag)) {
          return new NewPopFinancePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_finance_price is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPFINANCEPRICE2: {
        if ("layout/new_pop_finance_price2_0".equals(tag)) {
          return new NewPopFinancePrice2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_finance_price2 is invalid. Received: " + tag);
      }
      // Cases 69 to 74 cover six similarly named new_pop_market_child layouts. Each has its own
      // tag and binding class, and none accepts another's tag. A view built from one of them and
      // passed with a neighbour's layout id ends in IllegalArgumentException, not in the wrong
      // binding.
      case LAYOUT_NEWPOPMARKETCHILDACTFILTERITEM: {
        if ("layout/new_pop_market_child_act_filter_item_0".equals(tag)) {
          return new NewPopMarketChildActFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_act_filter_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPMARKETCHILDDROPGRIDITEM: {
        if ("layout/new_pop_market_child_drop_grid_item_0".equals(tag)) {
          return new NewPopMarketChildDropGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_drop_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPMARKETCHILDDROPITEM: {
        if ("layout/new_pop_market_child_drop_item_0".equals(tag)) {
          return new NewPopMarketChildDropItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_drop_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPMARKETCHILDFILTERACTGRIDITEM: {
        if ("layout/new_pop_market_child_filter_act_grid_item_0".equals(tag)) {
          return new NewPopMarketChildFilterActGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_filter_act_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPMARKETCHILDFILTERGRIDITEM: {
        if ("layout/new_pop_market_child_filter_grid_item_0".equals(tag)) {
          return new NewPopMarketChildFilterGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_filter_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_NEWPOPMARKETCHILDFILTERITEM: {
        if ("layout/new_pop_market_child_filter_item_0".equals(tag)) {
          return new NewPopMarketChildFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_pop_market_child_filter_item is invalid. Received: " + tag);
      }
      // online_buycar_page_search_bar_view (75) and online_buycar_page_search_title_bar_layout
      // (76) are separate cases. Which one is built depends first on the R.layout id passed in and
      // then on the tag matching that id's case.
      case LAYOUT_ONLINEBUYCARPAGESEARCHBARVIEW: {
        if ("layout/online_buycar_page_search_bar_view_0".equals(tag)) {
          return new OnlineBuycarPageSearchBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_buycar_page_search_bar_view is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEBUYCARPAGESEARCHTITLEBARLAYOUT: {
        if ("layout/online_buycar_page_search_title_bar_layout_0".equals(tag)) {
          return new OnlineBuycarPageSearchTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_buycar_page_search_title_bar_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINECARLISTBRANDVIEWLAYOUT: {
        if ("layout/online_car_list_brand_view_layout_0".equals(tag)) {
          return new OnlineCarListBrandViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_car_list_brand_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINECARLISTFILTERVIEWLAYOUT: {
        if ("layout/online_car_list_filter_view_layout_0".equals(tag)) {
          return new OnlineCarListFilterViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_car_list_filter_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEFRAGMENTBUYHEADER: {
        if ("layout/online_fragment_buy_header_0".equals(tag)) {
          return new OnlineFragmentBuyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_fragment_buy_header is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEFRAGMENTBUYNEW: {
        if ("layout/online_fragment_buy_new_0".equals(tag)) {
          return new OnlineFragmentBuyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_fragment_buy_new is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINELAYOUTFILTERBAR: {
        if ("layout/online_layout_filter_bar_0".equals(tag)) {
          return new OnlineLayoutFilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_layout_filter_bar is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEMARKETFILTERLAYOUT: {
        if ("layout/online_market_filter_layout_0".equals(tag)) {
          return new OnlineMarketFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_market_filter_layout is invalid. Received: " + tag);
      }
      // Local id 83 gives (83 - 1) / 50 = 1. Like every id from 51 up, it is only reached through
      // this method.
      case LAYOUT_ONLINEORDERLAYOUT: {
        if ("layout/online_order_layout_0".equals(tag)) {
          return new OnlineOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_order_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINESEARCHMIRRORLAYOUT: {
        if ("layout/online_search_mirror_layout_0".equals(tag)) {
          return new OnlineSearchMirrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_search_mirror_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINESUGGESTFILTERLAYOUT: {
        if ("layout/online_suggest_filter_layout_0".equals(tag)) {
          return new OnlineSuggestFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_suggest_filter_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POPADVANCEFILTER: {
        if ("layout/pop_advance_filter_0".equals(tag)) {
          return new PopAdvanceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_advance_filter is invalid. Received: " + tag);
      }
      case LAYOUT_POPADVANCEFILTERHISTORYITEMLAYOUT: {
        if ("layout/pop_advance_filter_history_item_layout_0".equals(tag)) {
          return new PopAdvanceFilterHistoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_advance_filter_history_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POPCARTYPE: {
        if ("layout/pop_car_type_0".equals(tag)) {
          return new PopCarTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_car_type is invalid. Received: " + tag);
      }
      case LAYOUT_POPCARTYPEITEM: {
        if ("layout/pop_car_type_item_0".equals(tag)) {
          return new PopCarTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_car_type_item is invalid. Received: " + tag);
      }
      case LAYOUT_POPLICENSEROADHAUL: {
        if ("layout/pop_license_road_haul_0".equals(tag)) {
          return new PopLicenseRoadHaulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_license_road_haul is invalid. Received: " + tag);
      }
      case LAYOUT_POPMARKETCHILDFILTER: {
        if ("layout/pop_market_child_filter_0".equals(tag)) {
          return new PopMarketChildFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_market_child_filter is invalid. Received: " + tag);
      }
      // pop_market_child_filter_act_grid_item (92) and new_pop_market_child_filter_act_grid_item
      // (72) are both in this group but are separate cases. The tag of one never equals the tag of
      // the other, so each layout's view gets only its own binding class.
      case LAYOUT_POPMARKETCHILDFILTERACTGRIDITEM: {
        if ("layout/pop_market_child_filter_act_grid_item_0".equals(tag)) {
          return new PopMarketChildFilterActGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_market_child_filter_act_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_PRICEGRIDITEM: {
        if ("layout/price_grid_item_0".equals(tag)) {
          return new PriceGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for price_grid_item is invalid. Received: " + tag);
      }
      // select_car_page (94) and select_car_page_error (95) are separate layouts. The tag decides
      // which is accepted once the id has picked the case, and each tag must match its own case's
      // string exactly.
      case LAYOUT_SELECTCARPAGE: {
        if ("layout/select_car_page_0".equals(tag)) {
          return new SelectCarPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_car_page is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTCARPAGEERROR: {
        if ("layout/select_car_page_error_0".equals(tag)) {
          return new SelectCarPageErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_car_page_error is invalid. Received: " + tag);
      }
      case LAYOUT_SELFBRANDMINDSTORELAYOUT: {
        if ("layout/self_brand_mind_store_layout_0".equals(tag)) {
          return new SelfBrandMindStoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for self_brand_mind_store_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SELFBRANDMINDVIEWLAYOUT: {
        if ("layout/self_brand_mind_view_layout_0".equals(tag)) {
          return new SelfBrandMindViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for self_brand_mind_view_layout is invalid. Received: " + tag);
      }
      // Local id 98 is the highest id and the last case. (98 - 1) / 50 = 1 is the largest method
      // index the current table produces.
      case LAYOUT_SORTPOPITEM: {
        if ("layout/sort_pop_item_0".equals(tag)) {
          return new SortPopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_pop_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch. getDataBinder forwards only ids 51
    // and up here, and every id from 51 to 98 has a case.
    return null;
  }

  /**
   * Builds bindings for layouts whose binding is constructed from several root views. A null or
   * empty array returns null before any lookup, which guarantees that views[0] exists below. Only
   * layout_select_car_tab_item has a case. Any other layout of this module, even one the
   * single-view overload can build, falls out of the switch and returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray lookup as the single-view overload. A layout id from outside
    // this module gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked. Tags on the remaining views are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on one of this module's layouts is an
        // error, not a null result. This holds even for layouts that have no case in the switch
        // below, because the tag is checked first.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // There is no group split in this overload: the switch matches local id 47 directly.
        // Example: views inflated from layout_select_car_tab_item, with
        // "layout/layout_select_car_tab_item_0" on views[0], yield one
        // LayoutSelectCarTabItemBindingImpl built over the whole array.
        case  LAYOUT_LAYOUTSELECTCARTABITEM: {
          if ("layout/layout_select_car_tab_item_0".equals(tag)) {
            return new LayoutSelectCarTabItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_select_car_tab_item is invalid. Received: " + tag);
        }
      }
    }
    // Null here covers three cases: a layout outside the table, a known layout other than
    // layout_select_car_tab_item, and the fall-through after the switch.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder. Given the tag string found on a root view,
   * it returns the R.layout id of the layout that tag belongs to. A null tag, or a tag not in
   * InnerLayoutIdLookup such as one from another package's layout, gives 0. So 0 here carries the
   * same "not this module" meaning as a 0 from the SparseIntArray.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // HashMap.get would accept a null key and return null, which also leads to 0. This check
      // returns that 0 without the lookup.
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here initializes that nested class on first use and runs
    // its static block. The map is therefore built when a tag is first resolved, not when this
    // mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is turned into 0
    // explicitly. Found values are R.layout ids, the same ids INTERNAL_LAYOUT_ID_LOOKUP uses as
    // keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a numeric bindable-property id in InnerBrLookup and returns its name; for example, 40
   * gives "item" and 86 gives "title". Ids outside 0 to 90 are not in the SparseArray, so get
   * returns null, and that null is passed back unchanged to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its table.
    // Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of eleven other packages, and the list's initial capacity of 11 matches
   * that count. Each call builds a new ArrayList with new mapper instances. A caller can therefore
   * keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The first entry is the data binding library's own base-adapters mapper. The next ten entries
    // construct mappers from the app's other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.flexbox.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-property names keyed by numeric id. As a nested static class, it is initialized
   * on the first read of sKeys, which happens in convertBrIdToString, not when the outer class
   * loads. The capacity of 91 matches its 91 entries, ids 0 to 90, with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps its int keys sorted and looks them up by binary search. Keeping the keys
     * as primitives also avoids boxing them into Integer, as a HashMap would.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(91);

    static {
      // In the data binding library, id 0 is BR._all, which stands for a change to every property
      // of an observable. It is listed here like any other name, so convertBrIdToString(0) returns
      // "_all".
      sKeys.put(0, "_all");
      // From here the ids follow the character order of the names: after "_all" at 0, "adImageUrl"
      // is 1, and so on up to "value" at 90. Uppercase letters sort before lowercase, which is why
      // "iconH" at 27 comes before "iconUrl" at 28.
      sKeys.put(1, "adImageUrl");
      sKeys.put(2, "adModel");
      sKeys.put(3, "arrowIcon");
      sKeys.put(4, "backTitle");
      sKeys.put(5, "brandModel");
      sKeys.put(6, "buyFragment");
      sKeys.put(7, "canSubscribe");
      sKeys.put(8, "carItemAction");
      sKeys.put(9, "carModel");
      // carModel1, carModel2 and carModel3 (ids 10 to 12) are separate properties from carModel
      // (9). Each returns its own name from convertBrIdToString.
      sKeys.put(10, "carModel1");
      sKeys.put(11, "carModel2");
      sKeys.put(12, "carModel3");
      sKeys.put(13, "carTypePop");
      sKeys.put(14, "ceilingUrl");
      sKeys.put(15, "childMsg");
      sKeys.put(16, "clickListener");
      sKeys.put(17, "confirmBtnEnabled");
      sKeys.put(18, "content");
      sKeys.put(19, "data");
      sKeys.put(20, "des");
      sKeys.put(21, "desc1");
      sKeys.put(22, "desc2");
      sKeys.put(23, "discountMode");
      sKeys.put(24, "entries");
      sKeys.put(25, "filterBarObservableModel");
      sKeys.put(26, "firstPay");
      sKeys.put(27, "iconH");
      sKeys.put(28, "iconUrl");
      sKeys.put(29, "iconW");
      sKeys.put(30, "imageUrl");
      sKeys.put(31, "index");
      sKeys.put(32, "inputType");
      sKeys.put(33, "isCollection");
      sKeys.put(34, "isFirst");
      sKeys.put(35, "isLast");
      sKeys.put(36, "isSelected");
      sKeys.put(37, "isShow");
      sKeys.put(38, "isSmallMode");
      sKeys.put(39, "isTop");
      sKeys.put(40, "item");
      sKeys.put(41, "itemBean");
      sKeys.put(42, "itemModel");
      sKeys.put(43, "itemSelected");
      sKeys.put(44, "key");
      sKeys.put(45, "lableListioner");
      sKeys.put(46, "margin");
      sKeys.put(47, "model");
      sKeys.put(48, "modelLeft");
      sKeys.put(49, "modelRight");
      sKeys.put(50, "msg");
      sKeys.put(51, "name");
      sKeys.put(52, "observableModel");
      sKeys.put(53, "onClickListener");
      sKeys.put(54, "orderObservableModel");
      sKeys.put(55, "params");
      sKeys.put(56, "playState");
      sKeys.put(57, "pos");
      sKeys.put(58, "position");
      sKeys.put(59, "priceTag");
      sKeys.put(60, "quickLogin");
      sKeys.put(61, "rankCardInfo");
      sKeys.put(62, "recommendCity");
      sKeys.put(63, "recommendPopModel");
      sKeys.put(64, "recommendTitle");
      sKeys.put(65, "searchCardModel");
      sKeys.put(66, "searchTitleBarModel");
      sKeys.put(67, "seeCar");
      // "select" (68) sorts before "selectIcon" (69), "selectItem" (70) and "selected" (71). A
      // shorter prefix comes first, and "I" sorts before "e" in character order.
      sKeys.put(68, "select");
      sKeys.put(69, "selectIcon");
      sKeys.put(70, "selectItem");
      sKeys.put(71, "selected");
      sKeys.put(72, "selfBrandBg");
      sKeys.put(73, "setBottom");
      sKeys.put(74, "showChildPop");
      sKeys.put(75, "showLabels");
      sKeys.put(76, "showStart");
      sKeys.put(77, "showStartBtn");
      sKeys.put(78, "size");
      sKeys.put(79, "sortPopItemViewModel");
      sKeys.put(80, "strImg");
      sKeys.put(81, "submitEnable");
      sKeys.put(82, "submitText");
      sKeys.put(83, "subscribeCard");
      sKeys.put(84, "tagValue");
      sKeys.put(85, "tipGif");
      sKeys.put(86, "title");
      sKeys.put(87, "titleName");
      sKeys.put(88, "unSelectIcon");
      sKeys.put(89, "url");
      // Id 90 is the highest key. Any larger id, and any negative one, is absent, so
      // convertBrIdToString returns null for it.
      sKeys.put(90, "value");
    }
  }

  /**
   * Maps each accepted root tag back to its R.layout id, for use by getLayoutId. The keys must
   * equal, character for character, the strings the group methods compare against. There is one
   * key per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout listed in only one of the two tables
   * could be built from its id but not found from its tag, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument 98 is the initial capacity, not a limit on entries; the map grows
     * as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Each key pairs a tag with its R.layout id, not with the local id. Example:
      // "layout/sort_pop_item_0" gives R.layout.sort_pop_item. INTERNAL_LAYOUT_ID_LOOKUP turns
      // that into 98, and (98 - 1) / 50 = 1 sends it to createSecondGroupBinding, whose case
      // accepts the same tag string.
      sKeys.put("layout/buy_car_list_live_ad_layout_0", R.layout.buy_car_list_live_ad_layout);
      sKeys.put("layout/deal_car_more_layout_0", R.layout.deal_car_more_layout);
      sKeys.put("layout/dialog_list_guide_buycar_0", R.layout.dialog_list_guide_buycar);
      sKeys.put("layout/filter_header_tab_view_0", R.layout.filter_header_tab_view);
      sKeys.put("layout/flutter_subpage_gesture_page_0", R.layout.flutter_subpage_gesture_page);
      sKeys.put("layout/cylavik_city_dialog_layout_0", R.layout.cylavik_city_dialog_layout);
      sKeys.put("layout/integration_search_mirror_layout_0", R.layout.integration_search_mirror_layout);
      sKeys.put("layout/integration_search_title_bar_layout_0", R.layout.integration_search_title_bar_layout);
      sKeys.put("layout/item_add_buy_car_list_ranking_car_0", R.layout.item_add_buy_car_list_ranking_car);
      sKeys.put("layout/item_aug_filter_tag_0", R.layout.item_aug_filter_tag);
      sKeys.put("layout/item_buy_car_list_adviser_0", R.layout.item_buy_car_list_adviser);
      sKeys.put("layout/item_buy_car_list_adviser_item_0", R.layout.item_buy_car_list_adviser_item);
      sKeys.put("layout/item_buy_car_list_experence_0", R.layout.item_buy_car_list_experence);
      sKeys.put("layout/item_buy_car_list_finance_car_0", R.layout.item_buy_car_list_finance_car);
      sKeys.put("layout/item_buy_car_list_grade_with_car_0", R.layout.item_buy_car_list_grade_with_car);
      sKeys.put("layout/item_buy_car_list_looked_subscribe_card_0", R.layout.item_buy_car_list_looked_subscribe_card);
      sKeys.put("layout/item_buy_car_list_middle_ad_0", R.layout.item_buy_car_list_middle_ad);
      sKeys.put("layout/item_buy_car_list_more_car_0", R.layout.item_buy_car_list_more_car);
      sKeys.put("layout/item_buy_car_list_new_0", R.layout.item_buy_car_list_new);
      sKeys.put("layout/item_buy_car_list_operation_car_0", R.layout.item_buy_car_list_operation_car);
      sKeys.put("layout/item_buy_car_list_ranking_car_0", R.layout.item_buy_car_list_ranking_car);
      sKeys.put("layout/item_buy_car_list_subscribe_card_0", R.layout.item_buy_car_list_subscribe_card);
      sKeys.put("layout/item_buy_car_list_top_live_ad_0", R.layout.item_buy_car_list_top_live_ad);
      sKeys.put("layout/item_buy_car_list_unauth_no_car_new_0", R.layout.item_buy_car_list_unauth_no_car_new);
      sKeys.put("layout/item_buy_car_list_unauth_no_car_new2_0", R.layout.item_buy_car_list_unauth_no_car_new2);
      sKeys.put("layout/item_buy_car_list_unauth_with_car_new_0", R.layout.item_buy_car_list_unauth_with_car_new);
      sKeys.put("layout/item_buy_car_operation_layout_0", R.layout.item_buy_car_operation_layout);
      sKeys.put("layout/item_car_card_price_behind_0", R.layout.item_car_card_price_behind);
      sKeys.put("layout/item_filter_tab_layout_0", R.layout.item_filter_tab_layout);
      sKeys.put("layout/item_new_buy_car_list_0", R.layout.item_new_buy_car_list);
      sKeys.put("layout/item_new_energy_card_0", R.layout.item_new_energy_card);
      sKeys.put("layout/item_self_brand_sub_desc_0", R.layout.item_self_brand_sub_desc);
      sKeys.put("layout/layout_discount_card_0", R.layout.layout_discount_card);
      sKeys.put("layout/layout_finance_card_info_0", R.layout.layout_finance_card_info);
      sKeys.put("layout/layout_guide_view_car_up_0", R.layout.layout_guide_view_car_up);
      sKeys.put("layout/layout_label_reset_0", R.layout.layout_label_reset);
      sKeys.put("layout/layout_list_car_count_down_0", R.layout.layout_list_car_count_down);
      sKeys.put("layout/layout_list_car_price_discount_0", R.layout.layout_list_car_price_discount);
      sKeys.put("layout/layout_list_car_subscribe_0", R.layout.layout_list_car_subscribe);
      sKeys.put("layout/layout_list_event_browse_pop_0", R.layout.layout_list_event_browse_pop);
      sKeys.put("layout/layout_new_energy_brand_zone_card_0", R.layout.layout_new_energy_brand_zone_card);
      sKeys.put("layout/layout_new_energy_card_0", R.layout.layout_new_energy_card);
      sKeys.put("layout/layout_operation_animation_image_0", R.layout.layout_operation_animation_image);
      sKeys.put("layout/layout_recommend_tab_0", R.layout.layout_recommend_tab);
      sKeys.put("layout/layout_search_result_0", R.layout.layout_search_result);
      sKeys.put("layout/layout_search_series_card_0", R.layout.layout_search_series_card);
      // This tag is accepted by both overloads of getDataBinder. Resolving it here gives the same
      // R.layout id whether the binding is later built from one root view or from an array of
      // them.
      sKeys.put("layout/layout_select_car_tab_item_0", R.layout.layout_select_car_tab_item);
      sKeys.put("layout/list_guide_dialog_layout_0", R.layout.list_guide_dialog_layout);
      sKeys.put("layout/list_guide_item_layout_0", R.layout.list_guide_item_layout);
      sKeys.put("layout/list_guide_item_multi_ple_vehicles_layout_0", R.layout.list_guide_item_multi_ple_vehicles_layout);
      sKeys.put("layout/list_live_play_pre_state_item_0", R.layout.list_live_play_pre_state_item);
      sKeys.put("layout/list_live_playing_state_item_0", R.layout.list_live_playing_state_item);
      sKeys.put("layout/list_looked_subscribe_card_0", R.layout.list_looked_subscribe_card);
      sKeys.put("layout/list_middle_ad_layout_0", R.layout.list_middle_ad_layout);
      sKeys.put("layout/list_pick_item_0", R.layout.list_pick_item);
      sKeys.put("layout/list_pick_layout_0", R.layout.list_pick_layout);
      sKeys.put("layout/list_price_tab_item_layout_0", R.layout.list_price_tab_item_layout);
      sKeys.put("layout/list_price_tab_layout_0", R.layout.list_price_tab_layout);
      sKeys.put("layout/list_subscribe_card_0", R.layout.list_subscribe_card);
      sKeys.put("layout/list_suggest_brand_filter_item_0", R.layout.list_suggest_brand_filter_item);
      sKeys.put("layout/list_suggest_car_style_filter_item_0", R.layout.list_suggest_car_style_filter_item);
      sKeys.put("layout/list_suggest_car_type_filter_item_0", R.layout.list_suggest_car_type_filter_item);
      sKeys.put("layout/list_suggest_car_year_filter_item_0", R.layout.list_suggest_car_year_filter_item);
      sKeys.put("layout/list_suggest_filter_item_0", R.layout.list_suggest_filter_item);
      sKeys.put("layout/list_top_ad_layout_0", R.layout.list_top_ad_layout);
      sKeys.put("layout/more_car_item_0", R.layout.more_car_item);
      sKeys.put("layout/new_pop_finance_price_0", R.layout.new_pop_finance_price);
      sKeys.put("layout/new_pop_finance_price2_0", R.layout.new_pop_finance_price2);
      sKeys.put("layout/new_pop_market_child_act_filter_item_0", R.layout.new_pop_market_child_act_filter_item);
      sKeys.put("layout/new_pop_market_child_drop_grid_item_0", R.layout.new_pop_market_child_drop_grid_item);
      sKeys.put("layout/new_pop_market_child_drop_item_0", R.layout.new_pop_market_child_drop_item);
      sKeys.put("layout/new_pop_market_child_filter_act_grid_item_0", R.layout.new_pop_market_child_filter_act_grid_item);
      sKeys.put("layout/new_pop_market_child_filter_grid_item_0", R.layout.new_pop_market_child_filter_grid_item);
      sKeys.put("layout/new_pop_market_child_filter_item_0", R.layout.new_pop_market_child_filter_item);
      sKeys.put("layout/online_buycar_page_search_bar_view_0", R.layout.online_buycar_page_search_bar_view);
      sKeys.put("layout/online_buycar_page_search_title_bar_layout_0", R.layout.online_buycar_page_search_title_bar_layout);
      sKeys.put("layout/online_car_list_brand_view_layout_0", R.layout.online_car_list_brand_view_layout);
      sKeys.put("layout/online_car_list_filter_view_layout_0", R.layout.online_car_list_filter_view_layout);
      sKeys.put("layout/online_fragment_buy_header_0", R.layout.online_fragment_buy_header);
      sKeys.put("layout/online_fragment_buy_new_0", R.layout.online_fragment_buy_new);
      sKeys.put("layout/online_layout_filter_bar_0", R.layout.online_layout_filter_bar);
      sKeys.put("layout/online_market_filter_layout_0", R.layout.online_market_filter_layout);
      sKeys.put("layout/online_order_layout_0", R.layout.online_order_layout);
      sKeys.put("layout/online_search_mirror_layout_0", R.layout.online_search_mirror_layout);
      sKeys.put("layout/online_suggest_filter_layout_0", R.layout.online_suggest_filter_layout);
      sKeys.put("layout/pop_advance_filter_0", R.layout.pop_advance_filter);
      sKeys.put("layout/pop_advance_filter_history_item_layout_0", R.layout.pop_advance_filter_history_item_layout);
      sKeys.put("layout/pop_car_type_0", R.layout.pop_car_type);
      sKeys.put("layout/pop_car_type_item_0", R.layout.pop_car_type_item);
      sKeys.put("layout/pop_license_road_haul_0", R.layout.pop_license_road_haul);
      sKeys.put("layout/pop_market_child_filter_0", R.layout.pop_market_child_filter);
      sKeys.put("layout/pop_market_child_filter_act_grid_item_0", R.layout.pop_market_child_filter_act_grid_item);
      sKeys.put("layout/price_grid_item_0", R.layout.price_grid_item);
      sKeys.put("layout/select_car_page_0", R.layout.select_car_page);
      sKeys.put("layout/select_car_page_error_0", R.layout.select_car_page_error);
      sKeys.put("layout/self_brand_mind_store_layout_0", R.layout.self_brand_mind_store_layout);
      sKeys.put("layout/self_brand_mind_view_layout_0", R.layout.self_brand_mind_view_layout);
      // After this last put the map holds 98 keys, one for each case across the two group methods.
      // Nothing in this class modifies it afterwards.
      sKeys.put("layout/sort_pop_item_0", R.layout.sort_pop_item);
    }
  }
}
