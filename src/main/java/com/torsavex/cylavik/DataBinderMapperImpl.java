/*
 * Android data binding mapper for the app module. It reports the mappers of the library and
 * feature modules it depends on, and it answers lookups from binding ids to property names and
 * from layout tags to layout ids. Its two getDataBinder overloads create no binding and return
 * null; their only effect is a tag check that can throw first. The id-to-name table sits in a
 * nested holder class, so it is filled on the first call to convertBrIdToString. The tag-required
 * table and the tag-to-layout map are static and shared by every instance.
 */
package com.torsavex.cylavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a count. Only a layout stored here with a value above 0 makes either
   * getDataBinder overload demand a tag on its view. SparseIntArray.get returns 0 for a key that
   * was never put, so a layout absent from this table skips the check.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  /**
   * Builds a new list on every call, with a new instance of each dependency mapper, in a fixed
   * order. The data binding runtime merges these with this mapper and asks each one in turn for a
   * binding or layout id. The first one that gives a non-null binding answers, so list order
   * decides the result when two modules claim the same layout.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(68);
    // The androidx base adapters mapper comes first, ahead of the feature module mappers that
    // follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.aml.crash.tds.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.aml.monitor.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.aol.global.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.aol.glog.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.aol.update.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.apl.startup.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.asl.verify.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.flutter.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.hybrid.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.rn.biz.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.abtest.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.badge.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.bmap.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.chdbus.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.file.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.growth.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.im.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.lbs.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.permission.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.push.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.router.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.socialize.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.tracking.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.ai.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.copypassword.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.face.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.liveplayer.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.startup.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.developer.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.tester.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.etl.toolkit.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.app.ad.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.app.home.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.app.shell.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.ai.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.content.feed.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.content.rtc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.collect.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.communicate.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.history.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.customer.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.mc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.tab.flutter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.wares.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bl.wares.search.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.city.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.feedback.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.growth.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.openapi.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.page.ab.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.privacy.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.push.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.rn.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.net.security.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.tools.developer.DataBinderMapperImpl());
    // Feature modules under the shorter com.cylavik prefix come after the com.torsavex ones and so
    // are consulted last.
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    result.add(new com.cylavik.home.DataBinderMapperImpl());
    result.add(new com.cylavik.lbs.DataBinderMapperImpl());
    result.add(new com.cylavik.sell.DataBinderMapperImpl());
    result.add(new com.cylavik.message.DataBinderMapperImpl());
    result.add(new com.cylavik.detail.DataBinderMapperImpl());
    result.add(new com.cylavik.liveroom.DataBinderMapperImpl());
    result.add(new com.cylavik.mine.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id is looked up in tagRequiredIds. If the count is positive and the root view has
   * no tag, a RuntimeException is thrown before anything else happens. In every other case the
   * method returns null, which tells the caller that this mapper has no binding for the layout.
   * For example, layoutId 5 with no entry reads 0, skips the check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      // Reached only for a tag-required layout. A null view here throws NullPointerException from
      // getTag rather than the tag message.
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a layout tag string to a layout id, with 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without consulting the map, which is the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key. Returning that null directly would
    // fail when it is unboxed to int, so the ternary turns it into 0. For example, an absent tag
    // "x" gives tmpVal null and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reading InnerBrLookup here runs that holder's static block on the first call, which fills the
   * table once. Ids 0 to 279 have names: 1 gives "actionName" and 279 gives "waitingTime". Any
   * other id, including a negative one, gets null from SparseArray.get, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Applies the same tag rule as the single-view overload, but only to view[0]. Any later views in
   * the array are never inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before any indexing, so view[0] can't throw
    // ArrayIndexOutOfBoundsException. A null first element would still throw NullPointerException
    // if its layout requires a tag.
    if(view == null || view.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class for the id-to-name table. The JVM runs its static block only when the class is
   * first used, so the puts below cost nothing until convertBrIdToString is called. Class
   * initialization also runs that block once, even when several threads arrive together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 280 matches the ids 0 through 279, so the puts below fit without the SparseArray
     * reallocating. Keys go in ascending order, so each put lands at the end of SparseArray's
     * sorted key array and shifts no existing entries.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(280);

    static {
      // Id 0 is "_all", the id data binding uses to signal that every property of an observable
      // has changed.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "actionName");
      brIdNames.put(2, "adIcon");
      brIdNames.put(3, "adImageUrl");
      brIdNames.put(4, "adModel");
      brIdNames.put(5, "addWechatModel");
      brIdNames.put(6, "aiIconUrl");
      brIdNames.put(7, "allowSubmit");
      brIdNames.put(8, "anchorDesc");
      brIdNames.put(9, "anchorName");
      brIdNames.put(10, "arrowIcon");
      brIdNames.put(11, "avatarUrl");
      brIdNames.put(12, "backTitle");
      brIdNames.put(13, "bindInfo");
      brIdNames.put(14, "bottomImageUrl");
      brIdNames.put(15, "brandModel");
      brIdNames.put(16, "browseCar");
      brIdNames.put(17, "btnBg");
      brIdNames.put(18, "btnInfo");
      brIdNames.put(19, "btnInfoModel");
      brIdNames.put(20, "btnText");
      brIdNames.put(21, "bubble");
      brIdNames.put(22, "bubbleIcon");
      brIdNames.put(23, "buttonText");
      brIdNames.put(24, "buttonUrl");
      brIdNames.put(25, "buyCarTips");
      brIdNames.put(26, "buyFragment");
      brIdNames.put(27, "c1IconUrl");
      brIdNames.put(28, "callSellerModel");
      brIdNames.put(29, "canSubscribe");
      brIdNames.put(30, "carBottom");
      brIdNames.put(31, "carCountNum");
      brIdNames.put(32, "carInfo");
      brIdNames.put(33, "carItemAction");
      brIdNames.put(34, "carModel");
      brIdNames.put(35, "carModel1");
      brIdNames.put(36, "carModel2");
      brIdNames.put(37, "carModel3");
      brIdNames.put(38, "carNum");
      brIdNames.put(39, "carRankData");
      brIdNames.put(40, "carRankModel");
      brIdNames.put(41, "carStatusDes");
      brIdNames.put(42, "carStatusIcon");
      brIdNames.put(43, "carTypePop");
      brIdNames.put(44, "ceilingUrl");
      brIdNames.put(45, "checkBg");
      brIdNames.put(46, "childMsg");
      brIdNames.put(47, "cityDesc");
      brIdNames.put(48, "cityName");
      brIdNames.put(49, "clearScreen");
      brIdNames.put(50, "clickListener");
      brIdNames.put(51, "clientUserNum");
      brIdNames.put(52, "closeIcon");
      brIdNames.put(53, "closeTitleText");
      brIdNames.put(54, "closeVideo");
      brIdNames.put(55, "configureModel");
      brIdNames.put(56, "confirmBtnEnabled");
      brIdNames.put(57, "containDay");
      brIdNames.put(58, "content");
      brIdNames.put(59, "contentMsg");
      brIdNames.put(60, "couponAnimationIcon");
      brIdNames.put(61, "couponIcon");
      brIdNames.put(62, "couponTip");
      brIdNames.put(63, "data");
      brIdNames.put(64, "date");
      brIdNames.put(65, "day");
      brIdNames.put(66, "des");
      brIdNames.put(67, "desc");
      brIdNames.put(68, "desc1");
      brIdNames.put(69, "desc2");
      brIdNames.put(70, "detailDesc");
      brIdNames.put(71, "discountMode");
      brIdNames.put(72, "displayRight");
      brIdNames.put(73, "entries");
      brIdNames.put(74, "entry");
      brIdNames.put(75, "errMsg");
      brIdNames.put(76, "expertEnable");
      brIdNames.put(77, "expertModel");
      brIdNames.put(78, "extra");
      brIdNames.put(79, "feedBackModel");
      brIdNames.put(80, "filterBarObservableModel");
      brIdNames.put(81, "filterText");
      brIdNames.put(82, "financeCardItemInfo");
      brIdNames.put(83, "financeInfoData");
      brIdNames.put(84, "firstPay");
      brIdNames.put(85, "forbidMic");
      brIdNames.put(86, "forbidVoiceControl");
      brIdNames.put(87, "groupName");
      brIdNames.put(88, "hasPermission");
      brIdNames.put(89, "headImage");
      brIdNames.put(90, "icon");
      brIdNames.put(91, "iconH");
      brIdNames.put(92, "iconUrl");
      brIdNames.put(93, "iconW");
      brIdNames.put(94, "imModel");
      brIdNames.put(95, "image");
      brIdNames.put(96, "imageUrl");
      brIdNames.put(97, "imgAspectRatio");
      brIdNames.put(98, "imgRatio");
      brIdNames.put(99, "imgUrl");
      brIdNames.put(100, "index");
      brIdNames.put(101, "info");
      brIdNames.put(102, "infoModel");
      brIdNames.put(103, "inputType");
      brIdNames.put(104, "isAgreementChecked");
      brIdNames.put(105, "isAppraised");
      brIdNames.put(106, "isCloseFullDialog");
      brIdNames.put(107, "isCollect");
      brIdNames.put(108, "isCollection");
      brIdNames.put(109, "isDebug");
      brIdNames.put(110, "isEdit");
      brIdNames.put(111, "isErr");
      brIdNames.put(112, "isError");
      brIdNames.put(113, "isFirst");
      brIdNames.put(114, "isInputDialog");
      brIdNames.put(115, "isLast");
      brIdNames.put(116, "isLogin");
      brIdNames.put(117, "isMicWaiting");
      brIdNames.put(118, "isMute");
      brIdNames.put(119, "isOneTab");
      brIdNames.put(120, "isOpenDidi");
      brIdNames.put(121, "isOpenPerformDialog");
      brIdNames.put(122, "isOpenTracking");
      brIdNames.put(123, "isPlayErr");
      brIdNames.put(124, "isRecommend");
      brIdNames.put(125, "isSelected");
      brIdNames.put(126, "isSelectedPrivacy");
      brIdNames.put(127, "isShow");
      brIdNames.put(128, "isShowActionImg");
      brIdNames.put(129, "isShowActionView");
      brIdNames.put(130, "isShowBottomView");
      brIdNames.put(131, "isShowBrowseTimes");
      brIdNames.put(132, "isShowMic");
      brIdNames.put(133, "isShowSearchTitleView");
      brIdNames.put(134, "isSmallMode");
      brIdNames.put(135, "isTop");
      brIdNames.put(136, "isUpMic");
      brIdNames.put(137, "isUseX5");
      brIdNames.put(138, "isVip");
      brIdNames.put(139, "isWhiteBtn");
      brIdNames.put(140, "item");
      brIdNames.put(141, "itemBean");
      brIdNames.put(142, "itemModel");
      brIdNames.put(143, "itemSelected");
      brIdNames.put(144, "key");
      brIdNames.put(145, "label");
      brIdNames.put(146, "lableListioner");
      brIdNames.put(147, "lastMsg");
      brIdNames.put(148, "layoutType");
      brIdNames.put(149, "liveLookCardModel");
      brIdNames.put(150, "loadCostTime");
      brIdNames.put(151, "loginBg");
      brIdNames.put(152, "margin");
      brIdNames.put(153, "memberInfo");
      brIdNames.put(154, "message");
      brIdNames.put(155, "micContent");
      brIdNames.put(156, "micTitle");
      brIdNames.put(157, "middleWarnText");
      brIdNames.put(158, "mineProfileModel");
      brIdNames.put(159, "model");
      brIdNames.put(160, "modelLeft");
      brIdNames.put(161, "modelRight");
      brIdNames.put(162, "msg");
      brIdNames.put(163, "myOrder");
      brIdNames.put(164, "name");
      brIdNames.put(165, "netErr");
      brIdNames.put(166, "newCarOrderModel");
      brIdNames.put(167, "noData");
      brIdNames.put(168, "noLogin");
      brIdNames.put(169, "noNet");
      brIdNames.put(170, "nodeNativeState");
      brIdNames.put(171, "notShowBackView");
      brIdNames.put(172, "noticeTitle");
      brIdNames.put(173, "observableModel");
      brIdNames.put(174, "onClickListener");
      brIdNames.put(175, "onLoadListener");
      brIdNames.put(176, "onSale");
      brIdNames.put(177, "operationData");
      brIdNames.put(178, "optionText");
      brIdNames.put(179, "orderNodeModel");
      brIdNames.put(180, "orderObservableModel");
      brIdNames.put(181, "orderSort");
      brIdNames.put(182, "paddingLeft");
      brIdNames.put(183, "params");
      brIdNames.put(184, "personName");
      brIdNames.put(185, "phone");
      brIdNames.put(186, "playState");
      brIdNames.put(187, "pos");
      brIdNames.put(188, "position");
      brIdNames.put(189, "pressed");
      brIdNames.put(190, "previewModel");
      brIdNames.put(191, "priceTag");
      brIdNames.put(192, "progressItemModel");
      brIdNames.put(193, "ques");
      brIdNames.put(194, "quesDealerModel");
      brIdNames.put(195, "quickLogin");
      brIdNames.put(196, "rankCardInfo");
      brIdNames.put(197, "rankInfo");
      brIdNames.put(198, "recommendCity");
      brIdNames.put(199, "recommendPopModel");
      brIdNames.put(200, "recommendTitle");
      brIdNames.put(201, "retryShow");
      brIdNames.put(202, "rightIcon");
      brIdNames.put(203, "rtcConfirmBtnModel");
      brIdNames.put(204, "saleOrder");
      brIdNames.put(205, "searchCardModel");
      brIdNames.put(206, "searchCityName");
      brIdNames.put(207, "searchTitleBarModel");
      brIdNames.put(208, "seeCar");
      brIdNames.put(209, "seeking");
      brIdNames.put(210, "select");
      brIdNames.put(211, "selectCityDes");
      brIdNames.put(212, "selectCityName");
      brIdNames.put(213, "selectIcon");
      brIdNames.put(214, "selectItem");
      brIdNames.put(215, "selected");
      brIdNames.put(216, "selfBrandBg");
      brIdNames.put(217, "setBottom");
      brIdNames.put(218, "setItemModel");
      brIdNames.put(219, "show");
      brIdNames.put(220, "showBottomComment");
      brIdNames.put(221, "showCar");
      brIdNames.put(222, "showCardView");
      brIdNames.put(223, "showChildPop");
      brIdNames.put(224, "showCountDown");
      brIdNames.put(225, "showCoupon");
      brIdNames.put(226, "showDistrict");
      brIdNames.put(227, "showLabels");
      brIdNames.put(228, "showMaxHeight");
      brIdNames.put(229, "showMic");
      brIdNames.put(230, "showMiddleWeb");
      brIdNames.put(231, "showPrivacy");
      brIdNames.put(232, "showRed");
      brIdNames.put(233, "showStart");
      brIdNames.put(234, "showStartBtn");
      brIdNames.put(235, "showVoiceInfo");
      brIdNames.put(236, "singleLine");
      brIdNames.put(237, "size");
      brIdNames.put(238, "slogan");
      brIdNames.put(239, "sortPopItemViewModel");
      brIdNames.put(240, "stepSize");
      brIdNames.put(241, "strImg");
      brIdNames.put(242, "strLabel");
      brIdNames.put(243, "strNum");
      brIdNames.put(244, "strTimes");
      brIdNames.put(245, "subOrderNodeModel");
      brIdNames.put(246, "submitEnable");
      brIdNames.put(247, "submitText");
      brIdNames.put(248, "subscribeCard");
      brIdNames.put(249, "successGif");
      brIdNames.put(250, "tabModel");
      brIdNames.put(251, "tag");
      brIdNames.put(252, "tagOne");
      brIdNames.put(253, "tagThree");
      brIdNames.put(254, "tagTwo");
      brIdNames.put(255, "tagValue");
      brIdNames.put(256, "testDriverOrderModel");
      brIdNames.put(257, "time");
      brIdNames.put(258, "timeOut");
      brIdNames.put(259, "tipDes");
      brIdNames.put(260, "tipGif");
      brIdNames.put(261, "tips");
      brIdNames.put(262, "title");
      brIdNames.put(263, "titleDes");
      brIdNames.put(264, "titleDesc");
      brIdNames.put(265, "titleName");
      brIdNames.put(266, "toastMsg");
      brIdNames.put(267, "top");
      brIdNames.put(268, "topPartItemModel");
      brIdNames.put(269, "topWarnIcon");
      brIdNames.put(270, "topWarnText");
      brIdNames.put(271, "unSelectIcon");
      brIdNames.put(272, "unavailableVideoImage");
      brIdNames.put(273, "url");
      brIdNames.put(274, "userContactAuthOptionModel");
      brIdNames.put(275, "userOrderItem");
      brIdNames.put(276, "value");
      brIdNames.put(277, "viewExpertTop");
      brIdNames.put(278, "voiceInfo");
      // 279 is the highest id, one below the capacity of 280. An id beyond it would make the array
      // grow on insert.
      brIdNames.put(279, "waitingTime");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. It starts with capacity 0, and any tag
   * missing from it resolves to layout id 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
