package com.oblalor.android.statistic.track;

import com.cylavik.statistic.StatisticTrack;

/**
 * Names each tracked page and the string sent for it, and implements the IPageType interfaces of
 * both statistic libraries so a single constant can be passed to either. getPageType returns that
 * string, and contains maps a string back to its constant. MtiTrackCarExchangeConfig builds event
 * ids from these strings. Constant names often differ from their strings: DEAL_INDEX sends
 * "c2c_sell_ccj", and VIDEO_CALL sends "video-call" while SESSION_TALK sends "video_call", so
 * match on the string, not the name.
 */
public enum PageType implements StatisticTrack.IPageType, com.torsavex.awesome.growing.StatisticTrack.IPageType {
    /**
     * 首页
     */
    INDEX("index"),
    /**
     * 我的
     */
    MY("my"),
    /**
     * splash广告页
     */
    SPLASH("splash"),
    /**
     * 欢迎页
     */
    QIDONG("qidong"),
    /**
     * 搜索
     */
    SEARCH("search"),
    /**
     * 城市专页
     */
    CITY_GUIDE("city_guide"),
    /**
     * 城市选择
     */
    SEARCH_CITY("search_city"),
    /**
     * 车源通知列表
     */
    SUBSCRIPTION("subscription"),

    /**
     * new Citypage
     */
    CITY_PAGE("citypage"),

    /**
     * intro引导页
     */
    INTRO("intro"),

    /**
     * 列表
     */
    LIST("list"),

    /**
     * 发现
     */
    DISCOVERY("discovery"),

    /**
     * 选车
     */
    SELL("sell"),

    /**
     * 直卖列表
     */
    DEAL_LIST("sell_salelist"),

    /**
     * 交易主页
     */
    DEAL_INDEX("c2c_sell_ccj"),

    /**
     * push点
     */
    PUSH("push"),

    /**
     * c2c详情页面
     */
    DETAIL("detail"),

    /**
     * 车比比
     */
    COMPARE_LIST("contrast_list"),

    /**
     * 车比比详情页
     */
    COMPARE_DETAIL("contrast_detail"),

    /**
     * 文章列表
     */
    ARTICLE("article"),

    /**
     * 文章详情
     */
    ARTICLE_DETAIL("article_detail"),

    /**
     * 指定客服
     */
    DIRECT_APPOINT("c2c-common_direct-appoint"),
    /**
     * 登录
     */
    LOGIN("login"),

    /**
     * 分享弹窗埋点
     */
    SHARE("share"),

    /**
     * 地图导航
     */
    MAP_NAV("baomai_map"),

    /**
     * VR全景
     */
    PANORAMA("vr_detail"),

    /**
     * 直接登录
     */
    DIRECT_LOGIN("direct-login"),

    HTML5("html5"),

    /**
     * 精评车主列表页
     */
    SENIORITY("seniority"),
    /**
     * 精品车主详情页
     */
    SENIORITY_DETAIL("seniority_detail"),
    /**
     * 发现tab--- 关注列表页
     */
    VIDEO("video"),
    /**
     * 发现tab---精彩直播 tab页
     */
    LIVE("live"),
    /**
     * 视频回放
     */
    LIVE_PLAY_BACK("live_playback"),
    /**
     * 精品车主首页(看车就来) 右上角说明入口的tab下 点“视频” 子Tab的页面
     */
    VIDEO_INDEX("car-video_index"),

    /**
     * 看车就来-特惠专场
     */
    VIDEO_DISCOUNT_LIST("car-video_seckill-video"),
    /**
     * 详情页视频
     */
    DETAIL_VIDEO("detail_video"),

    /**
     * 筛选列表
     */
    FILTER_LIST("seniority_list"),

    /**
     * 直播预告列表
     */
    LIVE_LIST("live_list"),

    /**
     * 主播排行榜
     */
    LIVE_ANCHOR_RANK_LIST("live_anchor_rank_list"),

    /**
     * “车主服务” *
     */
    CAR_OWNER("carownerservice"),

    /**
     * 视频通话
     */
    VIDEO_CALL("video-call"),

    /**
     * 实时对话
     */
    VOICE_CALL("voice_call"),

    /**
     * 视频通话
     */
    SESSION_TALK("video_call"),

    /**
     * 选择客服
     */
    SERVICE_HOME("service-home"),

    /**
     * 车狗会员购买页
     */
    PAY_WINDOW("pay_window"),
    /**
     * 新首页入口精选列表页
     */
    SELECTION("selection"),
    /**
     * 预约服务人员
     **/
    APPOINTSALER("appointsaler"),

    /**
     * 新手引导页
     */
    BEGINNER_INTENTION_PAGE("beginner_intention_page"),

    /**
     * 新手引导页信息页
     */
    BEGINNER_INTENTION_CONTENT_PAGE("beginner_intention_page_v2"),

    /**
     * 新手引导页车型页
     */
    BEGINNER_INTENTION_CAR_PAGE("beginner_intention_page_v3"),
    /**
     * 弹窗IMpop
     **/
    IM_POP("im_pop"),
    /**
     * 收藏列表
     */
    FAVORITES("favorites"),
    /**
     * 首页H5菜单栏
     */
    INDEX_HOME_H5("app_index"),
    /**
     * 收藏列表空页面推荐
     */
    COLLECT_SIMILAR("new_collect_similar"),
    /**
     * 预查询车图详情首页
     */
    DETAIL_PRE_PICTURE_INDEX("detail_pre_picture_index"),
    /**
     * 预查询车图列表
     */
    DETAIL_PRE_PICTURE_LIST("detail_pre_picture_list"),
    /**
     * 新版收藏页
     */
    NEW_FAVORITES("new_collect");;

    /**
     * 页面名称
     */
    private String name;

    /**
     * Each constant passes a literal here, so name is never null, and nothing in the enum
     * reassigns it after construction.
     */
    PageType(String name) {
        this.name = name;

    }

    @Override
    public String getPageType() {
        // Returns the sent string, for example "new_collect" for NEW_FAVORITES, not the constant
        // name.
        return name;
    }

    /**
     * 获取PageType
     *
     * @param pageType 页面类型
     */
    public static PageType contains(String pageType) {
        // Linear scan over values(), which builds a fresh array on each call, using case-sensitive
        // equals. Every string in the enum is distinct, so at most one constant can match.
        // Example: "new_collect" gives NEW_FAVORITES, while "NEW_COLLECT", an unknown string or
        // null gives null, so callers must check the result.
        for (PageType type : PageType.values()) {
            if (type.getPageType().equals(pageType)) {
                return type;
            }
        }
        return null;
    }
}
