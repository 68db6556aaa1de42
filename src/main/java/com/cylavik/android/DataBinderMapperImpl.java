/*
 * Data binding mapper for this module. It has no layouts of its own, so its binder lookups return
 * null and every tag maps to layout id 0. It lists the mappers of the other modules and libraries
 * so the binding runtime can consult them. It also owns a table that turns binding-variable ids
 * into their names. Both lookup tables live in nested holder classes, so each is built on its
 * first use rather than when this class loads.
 */
package com.cylavik.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, whose abstract lookups are all answered below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root views must carry a tag. It is created empty and nothing here adds to it,
   * so get returns the default 0 for every id.
   */
  private static final SparseIntArray requireTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the empty table the first operand is false for any layoutId, so the short-circuit skips
    // reading the tag and the method falls through to return null.
    if (requireTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A null result means this mapper has no binding for the layout; the library's merged mapper
    // then tries the other mappers it holds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is tested, the same rule as the single-view overload.
    if (requireTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so HashMap never sees a null key from here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing happens only when a value was found. A missing entry gives 0 instead of a
    // NullPointerException, and with the empty map that is every tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in the table below. Ids 0 to 280 give their names, e.g. 15 gives "model" and
    // 45 gives "item". Any other id gives null, because SparseArray.get returns null for an absent
    // key.
    return InnerBrLookup.brNames.get(localId);
  }

  /**
   * Lists the mappers the binding runtime should also consult, so layouts and variables unknown to
   * this module can be resolved by the library's base adapters or another module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 29 matches the 29 mappers added below, so the list never has to grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    // Each call creates new mapper instances, so every caller gets its own fresh list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.permission.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.socialize.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.example.videoplayer.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.android.update.DataBinderMapperImpl());
    result.add(new com.cylavik.buy.DataBinderMapperImpl());
    result.add(new com.cylavik.detail.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.component.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.openapi.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.service.DataBinderMapperImpl());
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    result.add(new com.cylavik.home.DataBinderMapperImpl());
    result.add(new com.cylavik.lbs.DataBinderMapperImpl());
    result.add(new com.cylavik.liveroom.DataBinderMapperImpl());
    result.add(new com.cylavik.message.DataBinderMapperImpl());
    result.add(new com.cylavik.mine.DataBinderMapperImpl());
    result.add(new com.cylavik.pay.DataBinderMapperImpl());
    result.add(new com.cylavik.querycondition.DataBinderMapperImpl());
    result.add(new com.cylavik.search.DataBinderMapperImpl());
    result.add(new com.cylavik.sell.DataBinderMapperImpl());
    result.add(new com.cylavik.startup.DataBinderMapperImpl());
    result.add(new com.cylavik.videocall.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Being a nested static class, it is initialised only when
   * convertBrIdToString first reads brNames, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Maps each binding-variable id to its property name. Keys run from 0 to 280 without gaps, and
     * the constructor argument is only a starting capacity.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(282);

    static {
      // Id 0 is "_all", the id the data binding library uses to mean every property changed at
      // once.
      brNames.put(0, "_all");
      brNames.put(1, "buyFragment");
      brNames.put(2, "tagValue");
      brNames.put(3, "onClickListener");
      brNames.put(4, "filterBarObservableModel");
      brNames.put(5, "playState");
      brNames.put(6, "des");
      brNames.put(7, "adModel");
      brNames.put(8, "searchSeriesCardShow");
      brNames.put(9, "itemSelected");
      brNames.put(10, "pos");
      brNames.put(11, "orderObservableModel");
      brNames.put(12, "imageUrl");
      brNames.put(13, "dealCar");
      brNames.put(14, "isSmallMode");
      brNames.put(15, "model");
      brNames.put(16, "dealCarInfo");
      brNames.put(17, "adImageUrl");
      brNames.put(18, "ceilingUrl");
      brNames.put(19, "recommendPopModel");
      brNames.put(20, "clickListener");
      brNames.put(21, "searchTitleBarModel");
      brNames.put(22, "rankInfo");
      brNames.put(23, "carRankModel");
      brNames.put(24, "observableModel");
      brNames.put(25, "date");
      brNames.put(26, "btnModel");
      brNames.put(27, "orderType");
      brNames.put(28, "bigIcon");
      brNames.put(29, "orderStatusDesc");
      brNames.put(30, "listener");
      brNames.put(31, "settingItem3");
      brNames.put(32, "numberText");
      brNames.put(33, "enableNotify");
      brNames.put(34, "tips");
      brNames.put(35, "nodeNativeState");
      brNames.put(36, "containDay");
      brNames.put(37, "feedback");
      brNames.put(38, "orderNodeModel");
      brNames.put(39, "settingItem1");
      brNames.put(40, "settingItem2");
      brNames.put(41, "hasTitle");
      brNames.put(42, "brand");
      brNames.put(43, "isOldOrder");
      brNames.put(44, "roadhaul");
      brNames.put(45, "item");
      brNames.put(46, "orderSort");
      brNames.put(47, "orderNodeAction");
      brNames.put(48, "isShowFeedBackTypeView");
      brNames.put(49, "showDivider");
      brNames.put(50, "subOrderNodeModel");
      brNames.put(51, "titleName");
      brNames.put(52, "isShowActionView");
      brNames.put(53, "itemModel");
      brNames.put(54, "loginInfo");
      brNames.put(55, "desc");
      brNames.put(56, "actionName");
      brNames.put(57, "isOpenTracking");
      brNames.put(58, "isLast");
      brNames.put(59, "similarityCar");
      brNames.put(60, "btnDes");
      brNames.put(61, "stepSize");
      brNames.put(62, "adUrl");
      brNames.put(63, "isCanSubmit");
      brNames.put(64, "title");
      brNames.put(65, "buyCarTips");
      brNames.put(66, "newIcon");
      brNames.put(67, "head");
      brNames.put(68, "moreText");
      brNames.put(69, "headText");
      brNames.put(70, "userContactAuthOptionModel");
      brNames.put(71, "hasOrder");
      brNames.put(72, "itemListener");
      brNames.put(73, "isCanBindClick");
      brNames.put(74, "itemCouponModel");
      brNames.put(75, "carInfo");
      brNames.put(76, "orderTitle");
      brNames.put(77, "value");
      brNames.put(78, "dataBean");
      brNames.put(79, "toptionModel");
      brNames.put(80, "moptionModel");
      brNames.put(81, "isOpenDidi");
      brNames.put(82, "isEmpty");
      brNames.put(83, "noOrder");
      brNames.put(84, "isEidtMode");
      brNames.put(85, "extraModel");
      brNames.put(86, "itemRating");
      brNames.put(87, "updateTime");
      brNames.put(88, "isShow");
      brNames.put(89, "isShowActionImg");
      brNames.put(90, "infoModel");
      brNames.put(91, "isOpenPerformDialog");
      brNames.put(92, "isEdit");
      brNames.put(93, "notShowBackView");
      brNames.put(94, "carBrand");
      brNames.put(95, "price");
      brNames.put(96, "vehicle_mileage");
      brNames.put(97, "configModel");
      brNames.put(98, "isEnd");
      brNames.put(99, "info");
      brNames.put(100, "bgUrl");
      brNames.put(101, "marginTop");
      brNames.put(102, "isShowRightPop");
      brNames.put(103, "checkButtonText");
      brNames.put(104, "archivesButtonText");
      brNames.put(105, "isShowWelcomePage");
      brNames.put(106, "isCallSaleClickable");
      brNames.put(107, "saleConnected");
      brNames.put(108, "saleName");
      brNames.put(109, "isSelected");
      brNames.put(110, "adminConnected");
      brNames.put(111, "tag");
      brNames.put(112, "isShowPrepay");
      brNames.put(113, "isShowSmallCar");
      brNames.put(114, "isStartCall");
      brNames.put(115, "isPromotingSale");
      brNames.put(116, "isShowCallSale");
      brNames.put(117, "openLocalVideo");
      brNames.put(118, "isShowFlawIndicator");
      brNames.put(119, "voiceContentModel");
      brNames.put(120, "model2");
      brNames.put(121, "sellName");
      brNames.put(122, "isOpenVideo");
      brNames.put(123, "model1");
      brNames.put(124, "promoteSaleEnable");
      brNames.put(125, "videoSmall");
      brNames.put(126, "headerUrl");
      brNames.put(127, "adminName");
      brNames.put(128, "backGround");
      brNames.put(129, "isShowSellInfo");
      brNames.put(130, "imageUrl2");
      brNames.put(131, "videoCallModel");
      brNames.put(132, "titleImageUrl");
      brNames.put(133, "localVideoBig");
      brNames.put(134, "isPromoteSelling");
      brNames.put(135, "sellAvatar");
      brNames.put(136, "materialModel");
      brNames.put(137, "address");
      brNames.put(138, "inputText");
      brNames.put(139, "showDealView");
      brNames.put(140, "clueCarModel");
      brNames.put(141, "baomaiTitle");
      brNames.put(142, "storeVideo");
      brNames.put(143, "sellUrl");
      brNames.put(144, "appointSellCarPageSwitch");
      brNames.put(145, "location");
      brNames.put(146, "time");
      brNames.put(147, "clueCarViewModel");
      brNames.put(148, "onItemTimeClickListener");
      brNames.put(149, "isAllowDel");
      brNames.put(150, "isShowOwnerOrder");
      brNames.put(151, "firstArticle");
      brNames.put(152, "channel");
      brNames.put(153, "isCarFestival");
      brNames.put(154, "isPermited");
      brNames.put(155, "iconUrl");
      brNames.put(156, "strict");
      brNames.put(157, "isShowUserBehavior");
      brNames.put(158, "vModel");
      brNames.put(159, "buttonText");
      brNames.put(160, "strictModel");
      brNames.put(161, "recText");
      brNames.put(162, "module");
      brNames.put(163, "count");
      brNames.put(164, "hasInterval");
      brNames.put(165, "isShowOrder");
      brNames.put(166, "floatWindow");
      brNames.put(167, "rankText");
      brNames.put(168, "isShowSchedule");
      brNames.put(169, "tagText");
      brNames.put(170, "secondArticle");
      brNames.put(171, "search");
      brNames.put(172, "isShowSearchRecommend");
      brNames.put(173, "tabSelected");
      brNames.put(174, "cellItem");
      brNames.put(175, "fromHome");
      brNames.put(176, "moduleTitle");
      brNames.put(177, "doorToDoorServiceModel");
      brNames.put(178, "cardTag");
      brNames.put(179, "url");
      brNames.put(180, "searchTitleBar");
      brNames.put(181, "fragment");
      brNames.put(182, "authModel");
      brNames.put(183, "mChannel");
      brNames.put(184, "isRecommendSimilarity");
      brNames.put(185, "isTrapezoid");
      brNames.put(186, "isSingle");
      brNames.put(187, "isShowContent");
      brNames.put(188, "carModel");
      brNames.put(189, "isShowNewSearchRecommend");
      brNames.put(190, "totalTab");
      brNames.put(191, "message");
      brNames.put(192, "imButtonText");
      brNames.put(193, "imButtonModel");
      brNames.put(194, "finishModel");
      brNames.put(195, "data");
      brNames.put(196, "pickStatus");
      brNames.put(197, "topTitle");
      brNames.put(198, "shopName");
      brNames.put(199, "similar_label");
      brNames.put(200, "guideIconUrl");
      brNames.put(201, "wave");
      brNames.put(202, "sellerQrCode");
      brNames.put(203, "onLineCount");
      brNames.put(204, "isLive");
      brNames.put(205, "liveRelatedCarListModel");
      brNames.put(206, "isShowVote");
      brNames.put(207, "isPlayback");
      brNames.put(208, "isAppointment");
      brNames.put(209, "bean");
      brNames.put(210, "statusPage");
      brNames.put(211, "topCarInfo");
      brNames.put(212, "sort");
      brNames.put(213, "isLoading");
      brNames.put(214, "rankNum");
      brNames.put(215, "isShowAppointBtn");
      brNames.put(216, "topDes");
      brNames.put(217, "displayRight");
      brNames.put(218, "loginModel");
      brNames.put(219, "isSelectedPrivacy");
      brNames.put(220, "showPrivacy");
      brNames.put(221, "carModeRight");
      brNames.put(222, "lableListioner");
      brNames.put(223, "select");
      brNames.put(224, "bottomTag");
      brNames.put(225, "buyCardModel");
      brNames.put(226, "errMsg");
      brNames.put(227, "recommendTitle");
      brNames.put(228, "isHasListTag");
      brNames.put(229, "pricePop");
      brNames.put(230, "noLogin");
      brNames.put(231, "favoritesC");
      brNames.put(232, "carModeLeft");
      brNames.put(233, "strLabel");
      brNames.put(234, "talkModel");
      brNames.put(235, "pricePopModel");
      brNames.put(236, "params");
      brNames.put(237, "click");
      brNames.put(238, "couponModel");
      brNames.put(239, "intention");
      brNames.put(240, "isAppraised");
      brNames.put(241, "name");
      brNames.put(242, "carTypePop");
      brNames.put(243, "position");
      brNames.put(244, "searchCardModel");
      brNames.put(245, "priceTag");
      brNames.put(246, "holidayObservableModel");
      brNames.put(247, "content");
      brNames.put(248, "sortPopItemViewModel");
      brNames.put(249, "showVrAnim");
      brNames.put(250, "mainObservableModel");
      brNames.put(251, "tagModel");
      brNames.put(252, "repeat");
      brNames.put(253, "onSale");
      brNames.put(254, "normal");
      brNames.put(255, "selectItem");
      brNames.put(256, "label");
      brNames.put(257, "desc1");
      brNames.put(258, "imgUrl");
      brNames.put(259, "desc2");
      brNames.put(260, "showLabels");
      brNames.put(261, "service");
      brNames.put(262, "licenseRoadHaulPop");
      brNames.put(263, "seeCar");
      brNames.put(264, "noData");
      brNames.put(265, "isDebug");
      brNames.put(266, "isShowOrange");
      brNames.put(267, "carCountNum");
      brNames.put(268, "isRecommend");
      brNames.put(269, "locationName");
      brNames.put(270, "selectCityDes");
      brNames.put(271, "carNum");
      brNames.put(272, "isShowTopTitleView");
      brNames.put(273, "isShowBottomView");
      brNames.put(274, "city_name");
      brNames.put(275, "titleDes");
      brNames.put(276, "searchCityName");
      brNames.put(277, "isShowSearchTitleView");
      brNames.put(278, "selectCityName");
      brNames.put(279, "isWhiteBtn");
      // 280 is the highest key, so ids of 281 and above resolve to null in convertBrIdToString.
      brNames.put(280, "showDistrict");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. It never receives entries, which is
   * why every lookup there yields 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 0 because nothing is ever put into the map.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
