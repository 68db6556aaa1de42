package com.torsavex.cylavik.mp.api;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Service;

import java.util.HashMap;
import java.util.Map;

public interface TrackingService extends Service {

 /**
  * trackType and pageType are sent by their string names, not their enum names.
  */
 void trackEvent(StatisticTrackType trackType, PageType pageType, Map<String, String> values, String slotId);

 /**
  * Tracks one event whose params (page, mti, eventid ...) come from a ParamsBuilder.
  */
 void track(Map<String, String> params);

 /**
  * Tracks a deeplink launch with the params parsed from it.
  */
 void trackDeeplink(Map<String, String> params);

 /**
  * Sends the tracks queued so far.
  */
 void flush();

 enum StatisticTrackType {
  CLICK("click"),
  SHOW("show"),
  SUBMIT("submit"),
  PAGE_LOAD("pageload"),
  INPUT("input"),
  STARTUP("startup"),
  ACTIVATE("activate"),
  MONITOR("monitor"),
  BESEEN("beseen");

  private String name = "";

  StatisticTrackType(String name) {
   this.name = name;
  }

  public String getName() {
   return name;
  }
 }

 /**
  * Each constant's string is the page key sent with tracking events, so renaming a string changes
  * the reported page while renaming a constant does not.
  */
 enum PageType implements StatisticTrack.IPageType {
  INDEX("index"),
  MY("my"),
  SPLASH("splash"),
  QIDONG("qidong"),
  SEARCH("search"),
  CITY_GUIDE("city_guide"),
  SEARCH_CITY("search_city"),
  SUBSCRIPTION("subscription"),
  CITY_PAGE("citypage"),
  INTRO("intro"),
  //   列表
  LIST("list"),
  DISCOVERY("discovery"),
  SELL("sell"),
  DEAL_LIST("sell_salelist"),
  DEAL_INDEX("c2c_sell_ccj"),
  //   通知
  PUSH("push"),
  //   详情
  DETAIL("detail"),
  // 对比列表
  COMPARE_LIST("contrast_list"),
// 对比详情
  COMPARE_DETAIL("contrast_detail"),
  // 文章列表
  ARTICLE("article"),
  // 文章详情
  ARTICLE_DETAIL("article_detail"),
  //当前绑定的信息提交页
  DIRECT_APPOINT("c2c-common_direct-appoint"),
  //旧版登录页
  LOGIN("login"),
  //分享
  SHARE("share"),
  //地图导航
  MAP_NAV("baomai_map"),
  //全景图
  PANORAMA("vr_detail"),
  // 新版登录页
  DIRECT_LOGIN("direct-login"),
  HTML5("html5"),
  // 资历车
  SENIORITY("seniority"),
  // 资历车详情
  SENIORITY_DETAIL("seniority_detail"),
  //视频，直播列表
  VIDEO("video"),
  LIVE("live"),
  // 直播回放页
  LIVE_PLAY_BACK("live_playback"),
  // 视频列表页
  VIDEO_INDEX("car-video_index"),
  // 到手价活动页
  VIDEO_DISCOUNT_LIST("car-video_seckill-video"),
  //视频详情页
  DETAIL_VIDEO("detail_video"),
  //筛选结果列表页
  FILTER_LIST("seniority_list"),
  LIVE_LIST("live_list"),
  LIVE_ANCHOR_RANK_LIST("live_anchor_rank_list"),
  //车主服务主页
  CAR_OWNER("carownerservice"),
  VIDEO_CALL("video-call"),
  VOICE_CALL("voice_call"),
  // 在线沟通入口
  SESSION_TALK("video_call"),
  // 车主服务主页
  SERVICE_HOME("service-home"),
  // 支付弹窗
  PAY_WINDOW("pay_window"),
  // 买车计划
  SELECTION("selection"),
  // 预约销售
  APPOINTSALER("appointsaler"),
  //新手意向 ab 首页 标题文案实验组
  BEGINNER_INTENTION_PAGE("beginner_intention_page"),
  //新手意向 ab 验证弹窗文案
  BEGINNER_INTENTION_CONTENT_PAGE("beginner_intention_page_v2"),
  //新手意向 ab 验证弹窗文案
  BEGINNER_INTENTION_CAR_PAGE("beginner_intention_page_v3"),
  // 新im 到店私信弹窗
  IM_POP("im_pop"),
  FAVORITES("favorites"),
  //首页 h5
  INDEX_HOME_H5("app_index"),
  //收藏
  COLLECT_SIMILAR("new_collect_similar"),
  //预览图房间外层页面
  DETAIL_PRE_PICTURE_INDEX("detail_pre_picture_index"),
  //预览图房间列表页面
  DETAIL_PRE_PICTURE_LIST("detail_pre_picture_list"),

  NEW_FAVORITES("new_collect"),
  SELECT_PLATE_CITY("select_plate_city"),
  SINGLE_BUY_LIST("single_buy_list"),
  PAGE_USE_STATE("page_use_state");

  private String name;

  PageType(String name) {
   this.name = name;
  }

  public String getPageType() {
   return this.name;
  }

  /**
   * This looks up a constant by its page string, an exact and case-sensitive match, and returns
   * null if none matches; a null name also returns null.
   */
  public static PageType contains(String name) {
   for (PageType type : PageType.values()) {
    if (type.getPageType().equals(name)) {
     return type;
    }
   }
   return null;
  }
 }

 /**
  * Collects tracking params into one map; build and getParams return that same map, not a copy.
  */
 class ParamsBuilder {
  private final Map<String, String> params = new HashMap<>();

  public Map<String, String> getParams() {
   return params;
  }

  public Map<String, String> build() {
   return params;
  }

  public ParamsBuilder setMti(String mti) {
   params.put("mti", mti);
   return this;
  }

  public ParamsBuilder setPmti(String pmti) {
   params.put("p_mti", pmti);
   return this;
  }

  public ParamsBuilder setEventId(String eventId) {
   params.put("eventid", eventId);
   return this;
  }

  public ParamsBuilder setPage(String page) {
   params.put("page", page);
   return this;
  }

  public ParamsBuilder setPage(String pageType, String pageKey, String pageName) {
   return setPageInfo(pageType, pageKey, pageName);
  }

  public ParamsBuilder setPageType(String pageType) {
   params.put("pagetype", pageType);
   return this;
  }

  public ParamsBuilder setPageInfo(String pageType, String pageKey, String pageName) {
   params.put("pagetype", pageType);
   params.put("pagekey", pageKey);
   params.put("page", pageName);
   return this;
  }

  public ParamsBuilder put(String key, String value) {
   params.put(key, value);
   return this;
  }

  public ParamsBuilder putParams(String key, String value) {
   return put(key, value);
  }

  public ParamsBuilder putParam(String key, String value) {
   return put(key, value);
  }

  public ParamsBuilder setParams(Map<String, String> others) {
   return putAll(others);
  }

  /**
   * Entries with a null key or value are skipped; a null map adds nothing.
   */
  public ParamsBuilder putAll(Map<String, String> others) {
   if (others != null) {
    for (Map.Entry<String, String> entry : others.entrySet()) {
     if (entry.getKey() != null && entry.getValue() != null) {
      params.put(entry.getKey(), entry.getValue());
     }
    }
   }
   return this;
  }
 }

}
