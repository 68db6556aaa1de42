/*
 * Holds the app-wide remote configuration that fastjson maps from one JSON object onto public
 * fields, each tied to its key by @JSONField, with nested static classes mirroring the nested JSON
 * objects. Only three methods hold logic, and all of them read the search background colour lists.
 * Two turn a list of colour strings into Android colour ints, and one returns the last colour
 * string as it is. Each falls back to fixed colours when the EmptyUtil.b check on its list holds.
 * Keys missing from the payload leave object fields null and primitive fields 0, except for the
 * two fields given initial values.
 */
package com.torsavex.cylavik.bls.common.model;

import android.graphics.Color;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置类
 */
public class ConfigureModel {

    /**
     * Stored as the raw String from JSON, so any caller that needs a number has to convert it.
     */
    @JSONField(name = "msg_polling_time")
    public String mMsgPollingTime;

    //切换hash开关
    @JSONField(name = "hash_switch")
    public int mHashSwitch;

    @JSONField(name = "login_back_time")
    public String mLoginBackTime;

    /**
     * The field name differs from its JSON key login_html_text, so trace the payload by the key,
     * not the field.
     */
    @JSONField(name = "login_html_text")
    public String mLoginStayText;

    /**
     * Each JSON property name becomes a map key and its value is bound to a BubbleItem, and the
     * map stays null when the bubble key is absent.
     */
    @JSONField(name = "bubble")
    public Map<String, Bubble.BubbleItem> mBubbles;

    /**
     * Same shape as mBubbles: a map from string keys to TabItem objects, null when the tabs key is
     * missing.
     */
    @JSONField(name = "tabs")
    public Map<String, TabItem> mTabs;

    @JSONField(name = "tabs_bg_img")
    public TabBg mTabBg;

    /**
     * The key name reads like a URL, but its value is parsed as a LoginRights object, so the
     * payload must hold an object here.
     */
    @JSONField(name = "other_config_url")
    public LoginRights mLoginRights;

    //隐私设置
    @JSONField(name = "settings")
    public SettingsConfigModel mSettingsConfigModel;

    @JSONField(name = "operationConfig")
    public OperationConfigModel mOperationConfigModel;

    //扩展配置model
    @JSONField(name = "extend")
    public ExtendGroupConfigModel mExtendGroupConfigModel;

    //当前时间
    @JSONField(name = "current_time")
    public String mCurrentTime;

    //销售新车
    @JSONField(name = "sale_car_url")
    public String mSaleCarUrl;

    //用户登出地址
    @JSONField(name = "userLogoutUrl")
    public String userLogoutUrl;

    //新首页url
    @JSONField(name = "app_index_h5_url")
    public String mNewHomePageUrl;
    //我们
    @JSONField(name = "us_url")
    public String mUsUrl;
    //微信公众号对应详情地址
    @JSONField(name = "wechat_detail_url")
    public String mWechatDetailUrl;

    //搜索背景颜色
    @JSONField(name = "searchBackgroundRgb")
    public List<String> searchBackgroundRgb;
    //搜索头部背景颜色
    @JSONField(name = "searchTitleBackgroundRgb")
    public List<String> searchTitleBackgroundRgb;
    //弹窗时间间隔
    @JSONField(name = "authDialogInterval")
    public int mAuthMaxDuration;
    //弹窗时间间隔
    @JSONField(name = "authDialogTimeInterval")
    public int mAuthDialogTimeInterval;

    // 收藏页banner时间间隔
    @JSONField(name = "collectBannerTimeInterval")
    public String favoriteCouponInterval;
    // 收藏页筛选时间间隔
    @JSONField(name = "collectionTabTimeInterval")
    public String favoriteFilterInterval;
    // 收藏页筛选更新时间
    @JSONField(name = "quickFilterUpdateTime")
    public long quickFilterUpdateTime;
    // 收藏页筛选停留时间
    @JSONField(name = "collectionTabResidenceTime")
    public String favoriteStayTime;

    // 历史浏览
    @JSONField(name = "historyCarList")
    public BrowseSaveNumModel historyCarList;

