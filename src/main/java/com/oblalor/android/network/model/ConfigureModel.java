/*
 * App-wide configuration response that extends AbTestService.AbTestWrapper, with each field bound
 * to a JSON key through @JSONField. It groups tab bar styling and background images, bubble texts
 * keyed by name, city and plate-city search copy, login and privacy links with a prompt popup,
 * settings menu entries, a list-browse retention config and popup timings. Numeric fields default
 * to 0 when their key is absent, except mIsNewTest, which starts at 1. Several time-like values
 * (current_time, msg_polling_time, refresh_period, login_back_time) arrive as strings, so readers
 * must parse them.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.AbTestService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigureModel extends AbTestService.AbTestWrapper {
    /**
     * Keyed by the JSON property names inside "tabs"; null when the key is absent because there is
     * no initializer.
     */
    @JSONField(name = "tabs")
    public Map<String, TabItem> mTabs;
    /**
     * The values are Bubble.BubbleItem, the nested item type, not Bubble itself.
     */
    @JSONField(name = "bubble")
    public Map<String, Bubble.BubbleItem> mBubbles;
    public static class TabItem {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "selectedImgUrl")
        public String mSelectedImgUrl;
        @JSONField(name = "unSelectedImgUrl")
        public String mUnSelectedImgUrl;
        @JSONField(name = "selectedFontColor")
        public String mSelectedFontColor;
        @JSONField(name = "unselectedFontColor")
        public String mUnselectedFontColor;
    }

    @JSONField(name = "tabs_bg_img")
    public TabBg mTabBg;
    public static class TabBg {
        @JSONField(name = "big")
        public String mBig;
        @JSONField(name = "small")
        public String mSmall;
    }

    @JSONField(name = "current_time")
    public String mCurrentTime;

    @JSONField(name = "msg_polling_time")
    public String mMsgPollingTime;

    @JSONField(name = "refresh_period")
    public String mRefreshPeriod;

    /**
     * The initializer keeps 1 when "is_new_test" is missing, unlike the other int fields, which
     * fall to 0.
     */
    @JSONField(name = "is_new_test")
    public int mIsNewTest = 1;

    @JSONField(name = "max_contrast")
    public int mMaxContrast;

    /**
     * Bound to the detail_permission_close_seconds key even though the field is named
     * mNotificationTime; it is a long that stays 0 when absent.
     */
    @JSONField(name = "detail_permission_close_seconds")
    public long mNotificationTime;

    @JSONField(name = "search_city_title")
    public String mSearchCitytitle;

    @JSONField(name = "guide_city_title")
    public String mGuideCityTitle;

    /**
     * 1: show the permission guide again even if the user agreed before.
     */
    @JSONField(name = "force_permission_guide")
    public int mForcePermissionGuide;

    @JSONField(name = "city_tip")
    public String mCityTip;

    @JSONField(name = "new_city_tip")
    public String mNewCityTip;

    @JSONField(name = "plate_city_entrance_title")
    public String mPlateCityEntranceTitle;

    @JSONField(name = "plate_city_search_title")
    public String mPlateCitySearchTitle;

    @JSONField(name = "plate_city_search_sub_title")
    public String mPlateCitySearchSubTitle;

    @JSONField(name = "plate_city_first_search_title")
    public String mPlateCityFirstSearchTitle;

    @JSONField(name = "plate_city_search_tip")
    public String mPlateCitySearchTip;

    @JSONField(name = "user_max_contrast_total")
    public int mUserMaxContrastTotal;

    @JSONField(name = "login_back_time")
    public String mLoginBackTime;

    @JSONField(name = "app_index_h5_url")
    public String mNewHomePageUrl;

    @JSONField(name = "login_html_text")
    public String mLoginStayText;

    @JSONField(name = "us_url")
    public String mUsUrl;

    /**
     * The key other_config_url maps to a LoginRights object, not to a URL string.
     */
    @JSONField(name = "other_config_url")
    public LoginRights mLoginRights;
    public static class LoginRights {
        @JSONField(name = "term_url")
        public String mTermUrl;
        @JSONField(name = "privacy_url")
        public String mPrivacyUrl;
        @JSONField(name = "is_web_show_privacy")
        public boolean mWebShowPrivacy;
        @JSONField(name = "version_id")
        public String mPrivacyVersion;
        /**
         * Holds the prompt popup's switch, content and version.
         */
        @JSONField(name = "prompt_popup")
        public PromptPopup mTermsInfo;
    }
    public static class PromptPopup {
        /**
         * "switch" is a Java keyword, so the annotation binds it to mSwitch.
         */
        @JSONField(name = "switch")
        public int mSwitch;
        @JSONField(name = "content")
        public String mTermContent;
        @JSONField(name = "version")
        public String mVersion;
    }

    // 卖车页Url
    @JSONField(name = "sale_car_url")
    public String mSaleCarUrl;

    public static class Bubble {
        @JSONField(name = "sale")
        public BubbleItem mSale;
        public static class BubbleItem {
            @JSONField(name = "id")
            public int mId;
            /**
             * The JSON key is "context", but the value lands in mContent.
             */
            @JSONField(name = "context")
            public String mContent;
        }
    }

    @JSONField(name = "wechat_detail_url")
    public String mWechatDetailUrl;

    @JSONField(name = "hash_switch")
    public int mHashSwitch;

    public static class SettingItemConfigModel {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "url")
        public String url;

        /**
         * Final and initialised empty, so it is never null.
         */
        @JSONField(name = "trackingData")
        public final Map<String, String> trackingData = new HashMap<>();
    }

    /**
     * 设置页面
     */
    public static class SettingsConfigModel {
        /**
         * Null when "menus" is absent.
         */
        @JSONField(name = "menus")
        public List<SettingItemConfigModel> mSettingItemList;
    }

    @JSONField(name = "settings")
    public SettingsConfigModel mSettingsConfigModel;

    @JSONField(name = "operationConfig")
    public OperationConfigModel mOperationConfigModel;

    public static class OperationConfigModel {
        /**
         * The carListUserRetainLayer key fills this field with the browse day count and car-number
         * list.
         */
        @JSONField(name = "carListUserRetainLayer")
        public ListBrowseConfigModel listBrowseConfigModel;
    }

    public static class ListBrowseConfigModel {
        @JSONField(name = "dayNum")
        public int mBrowseDay;

        @JSONField(name = "carNums")
        public List<Integer> mBrowseNumList;
    }

    @JSONField(name = "detail_highlight_popup")
    public DetailHighLightPopup mDetailHighLightPopup;

    public static class DetailHighLightPopup {
        /**
         * All three timings are plain ints that stay 0 when missing.
         */
        @JSONField(name = "showTime")
        public int showTime;
        @JSONField(name = "retryTime")
        public int retryTime;
        @JSONField(name = "showSchedule")
        public int showSchedule;
    }
    // 认证弹框间隔
    @JSONField(name = "authDialogInterval")
    public int mAuthMaxDuration;
    // 认证弹框间隔
    @JSONField(name = "authDialogTimeInterval")
    public int mAuthDialogTimeInterval;
}
