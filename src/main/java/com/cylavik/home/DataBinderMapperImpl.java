/*
 * Maps this module's layout resource ids to their data binding classes, and maps root-view tags
 * back to layout ids. A lookup first turns the resource id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag and builds the matching
 * binding. Ids with no case in the first switch pass through its default to
 * internalGetViewDataBinding1, and layouts with several roots are handled only by the View[]
 * overload. getLayoutId and convertBrIdToString read the nested InnerLayoutIdLookup and
 * InnerBrLookup tables, and collectDependencies returns new mapper objects for other modules. The
 * internal ids, the lookup array, the tag table and the switch cases must all name the same 168
 * layouts.
 */
package com.cylavik.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.databinding.FragmentHomeArticleBindingImpl;
import com.cylavik.home.databinding.FragmentHomeBindingImpl;
import com.cylavik.home.databinding.FragmentHomeComplexBindingImpl;
import com.cylavik.home.databinding.FragmentHomeFinanceBindingImpl;
import com.cylavik.home.databinding.FragmentHomeH5BindingImpl;
import com.cylavik.home.databinding.FragmentHomeNewCarBindingImpl;
import com.cylavik.home.databinding.FragmentHomeOrderBindingImpl;
import com.cylavik.home.databinding.FragmentHomeStrictShopBindingImpl;
import com.cylavik.home.databinding.FragmentHomeUsedCarBindingImpl;
import com.cylavik.home.databinding.FragmentNewHomeBindingImpl;
import com.cylavik.home.databinding.HomeBehaviorCarLayoutBindingImpl;
import com.cylavik.home.databinding.HomeBulletinBoardLayoutBindingImpl;
import com.cylavik.home.databinding.HomeDPagerLayoutBindingImpl;
import com.cylavik.home.databinding.HomeDTabLiveHeadItemBindingImpl;
import com.cylavik.home.databinding.HomeDTabLiveVideoItemBindingImpl;
import com.cylavik.home.databinding.HomeDTabNetworkErrorBindingImpl;
import com.cylavik.home.databinding.HomeDTabNoDataBindingImpl;
import com.cylavik.home.databinding.HomeHotCarLayoutBindingImpl;
import com.cylavik.home.databinding.HomeLivePlayPreStateItemBindingImpl;
import com.cylavik.home.databinding.HomeLivePlayingStateItemBindingImpl;
import com.cylavik.home.databinding.HomeLiveReplayItemBindingImpl;
import com.cylavik.home.databinding.HomeLiveVideoWatchItemBindingImpl;
import com.cylavik.home.databinding.HomeLiveVideoWatchNewStytleItemBindingImpl;
import com.cylavik.home.databinding.HomeRecommendDTabCarLayoutBindingImpl;
import com.cylavik.home.databinding.HomeRecommendTabLiveLayoutBindingImpl;
import com.cylavik.home.databinding.HomeUserContactAuthLayoutBindingImpl;
import com.cylavik.home.databinding.HomeVideoWatchFooterItemBindingImpl;
import com.cylavik.home.databinding.HomeVideoWatchItemBindingImpl;
import com.cylavik.home.databinding.HomepageSearchTitleBarLayoutBindingImpl;
import com.cylavik.home.databinding.ItemDCardCarGuessLikeBindingImpl;
import com.cylavik.home.databinding.ItemDCardCarSeriesBindingImpl;
import com.cylavik.home.databinding.ItemDCardCarSeriesHotRecommendBindingImpl;
import com.cylavik.home.databinding.ItemDCardHotRecommendBindingImpl;
import com.cylavik.home.databinding.ItemDCardMoneyBindingImpl;
import com.cylavik.home.databinding.ItemDCardShopBindingImpl;
import com.cylavik.home.databinding.ItemDRecommendCarBindingImpl;
import com.cylavik.home.databinding.ItemHomeHotCarBindingImpl;
import com.cylavik.home.databinding.ItemHomeOrderDescBindingImpl;
import com.cylavik.home.databinding.ItemHomeUserBehaviorCarBindingImpl;
import com.cylavik.home.databinding.LayoutBaomaiDialogBindingImpl;
import com.cylavik.home.databinding.LayoutDRowHotRecommendBindingImpl;
import com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBindingImpl;
import com.cylavik.home.databinding.LayoutHomeAdForFinanceBindingImpl;
import com.cylavik.home.databinding.LayoutHomeAdForUsedBindingImpl;
import com.cylavik.home.databinding.LayoutHomeAdLeftForSellNewBindingImpl;
import com.cylavik.home.databinding.LayoutHomeAdRightForSellNewBindingImpl;
import com.cylavik.home.databinding.LayoutHomeBottomIndicatorBindingImpl;
import com.cylavik.home.databinding.LayoutHomeCarRecommendBindingImpl;
import com.cylavik.home.databinding.LayoutHomeChannelAdBindingImpl;
import com.cylavik.home.databinding.LayoutHomeChannelBindingImpl;
import com.cylavik.home.databinding.LayoutHomeChannelItemBindingImpl;
import com.cylavik.home.databinding.LayoutHomeFloatBottomBBindingImpl;
import com.cylavik.home.databinding.LayoutHomeModuleTitleBindingImpl;
import com.cylavik.home.databinding.LayoutHomeNewOwnerOrderBindingImpl;
import com.cylavik.home.databinding.LayoutHomeOwnerOrderBindingImpl;
import com.cylavik.home.databinding.LayoutHomePageModuleBindingImpl;
import com.cylavik.home.databinding.LayoutHomeSchoolItemBindingImpl;
import com.cylavik.home.databinding.LayoutHomeSearchMirrorBindingImpl;
import com.cylavik.home.databinding.LayoutHomeSellingOrderBindingImpl;
import com.cylavik.home.databinding.LayoutHomeTabIndicatorMidBindingImpl;
import com.cylavik.home.databinding.LayoutHomeTextAdForUsedBindingImpl;
import com.cylavik.home.databinding.LayoutHomeUsedCarItemBindingImpl;
import com.cylavik.home.databinding.LayoutHomeVideoCarBindingImpl;
import com.cylavik.home.databinding.LayoutModuleHomeCarHotBindingImpl;
import com.cylavik.home.databinding.LayoutModuleHomeCarNewBindingImpl;
import com.cylavik.home.databinding.LayoutModuleHomeFinanceBindingImpl;
import com.cylavik.home.databinding.LayoutNewHomeCarRecommendBindingImpl;
import com.cylavik.home.databinding.LayoutOrderScheduleBindingImpl;
import com.cylavik.home.databinding.LayoutRecommendItemBindingImpl;
import com.cylavik.home.databinding.LayoutRecommendTitleBindingImpl;
import com.cylavik.home.databinding.LayoutRecommendWindowBindingImpl;
import com.cylavik.home.databinding.LayoutRelateCarViewBindingImpl;
import com.cylavik.home.databinding.LayoutVideoListFilterBarBindingImpl;
import com.cylavik.home.databinding.LayoutVideoListRecommendTitleBindingImpl;
import com.cylavik.home.databinding.LayoutVideoLookTitleBarBindingImpl;
import com.cylavik.home.databinding.FloatAnimationViewLayoutBindingImpl;
import com.cylavik.home.databinding.FragmentChannelEmptyBindingImpl;
import com.cylavik.home.databinding.FragmentChannelWebBindingImpl;
import com.cylavik.home.databinding.FragmentHomeContainerShellBindingImpl;
import com.cylavik.home.databinding.FragmentHomePageErrorBindingImpl;
import com.cylavik.home.databinding.FragmentHomePageError2BindingImpl;
import com.cylavik.home.databinding.FragmentVideoLookListBindingImpl;
import com.cylavik.home.databinding.HomeGoldPagerItemLayoutBindingImpl;
import com.cylavik.home.databinding.HomeGoldPagerItemLayoutPlusBindingImpl;
import com.cylavik.home.databinding.ItemSurveyCollectBindingImpl;
import com.cylavik.home.databinding.ItemUserOrderLayoutBindingImpl;
import com.cylavik.home.databinding.StartupMindDialogBindingImpl;
import com.cylavik.home.databinding.ViewCommonContainerHolderBindingImpl;
import com.cylavik.home.databinding.ViewExperienceItemBindingImpl;
import com.cylavik.home.databinding.ViewExperienceLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFeedAssortmentEmptyHolderBindingImpl;
import com.cylavik.home.databinding.ViewFeedCarItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedFooterHolderBindingImpl;
import com.cylavik.home.databinding.ViewFeedGifVideoItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationAllCarItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationCardLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationFourCarPriceCardItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationFourCarPriceCardLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationMultiCarItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationMultiCarLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationOneCarCardItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationTwoCarPriceCardItemBindingImpl;
import com.cylavik.home.databinding.ViewFeedOperationTwoCarPriceCardLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFeedSimpleImageBindingImpl;
import com.cylavik.home.databinding.ViewFeedSplitHolderBindingImpl;
import com.cylavik.home.databinding.ViewFinanceCardLayoutBindingImpl;
import com.cylavik.home.databinding.ViewFinanceTagItemBindingImpl;
import com.cylavik.home.databinding.ViewFinanceTagItem2BindingImpl;
import com.cylavik.home.databinding.ViewHomeC1AvatarItemBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1CarOrdersBindingImpl;
import com.cylavik.home.databinding.FragmentFeedPageBindingImpl;
import com.cylavik.home.databinding.FragmentFeedAssortmentPageBindingImpl;
import com.cylavik.home.databinding.FragmentChannelComponentBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1ContentCarSourceBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1ContentPendingInspectionBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1ContentReserveInfoBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1HeaderIconActionBindingImpl;
import com.cylavik.home.databinding.ViewHomeC1HeaderStatusBindingImpl;
import com.cylavik.home.databinding.ViewHomeChannelTabItemBindingImpl;
import com.cylavik.home.databinding.ViewHomeChannelTabItem2BindingImpl;
import com.cylavik.home.databinding.ViewHomeFeedCdnLayoutBindingImpl;
import com.cylavik.home.databinding.ViewHomeFeedLiveLayoutBindingImpl;
import com.cylavik.home.databinding.ViewHomeFeedTabItemBindingImpl;
import com.cylavik.home.databinding.ViewHomeFeedTabItem2BindingImpl;
import com.cylavik.home.databinding.ViewHomeGoldMindViewBindingImpl;
import com.cylavik.home.databinding.ViewHomeGoldMindViewDefaultBindingImpl;
import com.cylavik.home.databinding.ViewHomeGoldMindViewExpandBindingImpl;
import com.cylavik.home.databinding.ViewHomeGoldMindViewSmallBindingImpl;
import com.cylavik.home.databinding.ViewHomeGridNavigationBindingImpl;
import com.cylavik.home.databinding.ViewHomeMidBannerBindingImpl;
import com.cylavik.home.databinding.ViewHomeMindBindingImpl;
import com.cylavik.home.databinding.ViewHomeOrderBindingImpl;
import com.cylavik.home.databinding.ViewHomeSkeletonBindingImpl;
import com.cylavik.home.databinding.ViewHomeStoreInformationBindingImpl;
import com.cylavik.home.databinding.ViewHomeTitleBarLayoutBindingImpl;
import com.cylavik.home.databinding.ViewHomeTofuBindingImpl;
import com.cylavik.home.databinding.ViewHomeTofuMoreBindingImpl;
import com.cylavik.home.databinding.ViewItemFeedFilterHolderBindingImpl;
import com.cylavik.home.databinding.ViewLevitationBallLayoutBindingImpl;
import com.cylavik.home.databinding.ViewMarketingActiveCarBindingImpl;
import com.cylavik.home.databinding.ViewMarketingActiveTitleBindingImpl;
import com.cylavik.home.databinding.ViewSurveyCollectLayoutBindingImpl;
import com.cylavik.home.databinding.ViewTitleBarLayoutBindingImpl;
import com.cylavik.home.databinding.ViewTitleBarSearchLayoutBindingImpl;
import com.cylavik.home.databinding.ViewVideoSeedLiveLayoutBindingImpl;
import com.cylavik.home.databinding.ViewVideoSeedLiveOldLayoutBindingImpl;
import com.cylavik.home.databinding.ViewVideoSeedVideoLayoutBindingImpl;
import com.cylavik.home.databinding.ViewVideoSeedingCarBindingImpl;
import com.cylavik.home.databinding.ViewBannerContainerHolderBindingImpl;
import com.cylavik.home.databinding.ViewFeedContainerHolderBindingImpl;
import com.cylavik.home.databinding.ViewFeedFilterHolderBindingImpl;
import com.cylavik.home.databinding.ViewFeedEnergyBrandHolderBindingImpl;
import com.cylavik.home.databinding.ViewItemEnergyBrandHolderBindingImpl;
import com.cylavik.home.databinding.ViewItemEnergyBrandModuleHolderBindingImpl;
import com.cylavik.home.databinding.ViewNoticeLayout2BindingImpl;
import com.cylavik.home.databinding.ViewHomeTofuPageBindingImpl;
import com.cylavik.home.databinding.HomeTofuCarItemBindingImpl;
import com.cylavik.home.databinding.ViewHomeTofuTabItemBindingImpl;
import com.cylavik.home.databinding.ViewHomeChannelTab2BindingImpl;
import com.cylavik.home.databinding.FragmentHomeFlutterBindingImpl;
import com.cylavik.home.databinding.ViewHomeGoldPagerBindingImpl;
import com.cylavik.home.databinding.ViewHomeMarketingBindingImpl;
import com.cylavik.home.databinding.ViewHomeMarketingAndVideoBindingImpl;
import com.cylavik.home.databinding.ViewMarketingActiveLeftBindingImpl;
import com.cylavik.home.databinding.ViewMarketingActiveLeftPageBindingImpl;
import com.cylavik.home.databinding.ViewMarketingActiveRightBindingImpl;
import com.cylavik.home.databinding.ViewMarketingBannerTagBindingImpl;
import com.cylavik.home.databinding.ViewVideoSeedingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. All its state sits in static tables that are filled once during class
 * initialization and only read afterwards by the shown methods, so separate instances answer every
 * call the same way. Across the three switches each of the 168 layouts has exactly one case: 50 in
 * getDataBinder, 110 in internalGetViewDataBinding1 and 8 in the View[] overload.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 168 without gaps. 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  /**
   * Every constant here must have a distinct value. Java rejects two equal case labels in one
   * switch, so a duplicate id would stop this class from compiling.
   */
  private static final int LAYOUT_FRAGMENTHOMEARTICLE = 2;

  /**
   * Reaching a binding takes three matches in a row: R.layout.fragment_home_complex must be a key
   * of the lookup array, the value 3 must have a case, and the root tag must equal
   * layout/fragment_home_complex_0.
   */
  private static final int LAYOUT_FRAGMENTHOMECOMPLEX = 3;

  /**
   * Trace: getDataBinder(c, v, R.layout.fragment_home_finance) reads 4 from the lookup and enters
   * this id's case. It returns a FragmentHomeFinanceBindingImpl when v's tag is
   * layout/fragment_home_finance_0; any other non-null tag makes it throw
   * IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTHOMEFINANCE = 4;

  /**
   * Paired with R.layout.fragment_home_h5 in the static block; its case in getDataBinder accepts
   * only the tag layout/fragment_home_h5_0.
   */
  private static final int LAYOUT_FRAGMENTHOMEH5 = 5;

  /**
   * Like ids 1 to 50 in general, it is matched directly by the first switch and never passed on to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTHOMENEWCAR = 6;

  private static final int LAYOUT_FRAGMENTHOMEORDER = 7;

  /**
   * Renumbering this constant is harmless as long as the value stays distinct, because the static
   * block and the case both refer to it by name rather than by number.
   */
  private static final int LAYOUT_FRAGMENTHOMESTRICTSHOP = 8;

  private static final int LAYOUT_FRAGMENTHOMEUSEDCAR = 9;

  /**
   * Also reachable in reverse: getLayoutId("layout/fragment_new_home_0") returns
   * R.layout.fragment_new_home, and passing that back to getDataBinder lands on this id.
   */
  private static final int LAYOUT_FRAGMENTNEWHOME = 10;

  private static final int LAYOUT_HOMEBEHAVIORCARLAYOUT = 11;

  /**
   * The case for this id builds a HomeBulletinBoardLayoutBindingImpl from the single view passed
   * in; only that view's tag is checked, never the tags of its children.
   */
  private static final int LAYOUT_HOMEBULLETINBOARDLAYOUT = 12;

  private static final int LAYOUT_HOMEDPAGERLAYOUT = 13;

  private static final int LAYOUT_HOMEDTABLIVEHEADITEM = 14;

  private static final int LAYOUT_HOMEDTABLIVEVIDEOITEM = 15;

  /**
   * Ids 16 and 17 have separate tags and separate binding classes; a view tagged for one and
   * passed with the other's resource id throws IllegalArgumentException.
   */
  private static final int LAYOUT_HOMEDTABNETWORKERROR = 16;

  private static final int LAYOUT_HOMEDTABNODATA = 17;

  private static final int LAYOUT_HOMEHOTCARLAYOUT = 18;

  private static final int LAYOUT_HOMELIVEPLAYPRESTATEITEM = 19;

  /**
   * Values 19 and 20 are adjacent but unrelated in behaviour; nothing in the mapper compares or
   * ranges over ids, it only switches on exact values.
   */
  private static final int LAYOUT_HOMELIVEPLAYINGSTATEITEM = 20;

  private static final int LAYOUT_HOMELIVEREPLAYITEM = 21;

  private static final int LAYOUT_HOMELIVEVIDEOWATCHITEM = 22;

  /**
   * The constant keeps the stytle spelling of its layout name, and the tag string in its case and
   * in InnerLayoutIdLookup uses the same spelling. Renaming the layout means changing the
   * constant, the put, the case and the tag entry together.
   */
  private static final int LAYOUT_HOMELIVEVIDEOWATCHNEWSTYTLEITEM = 23;

  private static final int LAYOUT_HOMERECOMMENDDTABCARLAYOUT = 24;

  private static final int LAYOUT_HOMERECOMMENDTABLIVELAYOUT = 25;

  private static final int LAYOUT_HOMEUSERCONTACTAUTHLAYOUT = 26;

  private static final int LAYOUT_HOMEVIDEOWATCHFOOTERITEM = 27;

  private static final int LAYOUT_HOMEVIDEOWATCHITEM = 28;

  /**
   * Its layout name starts with homepage rather than home. Nothing here depends on that, because
   * only the numeric id and the R.layout key take part in the lookup.
   */
  private static final int LAYOUT_HOMEPAGESEARCHTITLEBARLAYOUT = 29;

  private static final int LAYOUT_ITEMDCARDCARGUESSLIKE = 30;

  private static final int LAYOUT_ITEMDCARDCARSERIES = 31;

  private static final int LAYOUT_ITEMDCARDCARSERIESHOTRECOMMEND = 32;

  private static final int LAYOUT_ITEMDCARDHOTRECOMMEND = 33;

  /**
   * Trace: R.layout.item_d_card_money gives 34 from the lookup, the case compares the tag with
   * layout/item_d_card_money_0, and on a match a new ItemDCardMoneyBindingImpl is returned.
   */
  private static final int LAYOUT_ITEMDCARDMONEY = 34;

  private static final int LAYOUT_ITEMDCARDSHOP = 35;

  private static final int LAYOUT_ITEMDRECOMMENDCAR = 36;

  private static final int LAYOUT_ITEMHOMEHOTCAR = 37;

  private static final int LAYOUT_ITEMHOMEORDERDESC = 38;

  private static final int LAYOUT_ITEMHOMEUSERBEHAVIORCAR = 39;

  /**
   * Handled like every other single-root layout: the switch checks only the tag of the view passed
   * in, then hands that view and the component to the binding's constructor.
   */
  private static final int LAYOUT_LAYOUTBAOMAIDIALOG = 40;

  private static final int LAYOUT_LAYOUTDROWHOTRECOMMEND = 41;

  private static final int LAYOUT_LAYOUTDROWHOTSERIESRECOMMEND = 42;

  private static final int LAYOUT_LAYOUTHOMEADFORFINANCE = 43;

  /**
   * Ids 43 to 46 are four distinct layouts, each with its own binding class and its own exact tag
   * string.
   */
  private static final int LAYOUT_LAYOUTHOMEADFORUSED = 44;

  private static final int LAYOUT_LAYOUTHOMEADLEFTFORSELLNEW = 45;

  private static final int LAYOUT_LAYOUTHOMEADRIGHTFORSELLNEW = 46;

  private static final int LAYOUT_LAYOUTHOMEBOTTOMINDICATOR = 47;

  private static final int LAYOUT_LAYOUTHOMECARRECOMMEND = 48;

  private static final int LAYOUT_LAYOUTHOMECHANNEL = 49;

  /**
   * The highest id with a case in the first switch of getDataBinder. Every id from 51 up is
   * matched only after that switch's default hands it to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTHOMECHANNELAD = 50;

  /**
   * The lowest id handled in internalGetViewDataBinding1. Trace: R.layout.layout_home_channel_item
   * maps to 51, none of the cases 1 to 50 match, default forwards 51 with the tag already read,
   * and the second switch builds a LayoutHomeChannelItemBindingImpl.
   */
  private static final int LAYOUT_LAYOUTHOMECHANNELITEM = 51;

  private static final int LAYOUT_LAYOUTHOMEFLOATBOTTOMB = 52;

  private static final int LAYOUT_LAYOUTHOMEMODULETITLE = 53;

  private static final int LAYOUT_LAYOUTHOMENEWOWNERORDER = 54;

  private static final int LAYOUT_LAYOUTHOMEOWNERORDER = 55;

  /**
   * Trace through the second switch: a view tagged layout/home_page_module_0 passed with
   * R.layout.layout_home_page_module throws, because the case expects
   * layout/layout_home_page_module_0 exactly.
   */
  private static final int LAYOUT_LAYOUTHOMEPAGEMODULE = 56;

  private static final int LAYOUT_LAYOUTHOMESCHOOLITEM = 57;

  private static final int LAYOUT_LAYOUTHOMESEARCHMIRROR = 58;

  private static final int LAYOUT_LAYOUTHOMESELLINGORDER = 59;

  private static final int LAYOUT_LAYOUTHOMETABINDICATORMID = 60;

  private static final int LAYOUT_LAYOUTHOMETEXTADFORUSED = 61;

  private static final int LAYOUT_LAYOUTHOMEUSEDCARITEM = 62;

  private static final int LAYOUT_LAYOUTHOMEVIDEOCAR = 63;

  private static final int LAYOUT_LAYOUTMODULEHOMECARHOT = 64;

  /**
   * Matched in internalGetViewDataBinding1 with the tag layout/layout_module_home_car_new_0; its
   * neighbours 64 and 66 use their own tags.
   */
  private static final int LAYOUT_LAYOUTMODULEHOMECARNEW = 65;

  private static final int LAYOUT_LAYOUTMODULEHOMEFINANCE = 66;

  private static final int LAYOUT_LAYOUTNEWHOMECARRECOMMEND = 67;

  private static final int LAYOUT_LAYOUTORDERSCHEDULE = 68;

  private static final int LAYOUT_LAYOUTRECOMMENDITEM = 69;

  private static final int LAYOUT_LAYOUTRECOMMENDTITLE = 70;

  private static final int LAYOUT_LAYOUTRECOMMENDWINDOW = 71;

  private static final int LAYOUT_LAYOUTRELATECARVIEW = 72;

  private static final int LAYOUT_LAYOUTVIDEOLISTFILTERBAR = 73;

  private static final int LAYOUT_LAYOUTVIDEOLISTRECOMMENDTITLE = 74;

  private static final int LAYOUT_LAYOUTVIDEOLOOKTITLEBAR = 75;

  /**
   * The sequence of ids carries no meaning beyond each being distinct; this one only has to agree
   * with its put in the static block and its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FLOATANIMATIONVIEWLAYOUT = 76;

  private static final int LAYOUT_FRAGMENTCHANNELEMPTY = 77;

  private static final int LAYOUT_FRAGMENTCHANNELWEB = 78;

  private static final int LAYOUT_FRAGMENTHOMECONTAINERSHELL = 79;

  private static final int LAYOUT_FRAGMENTHOMEPAGEERROR = 80;

  /**
   * Ids 80 and 81 differ only by the trailing 2 in their layout names, and their tag strings
   * differ the same way, so a view of one never passes the other's check.
   */
  private static final int LAYOUT_FRAGMENTHOMEPAGEERROR2 = 81;

  private static final int LAYOUT_FRAGMENTVIDEOLOOKLIST = 82;

  private static final int LAYOUT_HOMEGOLDPAGERITEMLAYOUT = 83;

  private static final int LAYOUT_HOMEGOLDPAGERITEMLAYOUTPLUS = 84;

  private static final int LAYOUT_ITEMSURVEYCOLLECT = 85;

  private static final int LAYOUT_ITEMUSERORDERLAYOUT = 86;

  /**
   * Resolved by the second switch; a view with no tag fails earlier, in getDataBinder, with a
   * RuntimeException before this id is examined.
   */
  private static final int LAYOUT_STARTUPMINDDIALOG = 87;

  private static final int LAYOUT_VIEWCOMMONCONTAINERHOLDER = 88;

  private static final int LAYOUT_VIEWEXPERIENCEITEM = 89;

  private static final int LAYOUT_VIEWEXPERIENCELAYOUT = 90;

  private static final int LAYOUT_VIEWFEEDASSORTMENTEMPTYHOLDER = 91;

  private static final int LAYOUT_VIEWFEEDCARITEM = 92;

  private static final int LAYOUT_VIEWFEEDFOOTERHOLDER = 93;

  private static final int LAYOUT_VIEWFEEDGIFVIDEOITEM = 94;

  private static final int LAYOUT_VIEWFEEDOPERATIONALLCARITEM = 95;

  private static final int LAYOUT_VIEWFEEDOPERATIONCARDLAYOUT = 96;

  private static final int LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDITEM = 97;

  private static final int LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDLAYOUT = 98;

  private static final int LAYOUT_VIEWFEEDOPERATIONMULTICARITEM = 99;

  /**
   * Ids 96 to 103 cover separate item and layout variants, and each variant has its own tag and
   * binding class.
   */
  private static final int LAYOUT_VIEWFEEDOPERATIONMULTICARLAYOUT = 100;

  private static final int LAYOUT_VIEWFEEDOPERATIONONECARCARDITEM = 101;

  private static final int LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDITEM = 102;

  private static final int LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDLAYOUT = 103;

  private static final int LAYOUT_VIEWFEEDSIMPLEIMAGE = 104;

  private static final int LAYOUT_VIEWFEEDSPLITHOLDER = 105;

  private static final int LAYOUT_VIEWFINANCECARDLAYOUT = 106;

  private static final int LAYOUT_VIEWFINANCETAGITEM = 107;

  /**
   * The trailing 2 belongs to the layout name, so its tag is layout/view_finance_tag_item2_0, with
   * the variant suffix _0 added after the 2.
   */
  private static final int LAYOUT_VIEWFINANCETAGITEM2 = 108;

  /**
   * Ids 109 to 114 are grouped by layout name, but their cases are not all adjacent: 114's case
   * comes later in the second switch.
   */
  private static final int LAYOUT_VIEWHOMEC1AVATARITEM = 109;

  private static final int LAYOUT_VIEWHOMEC1CONTENTCARSOURCE = 110;

  private static final int LAYOUT_VIEWHOMEC1CONTENTPENDINGINSPECTION = 111;

  private static final int LAYOUT_VIEWHOMEC1CONTENTRESERVEINFO = 112;

  /**
   * Matched in internalGetViewDataBinding1, whose cases run in order up to this id before 145 to
   * 148 appear.
   */
  private static final int LAYOUT_VIEWHOMEC1HEADERICONACTION = 113;

  /**
   * Its case in internalGetViewDataBinding1 sits after the cases for 145 to 148. Case order in a
   * switch does not affect which case matches.
   */
  private static final int LAYOUT_VIEWHOMEC1HEADERSTATUS = 114;

  /**
   * A multi-root layout: only the View[] overload of getDataBinder has a case for it. Through the
   * single-View overload a tagged view passes the null check, misses both switches and gets null.
   */
  private static final int LAYOUT_VIEWHOMECHANNELTABITEM = 115;

  /**
   * Like 115, it is handled only by the View[] overload, where the tag is read from views[0] and
   * the whole array goes to the constructor.
   */
  private static final int LAYOUT_VIEWHOMECHANNELTABITEM2 = 116;

  /**
   * A single-root layout between two multi-root ones; its case lives in
   * internalGetViewDataBinding1, after the case for 114.
   */
  private static final int LAYOUT_VIEWHOMEFEEDCDNLAYOUT = 117;

  private static final int LAYOUT_VIEWHOMEFEEDLIVELAYOUT = 118;

  /**
   * Multi-root: built only through the View[] overload. Asked through the single-View overload
   * with a tagged view, it yields null rather than an exception.
   */
  private static final int LAYOUT_VIEWHOMEFEEDTABITEM = 119;

  /**
   * Multi-root like 119; the tag checked is layout/view_home_feed_tab_item2_0, read from views[0].
   */
  private static final int LAYOUT_VIEWHOMEFEEDTABITEM2 = 120;

  /**
   * Unlike 122 to 124, this layout has a single root, so its case lives in
   * internalGetViewDataBinding1 and not in the View[] overload.
   */
  private static final int LAYOUT_VIEWHOMEGOLDMINDVIEW = 121;

  /**
   * Ids 122, 123 and 124 are multi-root layouts with cases only in the View[] overload.
   */
  private static final int LAYOUT_VIEWHOMEGOLDMINDVIEWDEFAULT = 122;

  /**
   * Multi-root: the View[] overload builds ViewHomeGoldMindViewExpandBindingImpl from the full
   * views array.
   */
  private static final int LAYOUT_VIEWHOMEGOLDMINDVIEWEXPAND = 123;

  /**
   * Last of the three multi-root ids in this run; id 125 returns to single-root handling in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWHOMEGOLDMINDVIEWSMALL = 124;

  private static final int LAYOUT_VIEWHOMEGRIDNAVIGATION = 125;

  private static final int LAYOUT_VIEWHOMEMIDBANNER = 126;

  private static final int LAYOUT_VIEWHOMEMIND = 127;

  private static final int LAYOUT_VIEWHOMEORDER = 128;

  private static final int LAYOUT_VIEWHOMESKELETON = 129;

  private static final int LAYOUT_VIEWHOMESTOREINFORMATION = 130;

  private static final int LAYOUT_VIEWHOMETITLEBARLAYOUT = 131;

  /**
   * Ids 132, 133, 156 and 158 have separate cases and tags although their layout names share a
   * stem.
   */
  private static final int LAYOUT_VIEWHOMETOFU = 132;

  private static final int LAYOUT_VIEWHOMETOFUMORE = 133;

  private static final int LAYOUT_VIEWITEMFEEDFILTERHOLDER = 134;

  private static final int LAYOUT_VIEWLEVITATIONBALLLAYOUT = 135;

  private static final int LAYOUT_VIEWMARKETINGACTIVECAR = 136;

  private static final int LAYOUT_VIEWMARKETINGACTIVETITLE = 137;

  private static final int LAYOUT_VIEWSURVEYCOLLECTLAYOUT = 138;

  /**
   * Its tag is layout/view_title_bar_layout_0, which differs from the tag for 131,
   * layout/view_home_title_bar_layout_0, so each layout's check rejects the other's views.
   */
  private static final int LAYOUT_VIEWTITLEBARLAYOUT = 139;

  private static final int LAYOUT_VIEWTITLEBARSEARCHLAYOUT = 140;

  private static final int LAYOUT_VIEWVIDEOSEEDLIVELAYOUT = 141;

  private static final int LAYOUT_VIEWVIDEOSEEDLIVEOLDLAYOUT = 142;

  private static final int LAYOUT_VIEWVIDEOSEEDVIDEOLAYOUT = 143;

  private static final int LAYOUT_VIEWVIDEOSEEDINGCAR = 144;

  /**
   * Numbered after 144, although its layout name sits with 109 to 114. Its case in
   * internalGetViewDataBinding1 directly follows the case for 113.
   */
  private static final int LAYOUT_VIEWHOMEC1CARORDERS = 145;

  private static final int LAYOUT_FRAGMENTFEEDPAGE = 146;

  private static final int LAYOUT_FRAGMENTFEEDASSORTMENTPAGE = 147;

  /**
   * Ids 146 to 148 are matched in the second switch right after 145 and before the case for 114.
   */
  private static final int LAYOUT_FRAGMENTCHANNELCOMPONENT = 148;

  /**
   * Ids 149 to 167 have consecutive cases at the end of internalGetViewDataBinding1, in numeric
   * order.
   */
  private static final int LAYOUT_VIEWBANNERCONTAINERHOLDER = 149;

  private static final int LAYOUT_VIEWFEEDCONTAINERHOLDER = 150;

  private static final int LAYOUT_VIEWFEEDFILTERHOLDER = 151;

  private static final int LAYOUT_VIEWFEEDENERGYBRANDHOLDER = 152;

  private static final int LAYOUT_VIEWITEMENERGYBRANDHOLDER = 153;

  private static final int LAYOUT_VIEWITEMENERGYBRANDMODULEHOLDER = 154;

  /**
   * The trailing 2 is part of the layout name, so the tag is layout/view_notice_layout2_0.
   */
  private static final int LAYOUT_VIEWNOTICELAYOUT2 = 155;

  private static final int LAYOUT_VIEWHOMETOFUPAGE = 156;

  private static final int LAYOUT_HOMETOFUCARITEM = 157;

  private static final int LAYOUT_VIEWHOMETOFUTABITEM = 158;

  private static final int LAYOUT_VIEWHOMECHANNELTAB2 = 159;

  /**
   * Treated like any other single-root layout here; the mapper only pairs a tag with a binding
   * constructor.
   */
  private static final int LAYOUT_FRAGMENTHOMEFLUTTER = 160;

  private static final int LAYOUT_VIEWHOMEGOLDPAGER = 161;

  private static final int LAYOUT_VIEWHOMEMARKETING = 162;

  private static final int LAYOUT_VIEWHOMEMARKETINGANDVIDEO = 163;

  private static final int LAYOUT_VIEWMARKETINGACTIVELEFT = 164;

  private static final int LAYOUT_VIEWMARKETINGACTIVELEFTPAGE = 165;

  private static final int LAYOUT_VIEWMARKETINGACTIVERIGHT = 166;

  /**
   * The highest id with a case in internalGetViewDataBinding1; the switch there ends with it.
   */
  private static final int LAYOUT_VIEWMARKETINGBANNERTAG = 167;

  /**
   * The highest id and the last multi-root layout. Only the View[] overload builds
   * ViewVideoSeedingBindingImpl, so the single-View overload returns null for it.
   */
  private static final int LAYOUT_VIEWVIDEOSEEDING = 168;

  /**
   * The initial capacity of 168 equals the number of entries put below, so filling the array does
   * not grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Keys are R.layout resource ids and values are the dense ids above. SparseIntArray keeps its
    // keys sorted and finds them by binary search, so the order of these puts does not matter. If
    // a key were put twice, only the last value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_article, LAYOUT_FRAGMENTHOMEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_complex, LAYOUT_FRAGMENTHOMECOMPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_finance, LAYOUT_FRAGMENTHOMEFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_h5, LAYOUT_FRAGMENTHOMEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_car, LAYOUT_FRAGMENTHOMENEWCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_order, LAYOUT_FRAGMENTHOMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_strict_shop, LAYOUT_FRAGMENTHOMESTRICTSHOP);
    // Each put has a matching entry in InnerLayoutIdLookup whose value is the same R.layout field,
    // so getLayoutId output can be fed straight back into this array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_used_car, LAYOUT_FRAGMENTHOMEUSEDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_behavior_car_layout, LAYOUT_HOMEBEHAVIORCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bulletin_board_layout, LAYOUT_HOMEBULLETINBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_d_pager_layout, LAYOUT_HOMEDPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_d_tab_live_head_item, LAYOUT_HOMEDTABLIVEHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_d_tab_live_video_item, LAYOUT_HOMEDTABLIVEVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_d_tab_network_error, LAYOUT_HOMEDTABNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_d_tab_no_data, LAYOUT_HOMEDTABNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot_car_layout, LAYOUT_HOMEHOTCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_play_pre_state_item, LAYOUT_HOMELIVEPLAYPRESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_playing_state_item, LAYOUT_HOMELIVEPLAYINGSTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_replay_item, LAYOUT_HOMELIVEREPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_video_watch_item, LAYOUT_HOMELIVEVIDEOWATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_video_watch_new_stytle_item, LAYOUT_HOMELIVEVIDEOWATCHNEWSTYTLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_recommend_d_tab_car_layout, LAYOUT_HOMERECOMMENDDTABCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_recommend_tab_live_layout, LAYOUT_HOMERECOMMENDTABLIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_user_contact_auth_layout, LAYOUT_HOMEUSERCONTACTAUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_watch_footer_item, LAYOUT_HOMEVIDEOWATCHFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_watch_item, LAYOUT_HOMEVIDEOWATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_search_title_bar_layout, LAYOUT_HOMEPAGESEARCHTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_car_guess_like, LAYOUT_ITEMDCARDCARGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_car_series, LAYOUT_ITEMDCARDCARSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_car_series_hot_recommend, LAYOUT_ITEMDCARDCARSERIESHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_hot_recommend, LAYOUT_ITEMDCARDHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_money, LAYOUT_ITEMDCARDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_card_shop, LAYOUT_ITEMDCARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_recommend_car, LAYOUT_ITEMDRECOMMENDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_car, LAYOUT_ITEMHOMEHOTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_order_desc, LAYOUT_ITEMHOMEORDERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_user_behavior_car, LAYOUT_ITEMHOMEUSERBEHAVIORCAR);
    // The key is the resource id and the value is 40, the id switched on in the first dispatch of
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_baomai_dialog, LAYOUT_LAYOUTBAOMAIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d_row_hot_recommend, LAYOUT_LAYOUTDROWHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_d_row_hot_series_recommend, LAYOUT_LAYOUTDROWHOTSERIESRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_ad_for_finance, LAYOUT_LAYOUTHOMEADFORFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_ad_for_used, LAYOUT_LAYOUTHOMEADFORUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_ad_left_for_sell_new, LAYOUT_LAYOUTHOMEADLEFTFORSELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_ad_right_for_sell_new, LAYOUT_LAYOUTHOMEADRIGHTFORSELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_bottom_indicator, LAYOUT_LAYOUTHOMEBOTTOMINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_car_recommend, LAYOUT_LAYOUTHOMECARRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_channel, LAYOUT_LAYOUTHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_channel_ad, LAYOUT_LAYOUTHOMECHANNELAD);
    // The first put whose value is handled in internalGetViewDataBinding1 rather than in
    // getDataBinder's own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_channel_item, LAYOUT_LAYOUTHOMECHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_float_bottom_b, LAYOUT_LAYOUTHOMEFLOATBOTTOMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_module_title, LAYOUT_LAYOUTHOMEMODULETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_new_owner_order, LAYOUT_LAYOUTHOMENEWOWNERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_owner_order, LAYOUT_LAYOUTHOMEOWNERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_page_module, LAYOUT_LAYOUTHOMEPAGEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_school_item, LAYOUT_LAYOUTHOMESCHOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_search_mirror, LAYOUT_LAYOUTHOMESEARCHMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_selling_order, LAYOUT_LAYOUTHOMESELLINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tab_indicator_mid, LAYOUT_LAYOUTHOMETABINDICATORMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_text_ad_for_used, LAYOUT_LAYOUTHOMETEXTADFORUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_used_car_item, LAYOUT_LAYOUTHOMEUSEDCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_video_car, LAYOUT_LAYOUTHOMEVIDEOCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_module_home_car_hot, LAYOUT_LAYOUTMODULEHOMECARHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_module_home_car_new, LAYOUT_LAYOUTMODULEHOMECARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_module_home_finance, LAYOUT_LAYOUTMODULEHOMEFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_home_car_recommend, LAYOUT_LAYOUTNEWHOMECARRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_schedule, LAYOUT_LAYOUTORDERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_item, LAYOUT_LAYOUTRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_title, LAYOUT_LAYOUTRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_window, LAYOUT_LAYOUTRECOMMENDWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_relate_car_view, LAYOUT_LAYOUTRELATECARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_filter_bar, LAYOUT_LAYOUTVIDEOLISTFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_list_recommend_title, LAYOUT_LAYOUTVIDEOLISTRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_look_title_bar, LAYOUT_LAYOUTVIDEOLOOKTITLEBAR);
    // Resource ids outside this set, such as layouts of other modules, are absent. For them get
    // returns 0 and both getDataBinder overloads return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_animation_view_layout, LAYOUT_FLOATANIMATIONVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_empty, LAYOUT_FRAGMENTCHANNELEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_web, LAYOUT_FRAGMENTCHANNELWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container_shell, LAYOUT_FRAGMENTHOMECONTAINERSHELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_error, LAYOUT_FRAGMENTHOMEPAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_error2, LAYOUT_FRAGMENTHOMEPAGEERROR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_look_list, LAYOUT_FRAGMENTVIDEOLOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_gold_pager_item_layout, LAYOUT_HOMEGOLDPAGERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_gold_pager_item_layout_plus, LAYOUT_HOMEGOLDPAGERITEMLAYOUTPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_collect, LAYOUT_ITEMSURVEYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_order_layout, LAYOUT_ITEMUSERORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.startup_mind_dialog, LAYOUT_STARTUPMINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_container_holder, LAYOUT_VIEWCOMMONCONTAINERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_experience_item, LAYOUT_VIEWEXPERIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_experience_layout, LAYOUT_VIEWEXPERIENCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_assortment_empty_holder, LAYOUT_VIEWFEEDASSORTMENTEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_car_item, LAYOUT_VIEWFEEDCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_footer_holder, LAYOUT_VIEWFEEDFOOTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_gif_video_item, LAYOUT_VIEWFEEDGIFVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_all_car_item, LAYOUT_VIEWFEEDOPERATIONALLCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_card_layout, LAYOUT_VIEWFEEDOPERATIONCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_four_car_price_card_item, LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_four_car_price_card_layout, LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_multi_car_item, LAYOUT_VIEWFEEDOPERATIONMULTICARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_multi_car_layout, LAYOUT_VIEWFEEDOPERATIONMULTICARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_one_car_card_item, LAYOUT_VIEWFEEDOPERATIONONECARCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_two_car_price_card_item, LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_operation_two_car_price_card_layout, LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_simple_image, LAYOUT_VIEWFEEDSIMPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_split_holder, LAYOUT_VIEWFEEDSPLITHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_finance_card_layout, LAYOUT_VIEWFINANCECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_finance_tag_item, LAYOUT_VIEWFINANCETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_finance_tag_item2, LAYOUT_VIEWFINANCETAGITEM2);
    // The puts for 109 to 114 run consecutively, while the put for 145 appears much further down;
    // the sorted array makes this placement irrelevant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_avatar_item, LAYOUT_VIEWHOMEC1AVATARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_content_car_source, LAYOUT_VIEWHOMEC1CONTENTCARSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_content_pending_inspection, LAYOUT_VIEWHOMEC1CONTENTPENDINGINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_content_reserve_info, LAYOUT_VIEWHOMEC1CONTENTRESERVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_header_icon_action, LAYOUT_VIEWHOMEC1HEADERICONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_header_status, LAYOUT_VIEWHOMEC1HEADERSTATUS);
    // Stored like any other entry; the lookup itself does not know which overload will use the id,
    // and for this multi-root layout only the View[] overload has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_channel_tab_item, LAYOUT_VIEWHOMECHANNELTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_channel_tab_item2, LAYOUT_VIEWHOMECHANNELTABITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_feed_cdn_layout, LAYOUT_VIEWHOMEFEEDCDNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_feed_live_layout, LAYOUT_VIEWHOMEFEEDLIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_feed_tab_item, LAYOUT_VIEWHOMEFEEDTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_feed_tab_item2, LAYOUT_VIEWHOMEFEEDTABITEM2);
    // Single-root, unlike the next three puts, whose ids 122 to 124 are switched on only in the
    // View[] overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gold_mind_view, LAYOUT_VIEWHOMEGOLDMINDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gold_mind_view_default, LAYOUT_VIEWHOMEGOLDMINDVIEWDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gold_mind_view_expand, LAYOUT_VIEWHOMEGOLDMINDVIEWEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gold_mind_view_small, LAYOUT_VIEWHOMEGOLDMINDVIEWSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_grid_navigation, LAYOUT_VIEWHOMEGRIDNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_mid_banner, LAYOUT_VIEWHOMEMIDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_mind, LAYOUT_VIEWHOMEMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_order, LAYOUT_VIEWHOMEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_skeleton, LAYOUT_VIEWHOMESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_store_information, LAYOUT_VIEWHOMESTOREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_title_bar_layout, LAYOUT_VIEWHOMETITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tofu, LAYOUT_VIEWHOMETOFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tofu_more, LAYOUT_VIEWHOMETOFUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_feed_filter_holder, LAYOUT_VIEWITEMFEEDFILTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_levitation_ball_layout, LAYOUT_VIEWLEVITATIONBALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_active_car, LAYOUT_VIEWMARKETINGACTIVECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_active_title, LAYOUT_VIEWMARKETINGACTIVETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_survey_collect_layout, LAYOUT_VIEWSURVEYCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_layout, LAYOUT_VIEWTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar_search_layout, LAYOUT_VIEWTITLEBARSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_seed_live_layout, LAYOUT_VIEWVIDEOSEEDLIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_seed_live_old_layout, LAYOUT_VIEWVIDEOSEEDLIVEOLDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_seed_video_layout, LAYOUT_VIEWVIDEOSEEDVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_seeding_car, LAYOUT_VIEWVIDEOSEEDINGCAR);
    // Pairs the car orders layout with 145. Its position among the puts has no effect on the
    // sorted array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_c1_car_orders, LAYOUT_VIEWHOMEC1CARORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_page, LAYOUT_FRAGMENTFEEDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_assortment_page, LAYOUT_FRAGMENTFEEDASSORTMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_component, LAYOUT_FRAGMENTCHANNELCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_container_holder, LAYOUT_VIEWBANNERCONTAINERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_container_holder, LAYOUT_VIEWFEEDCONTAINERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_filter_holder, LAYOUT_VIEWFEEDFILTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_energy_brand_holder, LAYOUT_VIEWFEEDENERGYBRANDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_energy_brand_holder, LAYOUT_VIEWITEMENERGYBRANDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_energy_brand_module_holder, LAYOUT_VIEWITEMENERGYBRANDMODULEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notice_layout2, LAYOUT_VIEWNOTICELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tofu_page, LAYOUT_VIEWHOMETOFUPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tofu_car_item, LAYOUT_HOMETOFUCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tofu_tab_item, LAYOUT_VIEWHOMETOFUTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_channel_tab2, LAYOUT_VIEWHOMECHANNELTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_flutter, LAYOUT_FRAGMENTHOMEFLUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gold_pager, LAYOUT_VIEWHOMEGOLDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_marketing, LAYOUT_VIEWHOMEMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_marketing_and_video, LAYOUT_VIEWHOMEMARKETINGANDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_active_left, LAYOUT_VIEWMARKETINGACTIVELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_active_left_page, LAYOUT_VIEWMARKETINGACTIVELEFTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_active_right, LAYOUT_VIEWMARKETINGACTIVERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_marketing_banner_tag, LAYOUT_VIEWMARKETINGBANNERTAG);
    // The last put. After static initialization the array is only read, by the two getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_seeding, LAYOUT_VIEWVIDEOSEEDING);
  }

  /**
   * The single-root path: it resolves the layout id, checks the root tag and returns a new binding
   * object. Nothing is cached, so two calls with the same view build two bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not in this module. It is the only non-positive value the
    // array can return, since every stored value lies in 1 to 168.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table skip the tag check entirely and go straight to the null return, so
    // a foreign view's tag is never read here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the second switch as well, so both halves compare the
      // same object.
      final Object tag = view.getTag();
      // A null tag throws before any case is chosen, even for ids whose only case is in the View[]
      // overload. This plain RuntimeException sets the missing tag apart from a wrong tag, which
      // throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Matches ids 1 to 50 here. Everything else goes through default, so an id placed anywhere
      // in 1 to 168 only needs a case in one of the two switches.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // The same pattern is used in every case: the string literal is on the left of equals,
          // so a tag of another type or any other string does not match and the throw below runs.
          if ("layout/fragment_home_0".equals(tag)) {
            // The component and the view are passed on as given; this method does no null check on
            // the component.
            return new FragmentHomeBindingImpl(component, view);
          }
          // Passing R.layout.fragment_home with a view tagged layout/fragment_home_article_0 ends
          // here, and that tag appears in the message through string concatenation.
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEARTICLE: {
          // The suffix _0 is part of the exact string compared. A tag that differs only in its
          // suffix does not match and throws.
          if ("layout/fragment_home_article_0".equals(tag)) {
            return new FragmentHomeArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOMPLEX: {
          // On a match the case returns at once; on a mismatch it throws, so control never falls
          // through into the next case.
          if ("layout/fragment_home_complex_0".equals(tag)) {
            return new FragmentHomeComplexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_complex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFINANCE: {
          if ("layout/fragment_home_finance_0".equals(tag)) {
            return new FragmentHomeFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEH5: {
          // Trace: the lookup gives 5 for R.layout.fragment_home_h5, the tag must read
          // layout/fragment_home_h5_0, and a FragmentHomeH5BindingImpl comes back.
          if ("layout/fragment_home_h5_0".equals(tag)) {
            return new FragmentHomeH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEWCAR: {
          if ("layout/fragment_home_new_car_0".equals(tag)) {
            return new FragmentHomeNewCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEORDER: {
          if ("layout/fragment_home_order_0".equals(tag)) {
            return new FragmentHomeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESTRICTSHOP: {
          if ("layout/fragment_home_strict_shop_0".equals(tag)) {
            return new FragmentHomeStrictShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_strict_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEUSEDCAR: {
          if ("layout/fragment_home_used_car_0".equals(tag)) {
            return new FragmentHomeUsedCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_used_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          // Reached via 10. A view whose tag came from getLayoutId's table for this layout passes
          // this check, because both hold the same string.
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBEHAVIORCARLAYOUT: {
          if ("layout/home_behavior_car_layout_0".equals(tag)) {
            return new HomeBehaviorCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_behavior_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBULLETINBOARDLAYOUT: {
          if ("layout/home_bulletin_board_layout_0".equals(tag)) {
            return new HomeBulletinBoardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bulletin_board_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDPAGERLAYOUT: {
          if ("layout/home_d_pager_layout_0".equals(tag)) {
            return new HomeDPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_d_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDTABLIVEHEADITEM: {
          // Ids 14 to 17 each check their own full tag, so views from these related layouts cannot
          // be swapped between their cases.
          if ("layout/home_d_tab_live_head_item_0".equals(tag)) {
            return new HomeDTabLiveHeadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_d_tab_live_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDTABLIVEVIDEOITEM: {
          if ("layout/home_d_tab_live_video_item_0".equals(tag)) {
            return new HomeDTabLiveVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_d_tab_live_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDTABNETWORKERROR: {
          if ("layout/home_d_tab_network_error_0".equals(tag)) {
            return new HomeDTabNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_d_tab_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDTABNODATA: {
          if ("layout/home_d_tab_no_data_0".equals(tag)) {
            return new HomeDTabNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_d_tab_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTCARLAYOUT: {
          if ("layout/home_hot_car_layout_0".equals(tag)) {
            return new HomeHotCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEPLAYPRESTATEITEM: {
          if ("layout/home_live_play_pre_state_item_0".equals(tag)) {
            return new HomeLivePlayPreStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_play_pre_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEPLAYINGSTATEITEM: {
          if ("layout/home_live_playing_state_item_0".equals(tag)) {
            return new HomeLivePlayingStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_playing_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEREPLAYITEM: {
          if ("layout/home_live_replay_item_0".equals(tag)) {
            return new HomeLiveReplayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_replay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEVIDEOWATCHITEM: {
          if ("layout/home_live_video_watch_item_0".equals(tag)) {
            return new HomeLiveVideoWatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_video_watch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEVIDEOWATCHNEWSTYTLEITEM: {
          // The tag string keeps the stytle spelling of the layout name; changing one spelling
          // without the other makes every call for this layout throw.
          if ("layout/home_live_video_watch_new_stytle_item_0".equals(tag)) {
            return new HomeLiveVideoWatchNewStytleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_video_watch_new_stytle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECOMMENDDTABCARLAYOUT: {
          if ("layout/home_recommend_d_tab_car_layout_0".equals(tag)) {
            return new HomeRecommendDTabCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_d_tab_car_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERECOMMENDTABLIVELAYOUT: {
          if ("layout/home_recommend_tab_live_layout_0".equals(tag)) {
            return new HomeRecommendTabLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_tab_live_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEUSERCONTACTAUTHLAYOUT: {
          if ("layout/home_user_contact_auth_layout_0".equals(tag)) {
            return new HomeUserContactAuthLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_user_contact_auth_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOWATCHFOOTERITEM: {
          if ("layout/home_video_watch_footer_item_0".equals(tag)) {
            return new HomeVideoWatchFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_watch_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIDEOWATCHITEM: {
          if ("layout/home_video_watch_item_0".equals(tag)) {
            return new HomeVideoWatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_video_watch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGESEARCHTITLEBARLAYOUT: {
          // Unlike most of its neighbours, the tag starts with layout/homepage rather than
          // layout/home, matching the layout name exactly.
          if ("layout/homepage_search_title_bar_layout_0".equals(tag)) {
            return new HomepageSearchTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_search_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDCARGUESSLIKE: {
          if ("layout/item_d_card_car_guess_like_0".equals(tag)) {
            return new ItemDCardCarGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_car_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDCARSERIES: {
          if ("layout/item_d_card_car_series_0".equals(tag)) {
            return new ItemDCardCarSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_car_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDCARSERIESHOTRECOMMEND: {
          if ("layout/item_d_card_car_series_hot_recommend_0".equals(tag)) {
            return new ItemDCardCarSeriesHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_car_series_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDHOTRECOMMEND: {
          if ("layout/item_d_card_hot_recommend_0".equals(tag)) {
            return new ItemDCardHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDMONEY: {
          // A view tagged for a different layout of this module reaches the throw below, even
          // though that tag is valid for its own layout.
          if ("layout/item_d_card_money_0".equals(tag)) {
            return new ItemDCardMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDCARDSHOP: {
          if ("layout/item_d_card_shop_0".equals(tag)) {
            return new ItemDCardShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_card_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRECOMMENDCAR: {
          if ("layout/item_d_recommend_car_0".equals(tag)) {
            return new ItemDRecommendCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_d_recommend_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOTCAR: {
          if ("layout/item_home_hot_car_0".equals(tag)) {
            return new ItemHomeHotCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEORDERDESC: {
          if ("layout/item_home_order_desc_0".equals(tag)) {
            return new ItemHomeOrderDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_order_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEUSERBEHAVIORCAR: {
          if ("layout/item_home_user_behavior_car_0".equals(tag)) {
            return new ItemHomeUserBehaviorCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_user_behavior_car is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBAOMAIDIALOG: {
          // The binding class name follows the layout name; the case only ties the tag to the
          // constructor.
          if ("layout/layout_baomai_dialog_0".equals(tag)) {
            return new LayoutBaomaiDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_baomai_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROWHOTRECOMMEND: {
          if ("layout/layout_d_row_hot_recommend_0".equals(tag)) {
            return new LayoutDRowHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_d_row_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROWHOTSERIESRECOMMEND: {
          if ("layout/layout_d_row_hot_series_recommend_0".equals(tag)) {
            return new LayoutDRowHotSeriesRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_d_row_hot_series_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEADFORFINANCE: {
          if ("layout/layout_home_ad_for_finance_0".equals(tag)) {
            return new LayoutHomeAdForFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ad_for_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEADFORUSED: {
          if ("layout/layout_home_ad_for_used_0".equals(tag)) {
            return new LayoutHomeAdForUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ad_for_used is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEADLEFTFORSELLNEW: {
          if ("layout/layout_home_ad_left_for_sell_new_0".equals(tag)) {
            return new LayoutHomeAdLeftForSellNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ad_left_for_sell_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEADRIGHTFORSELLNEW: {
          if ("layout/layout_home_ad_right_for_sell_new_0".equals(tag)) {
            return new LayoutHomeAdRightForSellNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ad_right_for_sell_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBOTTOMINDICATOR: {
          if ("layout/layout_home_bottom_indicator_0".equals(tag)) {
            return new LayoutHomeBottomIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_bottom_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECARRECOMMEND: {
          if ("layout/layout_home_car_recommend_0".equals(tag)) {
            return new LayoutHomeCarRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_car_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHANNEL: {
          // Case 49. Its tag, layout/layout_home_channel_0, is a prefix-sharing neighbour of case
          // 50's tag, but equals needs the whole string, so each layout matches only its own
          // views.
          if ("layout/layout_home_channel_0".equals(tag)) {
            return new LayoutHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHANNELAD: {
          // The last explicit case in this switch; id 51, with a very similar layout name, is
          // handled in internalGetViewDataBinding1.
          if ("layout/layout_home_channel_ad_0".equals(tag)) {
            return new LayoutHomeChannelAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_channel_ad is invalid. Received: " + tag);
        }
        // Every id without a case above reaches this branch, including multi-root ids such as 115
        // and 168, whose null result comes back from the second method.
        default:
          // ids 51 and above are handled in a second lookup method
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when the lookup gave 0, that is for a resource id that was not put in the
    // static block.
    return null;
  }

  /**
   * Second half of the dispatch, reached only from the default branch with ids 51 to 168 and a
   * non-null tag. The tag rules are the same as in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds 110 cases: 51 to 113, 145 to 148, 114, 117, 118, 121 and 125 to 167. A matching case
    // returns and a mismatched tag throws, so the end of the method is reached only for ids
    // without a case here.
    switch(internalId) {
      case  LAYOUT_LAYOUTHOMECHANNELITEM: {
        // The tag arrives already checked for null by the caller, so only its value is compared
        // here.
        if ("layout/layout_home_channel_item_0".equals(tag)) {
          return new LayoutHomeChannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEFLOATBOTTOMB: {
        // Trace: R.layout.layout_home_float_bottom_b maps to 52, the first switch's default
        // forwards it, and this case returns a LayoutHomeFloatBottomBBindingImpl when the tag
        // reads layout/layout_home_float_bottom_b_0.
        if ("layout/layout_home_float_bottom_b_0".equals(tag)) {
          return new LayoutHomeFloatBottomBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_float_bottom_b is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMODULETITLE: {
        if ("layout/layout_home_module_title_0".equals(tag)) {
          return new LayoutHomeModuleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_module_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEWOWNERORDER: {
        if ("layout/layout_home_new_owner_order_0".equals(tag)) {
          return new LayoutHomeNewOwnerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_new_owner_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEOWNERORDER: {
        if ("layout/layout_home_owner_order_0".equals(tag)) {
          return new LayoutHomeOwnerOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_owner_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPAGEMODULE: {
        // A wrong tag here throws IllegalArgumentException from inside the helper; getDataBinder
        // does not catch it, so the caller sees it directly.
        if ("layout/layout_home_page_module_0".equals(tag)) {
          return new LayoutHomePageModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_page_module is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESCHOOLITEM: {
        if ("layout/layout_home_school_item_0".equals(tag)) {
          return new LayoutHomeSchoolItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_school_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESEARCHMIRROR: {
        if ("layout/layout_home_search_mirror_0".equals(tag)) {
          return new LayoutHomeSearchMirrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_search_mirror is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESELLINGORDER: {
        if ("layout/layout_home_selling_order_0".equals(tag)) {
          return new LayoutHomeSellingOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_selling_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETABINDICATORMID: {
        if ("layout/layout_home_tab_indicator_mid_0".equals(tag)) {
          return new LayoutHomeTabIndicatorMidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab_indicator_mid is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETEXTADFORUSED: {
        if ("layout/layout_home_text_ad_for_used_0".equals(tag)) {
          return new LayoutHomeTextAdForUsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_text_ad_for_used is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEUSEDCARITEM: {
        if ("layout/layout_home_used_car_item_0".equals(tag)) {
          // Each case constructs a new object, so repeated calls with the same view create
          // separate bindings.
          return new LayoutHomeUsedCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_used_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEVIDEOCAR: {
        if ("layout/layout_home_video_car_0".equals(tag)) {
          return new LayoutHomeVideoCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_video_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODULEHOMECARHOT: {
        if ("layout/layout_module_home_car_hot_0".equals(tag)) {
          return new LayoutModuleHomeCarHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_module_home_car_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODULEHOMECARNEW: {
        if ("layout/layout_module_home_car_new_0".equals(tag)) {
          return new LayoutModuleHomeCarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_module_home_car_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODULEHOMEFINANCE: {
        if ("layout/layout_module_home_finance_0".equals(tag)) {
          return new LayoutModuleHomeFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_module_home_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWHOMECARRECOMMEND: {
        if ("layout/layout_new_home_car_recommend_0".equals(tag)) {
          return new LayoutNewHomeCarRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_home_car_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERSCHEDULE: {
        if ("layout/layout_order_schedule_0".equals(tag)) {
          return new LayoutOrderScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDITEM: {
        if ("layout/layout_recommend_item_0".equals(tag)) {
          return new LayoutRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDTITLE: {
        if ("layout/layout_recommend_title_0".equals(tag)) {
          return new LayoutRecommendTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECOMMENDWINDOW: {
        if ("layout/layout_recommend_window_0".equals(tag)) {
          return new LayoutRecommendWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommend_window is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRELATECARVIEW: {
        if ("layout/layout_relate_car_view_0".equals(tag)) {
          return new LayoutRelateCarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_relate_car_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTFILTERBAR: {
        if ("layout/layout_video_list_filter_bar_0".equals(tag)) {
          return new LayoutVideoListFilterBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_filter_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLISTRECOMMENDTITLE: {
        if ("layout/layout_video_list_recommend_title_0".equals(tag)) {
          return new LayoutVideoListRecommendTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_list_recommend_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOLOOKTITLEBAR: {
        if ("layout/layout_video_look_title_bar_0".equals(tag)) {
          return new LayoutVideoLookTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_look_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATANIMATIONVIEWLAYOUT: {
        // Id 76. The error message names the layout as float_animation_view_layout, which helps
        // locate the view that carried the wrong tag.
        if ("layout/float_animation_view_layout_0".equals(tag)) {
          return new FloatAnimationViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_animation_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELEMPTY: {
        if ("layout/fragment_channel_empty_0".equals(tag)) {
          return new FragmentChannelEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELWEB: {
        if ("layout/fragment_channel_web_0".equals(tag)) {
          return new FragmentChannelWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECONTAINERSHELL: {
        if ("layout/fragment_home_container_shell_0".equals(tag)) {
          return new FragmentHomeContainerShellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_container_shell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGEERROR: {
        if ("layout/fragment_home_page_error_0".equals(tag)) {
          return new FragmentHomePageErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGEERROR2: {
        // The expected tag keeps the 2 before the _0 suffix, so it differs from case 80's tag only
        // in that character.
        if ("layout/fragment_home_page_error2_0".equals(tag)) {
          return new FragmentHomePageError2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page_error2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLOOKLIST: {
        if ("layout/fragment_video_look_list_0".equals(tag)) {
          return new FragmentVideoLookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_look_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEGOLDPAGERITEMLAYOUT: {
        if ("layout/home_gold_pager_item_layout_0".equals(tag)) {
          return new HomeGoldPagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_gold_pager_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEGOLDPAGERITEMLAYOUTPLUS: {
        if ("layout/home_gold_pager_item_layout_plus_0".equals(tag)) {
          return new HomeGoldPagerItemLayoutPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_gold_pager_item_layout_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSURVEYCOLLECT: {
        if ("layout/item_survey_collect_0".equals(tag)) {
          return new ItemSurveyCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_survey_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERORDERLAYOUT: {
        if ("layout/item_user_order_layout_0".equals(tag)) {
          return new ItemUserOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_order_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTUPMINDDIALOG: {
        // Returns a StartupMindDialogBindingImpl for views tagged layout/startup_mind_dialog_0;
        // any other tag throws.
        if ("layout/startup_mind_dialog_0".equals(tag)) {
          return new StartupMindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for startup_mind_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONCONTAINERHOLDER: {
        if ("layout/view_common_container_holder_0".equals(tag)) {
          return new ViewCommonContainerHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_container_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPERIENCEITEM: {
        if ("layout/view_experience_item_0".equals(tag)) {
          return new ViewExperienceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_experience_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPERIENCELAYOUT: {
        if ("layout/view_experience_layout_0".equals(tag)) {
          return new ViewExperienceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_experience_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDASSORTMENTEMPTYHOLDER: {
        if ("layout/view_feed_assortment_empty_holder_0".equals(tag)) {
          return new ViewFeedAssortmentEmptyHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_assortment_empty_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDCARITEM: {
        if ("layout/view_feed_car_item_0".equals(tag)) {
          return new ViewFeedCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDFOOTERHOLDER: {
        if ("layout/view_feed_footer_holder_0".equals(tag)) {
          return new ViewFeedFooterHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_footer_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDGIFVIDEOITEM: {
        if ("layout/view_feed_gif_video_item_0".equals(tag)) {
          return new ViewFeedGifVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_gif_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONALLCARITEM: {
        if ("layout/view_feed_operation_all_car_item_0".equals(tag)) {
          return new ViewFeedOperationAllCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_all_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONCARDLAYOUT: {
        if ("layout/view_feed_operation_card_layout_0".equals(tag)) {
          return new ViewFeedOperationCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDITEM: {
        // The four-car and two-car item and layout cases each compare a distinct full tag, so
        // similar names cannot cross-match.
        if ("layout/view_feed_operation_four_car_price_card_item_0".equals(tag)) {
          return new ViewFeedOperationFourCarPriceCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_four_car_price_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONFOURCARPRICECARDLAYOUT: {
        if ("layout/view_feed_operation_four_car_price_card_layout_0".equals(tag)) {
          return new ViewFeedOperationFourCarPriceCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_four_car_price_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONMULTICARITEM: {
        if ("layout/view_feed_operation_multi_car_item_0".equals(tag)) {
          return new ViewFeedOperationMultiCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_multi_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONMULTICARLAYOUT: {
        if ("layout/view_feed_operation_multi_car_layout_0".equals(tag)) {
          return new ViewFeedOperationMultiCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_multi_car_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONONECARCARDITEM: {
        if ("layout/view_feed_operation_one_car_card_item_0".equals(tag)) {
          return new ViewFeedOperationOneCarCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_one_car_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDITEM: {
        if ("layout/view_feed_operation_two_car_price_card_item_0".equals(tag)) {
          return new ViewFeedOperationTwoCarPriceCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_two_car_price_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDOPERATIONTWOCARPRICECARDLAYOUT: {
        if ("layout/view_feed_operation_two_car_price_card_layout_0".equals(tag)) {
          return new ViewFeedOperationTwoCarPriceCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_operation_two_car_price_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDSIMPLEIMAGE: {
        if ("layout/view_feed_simple_image_0".equals(tag)) {
          return new ViewFeedSimpleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_simple_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDSPLITHOLDER: {
        if ("layout/view_feed_split_holder_0".equals(tag)) {
          return new ViewFeedSplitHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_split_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINANCECARDLAYOUT: {
        if ("layout/view_finance_card_layout_0".equals(tag)) {
          return new ViewFinanceCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finance_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINANCETAGITEM: {
        if ("layout/view_finance_tag_item_0".equals(tag)) {
          return new ViewFinanceTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finance_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFINANCETAGITEM2: {
        // Expects layout/view_finance_tag_item2_0; a view tagged layout/view_finance_tag_item_0
        // throws here and is accepted only by case 107.
        if ("layout/view_finance_tag_item2_0".equals(tag)) {
          return new ViewFinanceTagItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_finance_tag_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEC1AVATARITEM: {
        if ("layout/view_home_c1_avatar_item_0".equals(tag)) {
          return new ViewHomeC1AvatarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_avatar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEC1CONTENTCARSOURCE: {
        if ("layout/view_home_c1_content_car_source_0".equals(tag)) {
          return new ViewHomeC1ContentCarSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_content_car_source is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEC1CONTENTPENDINGINSPECTION: {
        if ("layout/view_home_c1_content_pending_inspection_0".equals(tag)) {
          return new ViewHomeC1ContentPendingInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_content_pending_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEC1CONTENTRESERVEINFO: {
        if ("layout/view_home_c1_content_reserve_info_0".equals(tag)) {
          return new ViewHomeC1ContentReserveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_content_reserve_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEC1HEADERICONACTION: {
        if ("layout/view_home_c1_header_icon_action_0".equals(tag)) {
          return new ViewHomeC1HeaderIconActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_header_icon_action is invalid. Received: " + tag);
      }
      // The case for 145 follows directly after the one for 113; matching does not depend on case
      // position.
      case  LAYOUT_VIEWHOMEC1CARORDERS: {
        if ("layout/view_home_c1_car_orders_0".equals(tag)) {
          return new ViewHomeC1CarOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_car_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDPAGE: {
        if ("layout/fragment_feed_page_0".equals(tag)) {
          return new FragmentFeedPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDASSORTMENTPAGE: {
        if ("layout/fragment_feed_assortment_page_0".equals(tag)) {
          return new FragmentFeedAssortmentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_assortment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELCOMPONENT: {
        if ("layout/fragment_channel_component_0".equals(tag)) {
          return new FragmentChannelComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_component is invalid. Received: " + tag);
      }
      // Id 114 is placed after 148; ids 115 and 116 have no case here, because they are multi-root
      // layouts.
      case  LAYOUT_VIEWHOMEC1HEADERSTATUS: {
        if ("layout/view_home_c1_header_status_0".equals(tag)) {
          return new ViewHomeC1HeaderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_c1_header_status is invalid. Received: " + tag);
      }
      // Id 117 is single-root, so it has a case here, unlike its neighbours 116 and 119.
      case  LAYOUT_VIEWHOMEFEEDCDNLAYOUT: {
        if ("layout/view_home_feed_cdn_layout_0".equals(tag)) {
          return new ViewHomeFeedCdnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_feed_cdn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEFEEDLIVELAYOUT: {
        if ("layout/view_home_feed_live_layout_0".equals(tag)) {
          return new ViewHomeFeedLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_feed_live_layout is invalid. Received: " + tag);
      }
      // The only gold mind view id handled here; the default, expand and small variants, ids 122
      // to 124, have cases only in the View[] overload.
      case  LAYOUT_VIEWHOMEGOLDMINDVIEW: {
        if ("layout/view_home_gold_mind_view_0".equals(tag)) {
          return new ViewHomeGoldMindViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_gold_mind_view is invalid. Received: " + tag);
      }
      // Resumes the numeric run at 125, which continues through 144.
      case  LAYOUT_VIEWHOMEGRIDNAVIGATION: {
        if ("layout/view_home_grid_navigation_0".equals(tag)) {
          return new ViewHomeGridNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_grid_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMIDBANNER: {
        if ("layout/view_home_mid_banner_0".equals(tag)) {
          return new ViewHomeMidBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_mid_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMIND: {
        if ("layout/view_home_mind_0".equals(tag)) {
          return new ViewHomeMindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_mind is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEORDER: {
        if ("layout/view_home_order_0".equals(tag)) {
          return new ViewHomeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_order is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMESKELETON: {
        if ("layout/view_home_skeleton_0".equals(tag)) {
          return new ViewHomeSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMESTOREINFORMATION: {
        if ("layout/view_home_store_information_0".equals(tag)) {
          return new ViewHomeStoreInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_store_information is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETITLEBARLAYOUT: {
        if ("layout/view_home_title_bar_layout_0".equals(tag)) {
          return new ViewHomeTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_title_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETOFU: {
        if ("layout/view_home_tofu_0".equals(tag)) {
          return new ViewHomeTofuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tofu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETOFUMORE: {
        if ("layout/view_home_tofu_more_0".equals(tag)) {
          return new ViewHomeTofuMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tofu_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMFEEDFILTERHOLDER: {
        if ("layout/view_item_feed_filter_holder_0".equals(tag)) {
          return new ViewItemFeedFilterHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_feed_filter_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEVITATIONBALLLAYOUT: {
        if ("layout/view_levitation_ball_layout_0".equals(tag)) {
          return new ViewLevitationBallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_levitation_ball_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGACTIVECAR: {
        if ("layout/view_marketing_active_car_0".equals(tag)) {
          return new ViewMarketingActiveCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_active_car is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGACTIVETITLE: {
        if ("layout/view_marketing_active_title_0".equals(tag)) {
          return new ViewMarketingActiveTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_active_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSURVEYCOLLECTLAYOUT: {
        if ("layout/view_survey_collect_layout_0".equals(tag)) {
          return new ViewSurveyCollectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_survey_collect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEBARLAYOUT: {
        if ("layout/view_title_bar_layout_0".equals(tag)) {
          return new ViewTitleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEBARSEARCHLAYOUT: {
        if ("layout/view_title_bar_search_layout_0".equals(tag)) {
          return new ViewTitleBarSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_bar_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOSEEDLIVELAYOUT: {
        if ("layout/view_video_seed_live_layout_0".equals(tag)) {
          return new ViewVideoSeedLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_seed_live_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOSEEDLIVEOLDLAYOUT: {
        if ("layout/view_video_seed_live_old_layout_0".equals(tag)) {
          return new ViewVideoSeedLiveOldLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_seed_live_old_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOSEEDVIDEOLAYOUT: {
        if ("layout/view_video_seed_video_layout_0".equals(tag)) {
          return new ViewVideoSeedVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_seed_video_layout is invalid. Received: " + tag);
      }
      // The last case of the 125 to 144 run; 145 to 148 appear earlier in this switch.
      case  LAYOUT_VIEWVIDEOSEEDINGCAR: {
        if ("layout/view_video_seeding_car_0".equals(tag)) {
          return new ViewVideoSeedingCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_seeding_car is invalid. Received: " + tag);
      }
      // Starts the run 149 to 167, whose cases appear in numeric order down to the end of the
      // switch.
      case  LAYOUT_VIEWBANNERCONTAINERHOLDER: {
        if ("layout/view_banner_container_holder_0".equals(tag)) {
          return new ViewBannerContainerHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner_container_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDCONTAINERHOLDER: {
        if ("layout/view_feed_container_holder_0".equals(tag)) {
          return new ViewFeedContainerHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_container_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDFILTERHOLDER: {
        if ("layout/view_feed_filter_holder_0".equals(tag)) {
          return new ViewFeedFilterHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_filter_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDENERGYBRANDHOLDER: {
        if ("layout/view_feed_energy_brand_holder_0".equals(tag)) {
          return new ViewFeedEnergyBrandHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_feed_energy_brand_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMENERGYBRANDHOLDER: {
        if ("layout/view_item_energy_brand_holder_0".equals(tag)) {
          return new ViewItemEnergyBrandHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_energy_brand_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMENERGYBRANDMODULEHOLDER: {
        if ("layout/view_item_energy_brand_module_holder_0".equals(tag)) {
          return new ViewItemEnergyBrandModuleHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_energy_brand_module_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTICELAYOUT2: {
        // Expects layout/view_notice_layout2_0, with the 2 from the layout name placed before the
        // variant suffix.
        if ("layout/view_notice_layout2_0".equals(tag)) {
          return new ViewNoticeLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notice_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETOFUPAGE: {
        if ("layout/view_home_tofu_page_0".equals(tag)) {
          return new ViewHomeTofuPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tofu_page is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOFUCARITEM: {
        if ("layout/home_tofu_car_item_0".equals(tag)) {
          return new HomeTofuCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tofu_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMETOFUTABITEM: {
        if ("layout/view_home_tofu_tab_item_0".equals(tag)) {
          return new ViewHomeTofuTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_tofu_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMECHANNELTAB2: {
        if ("layout/view_home_channel_tab2_0".equals(tag)) {
          return new ViewHomeChannelTab2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_channel_tab2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFLUTTER: {
        // Handled like the other single-root layouts: a tag check, then a new binding built on the
        // given view.
        if ("layout/fragment_home_flutter_0".equals(tag)) {
          return new FragmentHomeFlutterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_flutter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEGOLDPAGER: {
        if ("layout/view_home_gold_pager_0".equals(tag)) {
          return new ViewHomeGoldPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_gold_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMARKETING: {
        if ("layout/view_home_marketing_0".equals(tag)) {
          return new ViewHomeMarketingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_marketing is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMARKETINGANDVIDEO: {
        if ("layout/view_home_marketing_and_video_0".equals(tag)) {
          return new ViewHomeMarketingAndVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_marketing_and_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGACTIVELEFT: {
        if ("layout/view_marketing_active_left_0".equals(tag)) {
          return new ViewMarketingActiveLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_active_left is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGACTIVELEFTPAGE: {
        if ("layout/view_marketing_active_left_page_0".equals(tag)) {
          return new ViewMarketingActiveLeftPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_active_left_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGACTIVERIGHT: {
        if ("layout/view_marketing_active_right_0".equals(tag)) {
          return new ViewMarketingActiveRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_active_right is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETINGBANNERTAG: {
        // Case 167, the last one here. Id 168 has no case in this switch and is handled only by
        // the View[] overload.
        if ("layout/view_marketing_banner_tag_0".equals(tag)) {
          return new ViewMarketingBannerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_marketing_banner_tag is invalid. Received: " + tag);
      }
  }
  // With the current tables only the eight multi-root ids 115, 116, 119, 120, 122, 123, 124 and
  // 168 reach this return. getDataBinder passes that null straight back to its caller.
  return null;
}

  /**
   * Variant for layouts with several root views. When views is null or empty it returns null
   * without touching the lookup. Otherwise the tag is read only from views[0], and a missing tag
   * throws. Only the merge layouts have cases here; any other layoutId of this module returns null
   * once a tag is present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal mapping as the single-View overload. Single-root ids
    // resolve here too but have no case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array itself was checked above, so a null views[0] throws NullPointerException at
      // this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-View overload, a missing tag throws RuntimeException before the id is
        // tested, even for a single-root layout that would otherwise get null.
        throw new RuntimeException("view must have a tag");
      }
      // Eight cases, all of them multi-root layouts. Any other id in this module falls through the
      // switch to the final null.
      switch(localizedLayoutId) {
      case  LAYOUT_VIEWHOMECHANNELTABITEM: {
        if ("layout/view_home_channel_tab_item_0".equals(tag)) {
          // The whole array goes to the constructor, not just views[0], so every root is available
          // to the binding.
          return new ViewHomeChannelTabItemBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_channel_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMECHANNELTABITEM2: {
        if ("layout/view_home_channel_tab_item2_0".equals(tag)) {
          // Trace: R.layout.view_home_channel_tab_item2 maps to 116, views[0] must carry
          // layout/view_home_channel_tab_item2_0, and on a match a ViewHomeChannelTab2-style item
          // binding is built from all the roots.
          return new ViewHomeChannelTabItem2BindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_channel_tab_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEFEEDTABITEM: {
        if ("layout/view_home_feed_tab_item_0".equals(tag)) {
          return new ViewHomeFeedTabItemBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_feed_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEFEEDTABITEM2: {
        if ("layout/view_home_feed_tab_item2_0".equals(tag)) {
          return new ViewHomeFeedTabItem2BindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_feed_tab_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEGOLDMINDVIEWDEFAULT: {
        if ("layout/view_home_gold_mind_view_default_0".equals(tag)) {
          // Id 122. Its tag layout/view_home_gold_mind_view_default_0 differs from id 121's tag,
          // so a single-root gold mind view cannot be bound here.
          return new ViewHomeGoldMindViewDefaultBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_gold_mind_view_default is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEGOLDMINDVIEWEXPAND: {
        if ("layout/view_home_gold_mind_view_expand_0".equals(tag)) {
          return new ViewHomeGoldMindViewExpandBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_gold_mind_view_expand is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEGOLDMINDVIEWSMALL: {
        if ("layout/view_home_gold_mind_view_small_0".equals(tag)) {
          return new ViewHomeGoldMindViewSmallBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_home_gold_mind_view_small is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOSEEDING: {
        if ("layout/view_video_seeding_0".equals(tag)) {
          // Id 168, the only multi-root case numbered above 124.
          return new ViewVideoSeedingBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for view_video_seeding is invalid. Received: " + tag);
      }
      }
    }
    // Reached for a resource id of another module, and for a single-root id of this module once
    // views[0] carried a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. It returns 0 when nothing matches, the
   * same value getDataBinder reads as "not in this module".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that holder class is not
    // loaded by such calls.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" yields R.layout.fragment_home, and an unknown string such
    // as "layout/other_0" yields null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first, so tmpVal is unboxed to int only when an entry was found;
    // otherwise 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name by reading InnerBrLookup. The first call also loads
   * that holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 116 give null. For
    // example, 46 gives "title" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper objects on every call; nothing is stored between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The data binding library's base adapter mapper is added first; the list keeps the order of
    // the adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining seven mappers come from other packages of the program; each is created with
    // its no-argument constructor.
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: its static block runs on the first read of sKeys, which happens in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 116 are filled below, so the initial capacity leaves room for every entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(118);

    static {
      // Id 0 is the data binding library's _all id, the name used when every property is meant.
      sKeys.put(0, "_all");
      // Each put pairs an int property id with its name. Ids are consecutive from 0, and a later
      // put with the same key would replace the earlier name.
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
      // Id 25 maps to "observableModel"; the names are returned exactly as stored, with no case
      // change.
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
      // Ids 45 and 50 hold separate names that share a suffix; lookup is by exact key only.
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
      // Names such as "desc1" and "desc2" at 62 and 64 are separate entries with separate ids.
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
      sKeys.put(76, "isAllowDel");
      sKeys.put(77, "isShowOwnerOrder");
      sKeys.put(78, "firstArticle");
      sKeys.put(79, "channel");
      sKeys.put(80, "isCarFestival");
      sKeys.put(81, "isPermited");
      sKeys.put(82, "des");
      sKeys.put(83, "strict");
      sKeys.put(84, "isShowUserBehavior");
      // The name at 85 is stored as "vModel", with this casing.
      sKeys.put(85, "vModel");
      sKeys.put(86, "buttonText");
      sKeys.put(87, "strictModel");
      sKeys.put(88, "recText");
      sKeys.put(89, "module");
      sKeys.put(90, "count");
      sKeys.put(91, "hasInterval");
      sKeys.put(92, "isShowOrder");
      sKeys.put(93, "floatWindow");
      sKeys.put(94, "rankText");
      sKeys.put(95, "isShowSchedule");
      sKeys.put(96, "tagText");
      sKeys.put(97, "secondArticle");
      sKeys.put(98, "search");
      sKeys.put(99, "playState");
      sKeys.put(100, "isShowSearchRecommend");
      sKeys.put(101, "tabSelected");
      sKeys.put(102, "cellItem");
      sKeys.put(103, "toptionModel");
      sKeys.put(104, "moptionModel");
      sKeys.put(105, "fromHome");
      sKeys.put(106, "moduleTitle");
      sKeys.put(107, "doorToDoorServiceModel");
      sKeys.put(108, "cardTag");
      sKeys.put(109, "url");
      sKeys.put(110, "searchTitleBar");
      sKeys.put(111, "fragment");
      sKeys.put(112, "authModel");
      sKeys.put(113, "mChannel");
      sKeys.put(114, "isSingle");
      sKeys.put(115, "isShowContent");
      // The highest key, 116. convertBrIdToString(117) returns null because nothing was put for
      // it.
      sKeys.put(116, "isShowNewSearchRecommend");
    }
  }

  /**
   * A holder class, so the tag map is built lazily on the first getLayoutId call. It holds one
   * entry for each layout in INTERNAL_LAYOUT_ID_LOOKUP, 168 in all.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, values are R.layout ids. The capacity 168 equals the number of
     * entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Tags take the form layout/ plus the layout name plus _0, exactly the strings the switch
      // cases compare against.
      sKeys.put("layout/fragment_home_0", com.cylavik.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_article_0", com.cylavik.home.R.layout.fragment_home_article);
      sKeys.put("layout/fragment_home_complex_0", com.cylavik.home.R.layout.fragment_home_complex);
      sKeys.put("layout/fragment_home_finance_0", com.cylavik.home.R.layout.fragment_home_finance);
      sKeys.put("layout/fragment_home_h5_0", com.cylavik.home.R.layout.fragment_home_h5);
      sKeys.put("layout/fragment_home_new_car_0", com.cylavik.home.R.layout.fragment_home_new_car);
      sKeys.put("layout/fragment_home_order_0", com.cylavik.home.R.layout.fragment_home_order);
      sKeys.put("layout/fragment_home_strict_shop_0", com.cylavik.home.R.layout.fragment_home_strict_shop);
      sKeys.put("layout/fragment_home_used_car_0", com.cylavik.home.R.layout.fragment_home_used_car);
      sKeys.put("layout/fragment_new_home_0", com.cylavik.home.R.layout.fragment_new_home);
      sKeys.put("layout/home_behavior_car_layout_0", com.cylavik.home.R.layout.home_behavior_car_layout);
      sKeys.put("layout/home_bulletin_board_layout_0", com.cylavik.home.R.layout.home_bulletin_board_layout);
      sKeys.put("layout/home_d_pager_layout_0", com.cylavik.home.R.layout.home_d_pager_layout);
      sKeys.put("layout/home_d_tab_live_head_item_0", com.cylavik.home.R.layout.home_d_tab_live_head_item);
      sKeys.put("layout/home_d_tab_live_video_item_0", com.cylavik.home.R.layout.home_d_tab_live_video_item);
      sKeys.put("layout/home_d_tab_network_error_0", com.cylavik.home.R.layout.home_d_tab_network_error);
      sKeys.put("layout/home_d_tab_no_data_0", com.cylavik.home.R.layout.home_d_tab_no_data);
      sKeys.put("layout/home_hot_car_layout_0", com.cylavik.home.R.layout.home_hot_car_layout);
      sKeys.put("layout/home_live_play_pre_state_item_0", com.cylavik.home.R.layout.home_live_play_pre_state_item);
      sKeys.put("layout/home_live_playing_state_item_0", com.cylavik.home.R.layout.home_live_playing_state_item);
      sKeys.put("layout/home_live_replay_item_0", com.cylavik.home.R.layout.home_live_replay_item);
      sKeys.put("layout/home_live_video_watch_item_0", com.cylavik.home.R.layout.home_live_video_watch_item);
      // Keeps the stytle spelling so that the tag matches the string compared in case 23.
      sKeys.put("layout/home_live_video_watch_new_stytle_item_0", com.cylavik.home.R.layout.home_live_video_watch_new_stytle_item);
      sKeys.put("layout/home_recommend_d_tab_car_layout_0", com.cylavik.home.R.layout.home_recommend_d_tab_car_layout);
      sKeys.put("layout/home_recommend_tab_live_layout_0", com.cylavik.home.R.layout.home_recommend_tab_live_layout);
      sKeys.put("layout/home_user_contact_auth_layout_0", com.cylavik.home.R.layout.home_user_contact_auth_layout);
      sKeys.put("layout/home_video_watch_footer_item_0", com.cylavik.home.R.layout.home_video_watch_footer_item);
      sKeys.put("layout/home_video_watch_item_0", com.cylavik.home.R.layout.home_video_watch_item);
      // Starts with layout/homepage, matching both the layout name and the tag expected by case
      // 29.
      sKeys.put("layout/homepage_search_title_bar_layout_0", com.cylavik.home.R.layout.homepage_search_title_bar_layout);
      sKeys.put("layout/item_d_card_car_guess_like_0", com.cylavik.home.R.layout.item_d_card_car_guess_like);
      sKeys.put("layout/item_d_card_car_series_0", com.cylavik.home.R.layout.item_d_card_car_series);
      sKeys.put("layout/item_d_card_car_series_hot_recommend_0", com.cylavik.home.R.layout.item_d_card_car_series_hot_recommend);
      sKeys.put("layout/item_d_card_hot_recommend_0", com.cylavik.home.R.layout.item_d_card_hot_recommend);
      sKeys.put("layout/item_d_card_money_0", com.cylavik.home.R.layout.item_d_card_money);
      sKeys.put("layout/item_d_card_shop_0", com.cylavik.home.R.layout.item_d_card_shop);
      sKeys.put("layout/item_d_recommend_car_0", com.cylavik.home.R.layout.item_d_recommend_car);
      sKeys.put("layout/item_home_hot_car_0", com.cylavik.home.R.layout.item_home_hot_car);
      sKeys.put("layout/item_home_order_desc_0", com.cylavik.home.R.layout.item_home_order_desc);
      sKeys.put("layout/item_home_user_behavior_car_0", com.cylavik.home.R.layout.item_home_user_behavior_car);
      sKeys.put("layout/layout_baomai_dialog_0", com.cylavik.home.R.layout.layout_baomai_dialog);
      sKeys.put("layout/layout_d_row_hot_recommend_0", com.cylavik.home.R.layout.layout_d_row_hot_recommend);
      sKeys.put("layout/layout_d_row_hot_series_recommend_0", com.cylavik.home.R.layout.layout_d_row_hot_series_recommend);
      sKeys.put("layout/layout_home_ad_for_finance_0", com.cylavik.home.R.layout.layout_home_ad_for_finance);
      sKeys.put("layout/layout_home_ad_for_used_0", com.cylavik.home.R.layout.layout_home_ad_for_used);
      sKeys.put("layout/layout_home_ad_left_for_sell_new_0", com.cylavik.home.R.layout.layout_home_ad_left_for_sell_new);
      sKeys.put("layout/layout_home_ad_right_for_sell_new_0", com.cylavik.home.R.layout.layout_home_ad_right_for_sell_new);
      sKeys.put("layout/layout_home_bottom_indicator_0", com.cylavik.home.R.layout.layout_home_bottom_indicator);
      sKeys.put("layout/layout_home_car_recommend_0", com.cylavik.home.R.layout.layout_home_car_recommend);
      sKeys.put("layout/layout_home_channel_0", com.cylavik.home.R.layout.layout_home_channel);
      sKeys.put("layout/layout_home_channel_ad_0", com.cylavik.home.R.layout.layout_home_channel_ad);
      // Maps to the layout whose internal id is 51; getLayoutId returns the resource id, and
      // getDataBinder converts it again through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_home_channel_item_0", com.cylavik.home.R.layout.layout_home_channel_item);
      sKeys.put("layout/layout_home_float_bottom_b_0", com.cylavik.home.R.layout.layout_home_float_bottom_b);
      sKeys.put("layout/layout_home_module_title_0", com.cylavik.home.R.layout.layout_home_module_title);
      sKeys.put("layout/layout_home_new_owner_order_0", com.cylavik.home.R.layout.layout_home_new_owner_order);
      sKeys.put("layout/layout_home_owner_order_0", com.cylavik.home.R.layout.layout_home_owner_order);
      sKeys.put("layout/layout_home_page_module_0", com.cylavik.home.R.layout.layout_home_page_module);
      sKeys.put("layout/layout_home_school_item_0", com.cylavik.home.R.layout.layout_home_school_item);
      sKeys.put("layout/layout_home_search_mirror_0", com.cylavik.home.R.layout.layout_home_search_mirror);
      sKeys.put("layout/layout_home_selling_order_0", com.cylavik.home.R.layout.layout_home_selling_order);
      sKeys.put("layout/layout_home_tab_indicator_mid_0", com.cylavik.home.R.layout.layout_home_tab_indicator_mid);
      sKeys.put("layout/layout_home_text_ad_for_used_0", com.cylavik.home.R.layout.layout_home_text_ad_for_used);
      sKeys.put("layout/layout_home_used_car_item_0", com.cylavik.home.R.layout.layout_home_used_car_item);
      sKeys.put("layout/layout_home_video_car_0", com.cylavik.home.R.layout.layout_home_video_car);
      sKeys.put("layout/layout_module_home_car_hot_0", com.cylavik.home.R.layout.layout_module_home_car_hot);
      sKeys.put("layout/layout_module_home_car_new_0", com.cylavik.home.R.layout.layout_module_home_car_new);
      sKeys.put("layout/layout_module_home_finance_0", com.cylavik.home.R.layout.layout_module_home_finance);
      sKeys.put("layout/layout_new_home_car_recommend_0", com.cylavik.home.R.layout.layout_new_home_car_recommend);
      sKeys.put("layout/layout_order_schedule_0", com.cylavik.home.R.layout.layout_order_schedule);
      sKeys.put("layout/layout_recommend_item_0", com.cylavik.home.R.layout.layout_recommend_item);
      sKeys.put("layout/layout_recommend_title_0", com.cylavik.home.R.layout.layout_recommend_title);
      sKeys.put("layout/layout_recommend_window_0", com.cylavik.home.R.layout.layout_recommend_window);
      sKeys.put("layout/layout_relate_car_view_0", com.cylavik.home.R.layout.layout_relate_car_view);
      sKeys.put("layout/layout_video_list_filter_bar_0", com.cylavik.home.R.layout.layout_video_list_filter_bar);
      sKeys.put("layout/layout_video_list_recommend_title_0", com.cylavik.home.R.layout.layout_video_list_recommend_title);
      sKeys.put("layout/layout_video_look_title_bar_0", com.cylavik.home.R.layout.layout_video_look_title_bar);
      sKeys.put("layout/float_animation_view_layout_0", com.cylavik.home.R.layout.float_animation_view_layout);
      sKeys.put("layout/fragment_channel_empty_0", com.cylavik.home.R.layout.fragment_channel_empty);
      sKeys.put("layout/fragment_channel_web_0", com.cylavik.home.R.layout.fragment_channel_web);
      sKeys.put("layout/fragment_home_container_shell_0", com.cylavik.home.R.layout.fragment_home_container_shell);
      sKeys.put("layout/fragment_home_page_error_0", com.cylavik.home.R.layout.fragment_home_page_error);
      sKeys.put("layout/fragment_home_page_error2_0", com.cylavik.home.R.layout.fragment_home_page_error2);
      sKeys.put("layout/fragment_video_look_list_0", com.cylavik.home.R.layout.fragment_video_look_list);
      sKeys.put("layout/home_gold_pager_item_layout_0", com.cylavik.home.R.layout.home_gold_pager_item_layout);
      sKeys.put("layout/home_gold_pager_item_layout_plus_0", com.cylavik.home.R.layout.home_gold_pager_item_layout_plus);
      sKeys.put("layout/item_survey_collect_0", com.cylavik.home.R.layout.item_survey_collect);
      sKeys.put("layout/item_user_order_layout_0", com.cylavik.home.R.layout.item_user_order_layout);
      sKeys.put("layout/startup_mind_dialog_0", com.cylavik.home.R.layout.startup_mind_dialog);
      sKeys.put("layout/view_common_container_holder_0", com.cylavik.home.R.layout.view_common_container_holder);
      sKeys.put("layout/view_experience_item_0", com.cylavik.home.R.layout.view_experience_item);
      sKeys.put("layout/view_experience_layout_0", com.cylavik.home.R.layout.view_experience_layout);
      sKeys.put("layout/view_feed_assortment_empty_holder_0", com.cylavik.home.R.layout.view_feed_assortment_empty_holder);
      sKeys.put("layout/view_feed_car_item_0", com.cylavik.home.R.layout.view_feed_car_item);
      sKeys.put("layout/view_feed_footer_holder_0", com.cylavik.home.R.layout.view_feed_footer_holder);
      sKeys.put("layout/view_feed_gif_video_item_0", com.cylavik.home.R.layout.view_feed_gif_video_item);
      sKeys.put("layout/view_feed_operation_all_car_item_0", com.cylavik.home.R.layout.view_feed_operation_all_car_item);
      sKeys.put("layout/view_feed_operation_card_layout_0", com.cylavik.home.R.layout.view_feed_operation_card_layout);
      sKeys.put("layout/view_feed_operation_four_car_price_card_item_0", com.cylavik.home.R.layout.view_feed_operation_four_car_price_card_item);
      sKeys.put("layout/view_feed_operation_four_car_price_card_layout_0", com.cylavik.home.R.layout.view_feed_operation_four_car_price_card_layout);
      sKeys.put("layout/view_feed_operation_multi_car_item_0", com.cylavik.home.R.layout.view_feed_operation_multi_car_item);
      sKeys.put("layout/view_feed_operation_multi_car_layout_0", com.cylavik.home.R.layout.view_feed_operation_multi_car_layout);
      sKeys.put("layout/view_feed_operation_one_car_card_item_0", com.cylavik.home.R.layout.view_feed_operation_one_car_card_item);
      sKeys.put("layout/view_feed_operation_two_car_price_card_item_0", com.cylavik.home.R.layout.view_feed_operation_two_car_price_card_item);
      sKeys.put("layout/view_feed_operation_two_car_price_card_layout_0", com.cylavik.home.R.layout.view_feed_operation_two_car_price_card_layout);
      sKeys.put("layout/view_feed_simple_image_0", com.cylavik.home.R.layout.view_feed_simple_image);
      sKeys.put("layout/view_feed_split_holder_0", com.cylavik.home.R.layout.view_feed_split_holder);
      sKeys.put("layout/view_finance_card_layout_0", com.cylavik.home.R.layout.view_finance_card_layout);
      sKeys.put("layout/view_finance_tag_item_0", com.cylavik.home.R.layout.view_finance_tag_item);
      sKeys.put("layout/view_finance_tag_item2_0", com.cylavik.home.R.layout.view_finance_tag_item2);
      sKeys.put("layout/view_home_c1_avatar_item_0", com.cylavik.home.R.layout.view_home_c1_avatar_item);
      sKeys.put("layout/view_home_c1_content_car_source_0", com.cylavik.home.R.layout.view_home_c1_content_car_source);
      sKeys.put("layout/view_home_c1_content_pending_inspection_0", com.cylavik.home.R.layout.view_home_c1_content_pending_inspection);
      sKeys.put("layout/view_home_c1_content_reserve_info_0", com.cylavik.home.R.layout.view_home_c1_content_reserve_info);
      sKeys.put("layout/view_home_c1_header_icon_action_0", com.cylavik.home.R.layout.view_home_c1_header_icon_action);
      sKeys.put("layout/view_home_c1_header_status_0", com.cylavik.home.R.layout.view_home_c1_header_status);
      // A multi-root layout's tag resolves here like any other; which getDataBinder overload can
      // bind it is decided only by the switches.
      sKeys.put("layout/view_home_channel_tab_item_0", com.cylavik.home.R.layout.view_home_channel_tab_item);
      sKeys.put("layout/view_home_channel_tab_item2_0", com.cylavik.home.R.layout.view_home_channel_tab_item2);
      sKeys.put("layout/view_home_feed_cdn_layout_0", com.cylavik.home.R.layout.view_home_feed_cdn_layout);
      sKeys.put("layout/view_home_feed_live_layout_0", com.cylavik.home.R.layout.view_home_feed_live_layout);
      sKeys.put("layout/view_home_feed_tab_item_0", com.cylavik.home.R.layout.view_home_feed_tab_item);
      sKeys.put("layout/view_home_feed_tab_item2_0", com.cylavik.home.R.layout.view_home_feed_tab_item2);
      sKeys.put("layout/view_home_gold_mind_view_0", com.cylavik.home.R.layout.view_home_gold_mind_view);
      // The default, expand and small gold mind view tags all resolve, although only the View[]
      // overload can bind those layouts.
      sKeys.put("layout/view_home_gold_mind_view_default_0", com.cylavik.home.R.layout.view_home_gold_mind_view_default);
      sKeys.put("layout/view_home_gold_mind_view_expand_0", com.cylavik.home.R.layout.view_home_gold_mind_view_expand);
      sKeys.put("layout/view_home_gold_mind_view_small_0", com.cylavik.home.R.layout.view_home_gold_mind_view_small);
      sKeys.put("layout/view_home_grid_navigation_0", com.cylavik.home.R.layout.view_home_grid_navigation);
      sKeys.put("layout/view_home_mid_banner_0", com.cylavik.home.R.layout.view_home_mid_banner);
      sKeys.put("layout/view_home_mind_0", com.cylavik.home.R.layout.view_home_mind);
      sKeys.put("layout/view_home_order_0", com.cylavik.home.R.layout.view_home_order);
      sKeys.put("layout/view_home_skeleton_0", com.cylavik.home.R.layout.view_home_skeleton);
      sKeys.put("layout/view_home_store_information_0", com.cylavik.home.R.layout.view_home_store_information);
      sKeys.put("layout/view_home_title_bar_layout_0", com.cylavik.home.R.layout.view_home_title_bar_layout);
      sKeys.put("layout/view_home_tofu_0", com.cylavik.home.R.layout.view_home_tofu);
      sKeys.put("layout/view_home_tofu_more_0", com.cylavik.home.R.layout.view_home_tofu_more);
      sKeys.put("layout/view_item_feed_filter_holder_0", com.cylavik.home.R.layout.view_item_feed_filter_holder);
      sKeys.put("layout/view_levitation_ball_layout_0", com.cylavik.home.R.layout.view_levitation_ball_layout);
      sKeys.put("layout/view_marketing_active_car_0", com.cylavik.home.R.layout.view_marketing_active_car);
      sKeys.put("layout/view_marketing_active_title_0", com.cylavik.home.R.layout.view_marketing_active_title);
      sKeys.put("layout/view_survey_collect_layout_0", com.cylavik.home.R.layout.view_survey_collect_layout);
      sKeys.put("layout/view_title_bar_layout_0", com.cylavik.home.R.layout.view_title_bar_layout);
      sKeys.put("layout/view_title_bar_search_layout_0", com.cylavik.home.R.layout.view_title_bar_search_layout);
      sKeys.put("layout/view_video_seed_live_layout_0", com.cylavik.home.R.layout.view_video_seed_live_layout);
      sKeys.put("layout/view_video_seed_live_old_layout_0", com.cylavik.home.R.layout.view_video_seed_live_old_layout);
      sKeys.put("layout/view_video_seed_video_layout_0", com.cylavik.home.R.layout.view_video_seed_video_layout);
      sKeys.put("layout/view_video_seeding_car_0", com.cylavik.home.R.layout.view_video_seeding_car);
      // Listed after 144's entry, matching the put order in the static block; HashMap lookup
      // ignores insertion order.
      sKeys.put("layout/view_home_c1_car_orders_0", com.cylavik.home.R.layout.view_home_c1_car_orders);
      sKeys.put("layout/fragment_feed_page_0", com.cylavik.home.R.layout.fragment_feed_page);
      sKeys.put("layout/fragment_feed_assortment_page_0", com.cylavik.home.R.layout.fragment_feed_assortment_page);
      sKeys.put("layout/fragment_channel_component_0", com.cylavik.home.R.layout.fragment_channel_component);
      sKeys.put("layout/view_banner_container_holder_0", com.cylavik.home.R.layout.view_banner_container_holder);
      sKeys.put("layout/view_feed_container_holder_0", com.cylavik.home.R.layout.view_feed_container_holder);
      sKeys.put("layout/view_feed_filter_holder_0", com.cylavik.home.R.layout.view_feed_filter_holder);
      sKeys.put("layout/view_feed_energy_brand_holder_0", com.cylavik.home.R.layout.view_feed_energy_brand_holder);
      sKeys.put("layout/view_item_energy_brand_holder_0", com.cylavik.home.R.layout.view_item_energy_brand_holder);
      sKeys.put("layout/view_item_energy_brand_module_holder_0", com.cylavik.home.R.layout.view_item_energy_brand_module_holder);
      sKeys.put("layout/view_notice_layout2_0", com.cylavik.home.R.layout.view_notice_layout2);
      sKeys.put("layout/view_home_tofu_page_0", com.cylavik.home.R.layout.view_home_tofu_page);
      sKeys.put("layout/home_tofu_car_item_0", com.cylavik.home.R.layout.home_tofu_car_item);
      sKeys.put("layout/view_home_tofu_tab_item_0", com.cylavik.home.R.layout.view_home_tofu_tab_item);
      sKeys.put("layout/view_home_channel_tab2_0", com.cylavik.home.R.layout.view_home_channel_tab2);
      sKeys.put("layout/fragment_home_flutter_0", com.cylavik.home.R.layout.fragment_home_flutter);
      sKeys.put("layout/view_home_gold_pager_0", com.cylavik.home.R.layout.view_home_gold_pager);
      sKeys.put("layout/view_home_marketing_0", com.cylavik.home.R.layout.view_home_marketing);
      sKeys.put("layout/view_home_marketing_and_video_0", com.cylavik.home.R.layout.view_home_marketing_and_video);
      sKeys.put("layout/view_marketing_active_left_0", com.cylavik.home.R.layout.view_marketing_active_left);
      sKeys.put("layout/view_marketing_active_left_page_0", com.cylavik.home.R.layout.view_marketing_active_left_page);
      sKeys.put("layout/view_marketing_active_right_0", com.cylavik.home.R.layout.view_marketing_active_right);
      sKeys.put("layout/view_marketing_banner_tag_0", com.cylavik.home.R.layout.view_marketing_banner_tag);
      // The last entry. Static initialization of this holder ends here, and afterwards getLayoutId
      // only reads the map.
      sKeys.put("layout/view_video_seeding_0", com.cylavik.home.R.layout.view_video_seeding);
    }
  }
}