    /**
     * Parses each entry with Color.parseColor into an ARGB int, keeping list order. Example:
     * ["#FF0000", "oops"] yields {0xFFFF0000, 0}, because the second entry throws, the throw is
     * swallowed, and its slot keeps the array default of 0, which is fully transparent.
     */
    public int[] getSearchBackgroundRgbAsInts() {
        // When this check holds, the fixed pair is returned instead of an array built from the
        // list.
        if (EmptyUtil.b(searchBackgroundRgb)) {
            return new int[] {Color.parseColor("#CAFAE1"), Color.parseColor("#E3F9E0")};
        }
        // Sized to the whole list, so entries that fail to parse still take a slot and the result
        // length equals the list size.
        int[] rgbInts = new int[searchBackgroundRgb.size()];
        for (int i = 0; i < searchBackgroundRgb.size(); i++) {
            try {
                // Color.parseColor takes #RRGGBB, #AARRGGBB and a set of colour names, and any
                // other string, including null, throws into the catch below.
                rgbInts[i] = Color.parseColor(searchBackgroundRgb.get(i));
            } catch (Exception ignored) {
                //ignored
            }
        }
        return rgbInts;
    }

    /**
     * Returns the last list entry as an unchecked string, unlike the int conversions. The fallback
     * #E3F9E0 is the same colour that ends the default pair in getSearchBackgroundRgbAsInts, so
     * both methods agree when no list is configured.
     */
    public String getSearchBgLastColor() {
        if (EmptyUtil.b(searchBackgroundRgb)) {
            return "#E3F9E0";
        }
        return searchBackgroundRgb.get(searchBackgroundRgb.size() - 1);
    }

    /**
     * Same conversion as getSearchBackgroundRgbAsInts, but over searchTitleBackgroundRgb with its
     * own default pair. That pair ends with #CAFAE1, the colour the body's default pair starts
     * with.
     */
    public int[] getSearchTitleBackgroundRgbAsInts() {
        if (EmptyUtil.b(searchTitleBackgroundRgb)) {
            return new int[] {Color.parseColor("#BAFBE2"), Color.parseColor("#CAFAE1")};
        }
        int[] rgbInts = new int[searchTitleBackgroundRgb.size()];
        for (int i = 0; i < searchTitleBackgroundRgb.size(); i++) {
            try {
                // A failure here is caught per entry, leaving 0 in that slot rather than dropping
                // the whole array.
                rgbInts[i] = Color.parseColor(searchTitleBackgroundRgb.get(i));
            } catch (Exception ignored) {
                //ignored
            }
        }
        return rgbInts;
    }

    /**
     * 城市过滤界面model
     */
    public static class SelectCityModel {

        @JSONField(name = "searchTitle")
        public String searchTitle;

        @JSONField(name = "searchTip")
        public String searchTip;

        @JSONField(name = "hotTitle")
        public String hotTitle;

        @JSONField(name = "recommendTitle")
        public String recommendTitle;

        @JSONField(name = "historyTitle")
        public String historyTitle;

        @JSONField(name = "searchSubTitle")
        public String searchSubTitle;

        /**
         * The only key here that PlateCityModel lacks, while PlateCityModel has firstSearchTitle
         * in its place; the other six keys are shared by both classes.
         */
        @JSONField(name = "unauthorizedSearchTitle")
        public String unauthorizedSearchTitle;
    }

    /**
     * 车牌城市选择界面
     */
    public static class PlateCityModel {

        /**
         * The one key absent from SelectCityModel; the rest of this class repeats its keys.
         */
        @JSONField(name = "firstSearchTitle")
        public String firstSearchTitle;

        @JSONField(name = "searchTip")
        public String searchTip;

        @JSONField(name = "searchTitle")
        public String searchTitle;

        @JSONField(name = "hotTitle")
        public String hotTitle;

        @JSONField(name = "recommendTitle")
        public String recommendTitle;

        @JSONField(name = "historyTitle")
        public String historyTitle;

        @JSONField(name = "searchSubTitle")
        public String searchSubTitle;
    }

    // 浏览保存
    public static class BrowseSaveNumModel {
        /**
         * Both limits are primitive ints, so a payload without them leaves 0 rather than null.
         */
        @JSONField(name = "limitCarTotalNum")
        public int limitCarTotalNum;

        @JSONField(name = "limitStorageTime")
        public int limitStorageTime;
    }

    /**
     * Has no fields of its own and only namespaces BubbleItem, the value type of mBubbles.
     */
    public static class Bubble {
        public static class BubbleItem {

            @JSONField(name = "id")
            public int mId;

            /**
             * Read from the JSON key context, not content.
             */
            @JSONField(name = "context")
            public String mContent;
        }
    }

