/*
 * Lists the pages that tracking events can belong to, each carrying the string sent as its page
 * type. contains maps such a string back to its constant. Other code builds track keys from these
 * strings, for example MtiTrackCarExchangeConfig's favorites constants from NEW_FAVORITES.
 */
package com.cylavik.framework.core.track;

import com.torsavex.awesome.growing.StatisticTrack;

public enum PageType implements StatisticTrack.IPageType {
    /**
     * 首页
     */
    INDEX("index"),

    /**
     * 个人中心
     */
    MY("my"),

    /**
     * 闪屏页
     */
    SPLASH("splash"),

    /**
     * 启动页
     */
    QIDONG("qidong"),

    /**
     * 搜索
     */
    SEARCH("search"),

    /**
     * 城市指引页
     */
    CITY_GUIDE("city_guide"),

    /**
     * 搜索城市列表页
     */
    SEARCH_CITY("search_city"),

    /**
     * 可购买车源订阅
     */
    SUBSCRIPTION("subscription"),

    /**
     * 城市列表
     */
    CITY_PAGE("citypage"),

    /**
     * 车品介绍
     */
    INTRO("intro"),

    /**
     * 二手车车源列表
     */
    LIST("list"),

    /**
     * 发现页
     */
    DISCOVERY("discovery"),

    /**
     * 卖车
     */
    SELL("sell"),

    /**
     * 卖车我的意向单列表
     */
    DEAL_LIST("sell_salelist"),

    /**
     * 卖车成交车源
     */
    DEAL_INDEX("c2c_sell_ccj"),

    /**
     * 推送
     */
    PUSH("push"),

    /**
     * 二手车车源详情
     */
    DETAIL("detail"),

    /**
     * 可购买对比列表页
     */
    COMPARE_LIST("contrast_list"),

    /**
     * 可购买对比详情页
     */
    COMPARE_DETAIL("contrast_detail"),

    /**
     * 资讯
     */
    ARTICLE("article"),

    /**
     * 咨询详情
     */
    ARTICLE_DETAIL("article_detail"),

    /**
     * 直约车源页
     */
    DIRECT_APPOINT("c2c-common_direct-appoint"),

    /**
     * 登录
     */
    LOGIN("login"),
    /**
     * A separate page type from LOGIN, with its own string "login_page".
     */
    LOGIN_PAGE("login_page"),

    /**
     * 分享页
     */
    SHARE("share"),

    /**
     * 标准地图页、地图导航页、高德地图页
     */
    MAP_NAV("baomai_map"),

    /**
     * 全景页
     */
    PANORAMA("vr_detail"),

    /**
     * 里程数页面
     */
    VR_INNER("vr_detail_inner"),

    /**
     * 直接登录
     */
    DIRECT_LOGIN("direct-login"),

    /**
     * html5
     */
    HTML5("html5"),

    /**
     * 老司机
     */
    SENIORITY("seniority"),

    /**
     * 新版老司机详情页
     */
    SENIORITY_DETAIL("seniority_detail"),


    /**
     * 视频频道页
     */
    VIDEO("video"),

    /**
     * 直播频道页
     */
    LIVE("live"),

    /**
     * 直播流（直播间）页
     */
    LIVE_STREAM("live_stream"),

    /**
     * 直播回放页
     */
    LIVE_PLAY_BACK("live_playback"),

    /**
     * Like DIRECT_APPOINT, these two strings contain hyphens and are sent exactly as written.
     */
    VIDEO_INDEX("car-video_index"),
    VIDEO_DISCOUNT_LIST("car-video_seckill-video"),

    /**
     * 详情页视频页
     */
    DETAIL_VIDEO("detail_video"),

    /**
     * 老司机筛选列表
     */
    FILTER_LIST("seniority_list"),

    /**
     * 直播频道列表页
     */
    LIVE_LIST("live_list"),
    /**
     * 直播排行榜页
     */
    LIVE_ANCHOR_RANK_LIST("live_anchor_rank_list"),

    /**
     * 车掌柜页面
     */
    CAR_OWNER("carownerservice"),

    /**
     * 视频通话
     */
    VIDEO_CALL("video-call"),

    /**
     * 语音通话
     */
    VOICE_CALL("voice_call"),

    /**
     * 视频通话中
     */
    SESSION_TALK("video_call"),

    /**
     * 服务Tab
     */
    SERVICE_HOME("service-home"),
    /**
     * 支付成功弹窗
     */
    PAY_WINDOW("pay_window"),

    /**
     * 可购买对比选择页
     */
    SELECTION("selection"),
    /**
     * 请求后插页
     */
    APPOINTSALER("appointsaler"),

    /**
     * 小白意向弹窗
     */
    BEGINNER_INTENTION_PAGE("beginner_intention_page"),

    /**
     * 小白意向弹窗v2版本
     */
    BEGINNER_INTENTION_CONTENT_PAGE("beginner_intention_page_v2"),

    /**
     * 小白意向弹窗v3版本
     */
    BEGINNER_INTENTION_CAR_PAGE("beginner_intention_page_v3"),

    /**
     * IM聊天框弹窗
     */
    IM_POP("im_pop"),

    /**
     * 消息有变化后的收藏页刷新
     */
    FAVORITES("favorites"),

    /**
     * 买车H5首页
     */
    INDEX_HOME_H5("app_index"),

    /**
     * 收藏比价页面
     */
    COLLECT_SIMILAR("new_collect_similar"),
    /**
     * 订阅车源成功页
     */
    DETAIL_PRE_PICTURE_INDEX("detail_pre_picture_index"),
    /**
     * 订阅车源滑动列表页
     */
    DETAIL_PRE_PICTURE_LIST("detail_pre_picture_list"),
    /**
     * 收藏页面
     */
    NEW_FAVORITES("new_collect"),
    /**
     * 搜索车牌城市
     */
    SELECT_PLATE_CITY("select_plate_city"),
    /**
     * 买车列表页
     */
    SINGLE_BUY_LIST("single_buy_list"),
    /**
     * 页面做品牌、车系、车型控制
     */
    PAGE_USE_STATE("page_use_state"),

    /**
     * 隐私政策页面
     */
    PRIVACY("privacy"),
    /**
     * A monitoring page type, sent as "monitor_fragment".
     */
    MONITOR_FRAGMENT_MONITOR("monitor_fragment"),

    /**
     * 浏览历史.
     */
    BUY_BROWSE_HISTORY("buy_browse-history"),

    //路由，开放api埋点
    MONITOR_OPEN_API("monitor_open_api"),

    /**
     * 监控埋点，不属于任何页面
     */
    MONITOR("monitor"),

    /**
     * 直播中页面
     */
    LIVE_ROOM("live_room"),

    /**
     * 垂直详情
     */
    BUY_DETAIL("buy_detail"),

    /**
     * H5详情页
     */
    H5("h5");

    /**
     * The page-type string this constant sends, set once by the constructor.
     */
    private String name;

    PageType(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }

    /**
     * 判断枚举类型中是否存在此页面
     *
     * @param pageType 页面类型标识
     * @return 匹配的枚举值，不存在时为null
     */
    public static PageType contains(String pageType) {
        // Scans all constants in declaration order with a case-sensitive comparison and returns
        // the first match. For example, "new_collect" gives NEW_FAVORITES, while "NEW_COLLECT", an
        // unknown string or null gives null.
        PageType[] pageTypeAry = PageType.values();
        for (PageType type : pageTypeAry) {
            if (type.getPageType().equals(pageType)) {
                return type;
            }
        }
        return null;
    }

}