    /**
     * Colours and image links stay unparsed strings here, unlike the search backgrounds that
     * ConfigureModel converts itself.
     */
    public static class TabItem {

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "selectedFontColor")
        public String mSelectedFontColor;

        @JSONField(name = "selectedImgUrl")
        public String mSelectedImgUrl;

        @JSONField(name = "unselectedFontColor")
        public String mUnselectedFontColor;

        @JSONField(name = "unSelectedImgUrl")
        public String mUnSelectedImgUrl;
    }

    public static class TabBg {
        @JSONField(name = "small")
        public String mSmall;
    }


    public static class LoginRights {

        @JSONField(name = "term_url")
        public String mTermUrl;

        //隐私url (旧版本)
        @JSONField(name = "privacy_url")
        public String mPrivacyUrl;

        //version_id
        @JSONField(name = "version_id")
        public String mPrivacyVersion;

        //隐私url (简版)
        @JSONField(name = "simplePrivacyUrl")
        public String mSimplePrivacy;

        /**
         * Bound from prompt_popup despite the field name, and the object carries only an int
         * switch.
         */
        @JSONField(name = "prompt_popup")
        public PromptPopup mTermsInfo;
    }

    public static class PromptPopup {
        /**
         * switch is a Java keyword, so the JSON key is mapped onto mSwitch through the annotation.
         */
        @JSONField(name = "switch")
        public int mSwitch;
    }

    /**
     * Holds two independent menu lists under different keys, and either stays null if its key is
     * missing.
     */
    public static class SettingsConfigModel {
        /**
         * 标准版本配置首页数据
         */
        @JSONField(name = "standardMenus")
        public List<SettingItemConfigModel> mStandardMenuList;

        /**
         * 极简版本配置首页数据
         */
        @JSONField(name = "menus")
        public List<SettingItemConfigModel> mSettingItemList;

    }

    public static class SettingItemConfigModel {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "url")
        public String url;

        /**
         * Final and set to an empty HashMap at construction, so this reference is never null and
         * is never reassigned.
         */
        @JSONField(name = "trackingData")
        public final Map<String, String> trackingData = new HashMap<>();

    }

    public static class OperationConfigModel {
        /**
         * list页运营配置
         */
        @JSONField(name = "carListUserRetainLayer")
        public ListBrowseConfigModel listBrowseConfigModel;
    }

    /**
     * mBrowseNumList may hold several counts, while mBrowseDay is a single int that defaults to 0.
     */
    public static class ListBrowseConfigModel {
        /**
         * 第多少辆车后
         */
        @JSONField(name = "carNums")
        public List<Integer> mBrowseNumList;

        /**
         * 浏览的天数内
         */
        @JSONField(name = "dayNum")
        public int mBrowseDay;

    }

    /**
     * Groups the sub-configurations found under the extend key. carOperationList starts as
     * Collections.emptyList(), which is immutable, so when its key is absent, adding to that list
     * throws UnsupportedOperationException.
     */
    public static class ExtendGroupConfigModel {
        /**
         * wx确认信息
         */
        @JSONField(name = "wxConfirm")
        public WxConfirmModel wxConfirm;

        /**
         * wx确认信息2
         */
        @JSONField(name = "wxConfirm2")
        public WxConfirmModel wxConfirm2;

        /**
         * version标志
         */
        @JSONField(name = "newConfirmVersion")
        public int newConfirmVersion;

        /**
         * 用户动态配置 卡片
         */
        @JSONField(name = "carMaskFuncList")
        public List<OperationItemModel> carOperationList = Collections.emptyList();

        /**
         * 责任险卡片动画Model
         */
        @JSONField(name = "carMaskFuncAnimation")
        public CarMaskModel carMaskModel;

        /**
         * im的配置信息
         */
        @JSONField(name = "imConfig")
        public IMConfigModel imConfigModel;

        /**
         * 特殊玩法url地址
         */
        @JSONField(name = "collection")
        public CollectionConfigModel collectionConfigModel;

        /**
         * 第一轮轮询车源间隔
         */
        @JSONField(name = "suggestionListTimeOut")
        public SuggestionConfigModel suggestionConfigModel;

        /**
         * 隐私设置
         */
        @JSONField(name = "aboutCylavikConfig")
        public AboutConfigModel aboutConfigModel;

        /**
         * 直播间配置
         */
        @JSONField(name = "liveRoomPage")
        public ExtendLiveRoomConfigModel liveRoomPageConfig;

        /**
         * 安全配置
         */
        @JSONField(name = "securityConfig")
        public ExtendSecurityConfigModel securityConfig;

        /**
         * 登录态引导
         */
        @JSONField(name = "loginCfgHomePage")
        public ExtendItemConfigModel loginCfgHome;

        /**
         * Shares the ExtendItemConfigModel shape with loginCfgHome and loginCfgMsgCenter, and each
         * is read from its own key.
         */
        @JSONField(name = "loginCfgCollection")
        public ExtendItemConfigModel loginCfgCollection;

        @JSONField(name = "loginCfgMsgCenter")
        public ExtendItemConfigModel loginCfgMsgCenter;

        /**
         * 城市选择弹窗配置
         */
        @JSONField(name = "selectedCity")
        public SelectCityModel selectCityModel;

        /**
         * 车牌城市选择弹窗配置
         */
        @JSONField(name = "plateCity")
        public PlateCityModel plateCityModel;

        /**
         * feed 引导
         */
        @JSONField(name = "videoFeedGuidance")
        public FeedGuideModel feedGuideModel;

        /**
         * 首页第一次启动弹窗
         */
        @JSONField(name = "firstStartupHome")
        public StartupHomeModel startupHomeModel;

        /**
         * rtc配置项
         */
        @JSONField(name = "rtcStatistics")
        public RtcStatisticsModel rtcStatisticsModel;

        /**
         * A fourth field of type ExtendItemConfigModel, so a change to that class reshapes this
         * one as well.
         */
        @JSONField(name = "mind")
        public ExtendItemConfigModel mindModel;
    }

    /**
     * Implements Serializable so instances can pass through Java serialization, for example inside
     * a Bundle.
     */
    public static class WxConfirmModel implements Serializable {

        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;
        /**
         * 副标题
         */
        @JSONField(name = "subTitle")
        public String subTitle;
        /**
         * 图片链接
         */
        @JSONField(name = "imgUrl")
        public String imgUrl;

        /**
         * 图片宽高比 w/h float
         */
        @JSONField(name = "imgRatio")
        public double imgRatio;

        /**
         * 微信图片
         */
        @JSONField(name = "wechatImg")
        public String wechatImg;

        /**
         * 按钮文案
         */
        @JSONField(name = "buttonText")
        public String buttonText;
        /**
         * 警示文字1
         */
        @JSONField(name = "warnText1")
        public String warnText1;
        /**
         * 警示文字2
         */
        @JSONField(name = "warnText2")
        public String warnText2;
        /**
         * 警示文字3
         */
        @JSONField(name = "warnText3")
        public String warnText3;
        /**
         * 警示文案开头文字+h5 跳转链接
         */
        @JSONField(name = "warnUrl")
        public String warnUrl;
        public String warnHtmlText;
    }

    public static class CollectionConfigModel {
        /**
         * 收藏页h5配置
         */
        @JSONField(name = "url")
        public String url;
    }

    /**
     * A long, so a missing timeOut key leaves 0, and the unit is not fixed by this class.
     */
    public static class SuggestionConfigModel {
        /**
         * 第一轮轮询车源间隔
         */
        @JSONField(name = "timeOut")
        public long sugTimeOut;
    }

    /**
     * The four dialog strings stay null when absent, and the two ints default to 0.
     */
    public static class IMConfigModel {
        /**
         * 弹窗文案
         */
        @JSONField(name = "dialogBtnText")
        public String dialogBtnText;

        /**
         * 弹窗取消文案
         */
        @JSONField(name = "dialogCancelBtnText")
        public String dialogCancelBtnText;

        /**
         * 弹窗正文
         */
        @JSONField(name = "dialogMessage")
        public String dialogMessage;

        /**
         * 弹窗title
         */
        @JSONField(name = "dialogTitle")
        public String dialogTitle;

        /**
         * 外链展示率
         */
        @JSONField(name = "carCardDayRate")
        public int carCardDayRate;

        /**
         * 先咨询再联系货源提示弹窗
         */
        @JSONField(name = "closeStartConsultPop")
        public int closeStartConsultPop;

        /**
         * 私信即时已读配置
         */
        @JSONField(name = "imReadType")
        public List<ImReadTypeModel> imReadType;
    }

    /**
     * Serializable like its enclosing list's owner models, with both codes kept as plain ints and
     * no range check.
     */
    public static class ImReadTypeModel implements Serializable {

        /**
         * 业务分类，0星秒约、1P2P交易、2时代汇顾问服务、3系统消息、4复售
         */
        @JSONField(name = "businessType")
        public int businessType;

        /**
         * 读取状态配置
         * 0 1s已读
         * 1 2s之内已读
         * 2 2s之外已读
         */
        @JSONField(name = "readReceipt")
        public int readReceipt;
    }

    public static class AboutConfigModel implements Serializable {
        /**
         * 隐私设置文案
         */
        @JSONField(name = "licenseText")
        public String licenseText;
        /**
         * 隐私设置文案前缀
         */
        @JSONField(name = "licensePrefix")
        public String licensePrefix;
        /**
         * 隐私设置链接
         */
        @JSONField(name = "licenseLink")
        public String licenseLink;

        /**
         * 关于瓜子
         */
        @JSONField(name = "gzSlogan")
        public String gzSlogan;

        @JSONField(name = "gzDesc")
        public String gzDesc;


    }

    /**
     * Read from the kandianUrl key, although the field is just called url.
     */
    public static class ExtendLiveRoomConfigModel {
        /**
         * 看点配置
         */
        @JSONField(name = "kandianUrl")
        public String url;
    }

    public static class ExtendSecurityConfigModel {
        /**
         * 滑动验证码ID
         */
        @JSONField(name = "openSliderSdkVersionId")
        public String openSliderSdkVersionId;

    }

    /**
     * Shared by loginCfgHome, loginCfgCollection, loginCfgMsgCenter and mindModel, so adding or
     * renaming a key here changes all four.
     */
    public static class ExtendItemConfigModel {
        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 描述文字
         */
        @JSONField(name = "desc")
        public String desc;

        /**
         * url
         */
        @JSONField(name = "url")
        public String url;

        /**
         * 扫码前图片
         */
        @JSONField(name = "img")
        public String img;

        /**
         * 扫码后图片
         */
        @JSONField(name = "refreshImg")
        public String refreshImg;

        /**
         * 图标
         */
        @JSONField(name = "icon")
        public String icon;
    }

    /**
     * All three values are primitive ints and read as 0 when the server leaves them out.
     */
    public static class FeedGuideModel {
        /**
         * feed 停留时间
         */
        @JSONField(name = "stayDuration")
        public int stayDuration;

        /**
         * feed 最大引导次数
         */
        @JSONField(name = "maxNum")
        public int maxNum;

        /**
         * feed 引导间隔分钟
         */
        @JSONField(name = "gapMinute")
        public int gapMinute;
    }

    /**
     * Only wraps the popup object, so popModel is null when the popup key is missing.
     */
    public static class StartupHomeModel {
        /**
         * 弹窗信息
         */
        @JSONField(name = "popup")
        public StartupPopModel popModel;
    }

    public static class StartupPopModel {
        /**
         * 按钮icon
         */
        @JSONField(name = "btnIcon")
        public String btnIconUrl;

        /**
         * 按钮点击icon
         */
        @JSONField(name = "btnClickedIcon")
        public String btnClickIconUrl;

        /**
         * 按钮url
         */
        @JSONField(name = "btnUrl")
        public String btnUrl;

        /**
         * 按钮点击文案
         */
        @JSONField(name = "btnClickedTip")
        public String btnClickedTip;

        /**
         * 弹窗背景图
         */
        @JSONField(name = "img")
        public String bgImgUrl;

        /**
         * 关闭按钮icon
         */
        @JSONField(name = "closeIcon")
        public String closeIconUrl;

        /**
         * 埋点
         */
        @JSONField(name = "trackInfo")
        public TrackInfo trackInfo;

        /**
         * All four tracking values are kept as strings and are not interpreted in this class.
         */
        public static class TrackInfo {
            @JSONField(name = "popTitle")
            public String popTitle;

            @JSONField(name = "buttonName")
            public String buttonName;

            @JSONField(name = "androidMtiPop")
            public String androidMtiPop;

            @JSONField(name = "androidMtiButton")
            public String androidMtiButton;
        }
    }

    /**
     * All five values are ints that default to 0 when their keys are missing.
     */
    public static class RtcStatisticsModel {
        /**
         * 开启statistics回调开关
         */
        @JSONField(name = "frameRate")
        public int frameRate;

        @JSONField(name = "downLoss")
        public int downLoss;

        @JSONField(name = "rtt")
        public int rtt;

        @JSONField(name = "videoBitrate")
        public int videoBitrate;

        @JSONField(name = "jitterBufferDelay")
        public int jitterBufferDelay;
    }
}
