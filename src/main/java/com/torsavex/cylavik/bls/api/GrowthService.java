/*
 * Declares the growth service contract: channel attribution, launch and install state, privacy and
 * push flags, tracking parameters, surveys, launch configuration and callback registration. Beside
 * the methods it defines JSON-mapped models: landing page, survey pages and options, home floors,
 * and launch config with tabs and A/B results. It also defines small event classes that carry data
 * between components. Channel values come as a ca_s and ca_n pair that ChannelModel joins with
 * CHANNEL_SEPARATOR. The interface itself fixes no order of calls between resetting, saving and
 * refreshing state.
 */
package com.torsavex.cylavik.bls.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface GrowthService extends Service {

    String SP_KEY_NEW_INSTALL_USER_KEY = "sp_key_new_install_key_";

    String PUSH_CA_B = "ca_b";
    String CHANNEL_CA_S = "ca_s";
    String CHANNEL_CA_N = "ca_n";

    /** 渠道值 ca_s 与 ca_n 之间的分隔符 */
    String CHANNEL_SEPARATOR = "@@";

    /**
     * 用户画像数据采集的触发点
     */
    String POINT_SZLM_LIST_NEXT_PAGE = "list_next_page";
    /**
     * These are further trigger point values of the same kind as list_next_page. They are plain
     * strings rather than an enum, so nothing restricts a parameter to them.
     */
    String POINT_SZLM_H5_NATIVEAPI = "h5_nativeapi";
    String POINT_SZLM_COLD_START = "cold_start"; // 启动打点
    String POINT_SZLM_LOGIN = "login";
    String POINT_SZLM_LOGOUT = "logout";
    String POINT_SZLM_NETWORK_CHANGE = "network_change";
    String POINT_SZLM_SWITCH_FOREGROUND = "switch_foreground";

    void resetState();
    void resetChannel();
    boolean isInitialized();
    boolean isSurveyShown();
    void setSurveyShown(boolean isShow);
    void setSource(String backState);
    String getSourceId();
    void saveChannelCode(String code);
    void refreshChannel();
    String encodeChannel(String channelId);

    String getChannelId();
    void setChannelId(String channelId);
    boolean isPrivacyAgreed();

    /**
     * - 获取启动次数
     */
    int getLaunchCount();

    /**
     * - 判断是否为新安装
     */
    boolean isNewInstall();

    boolean isLaunchFinished();

    /**
     * Registration methods here and below only add callbacks; the interface declares no method for
     * removing one.
     */
    void addDeviceIdCallback(OnDeviceIdCallback callback);

    String getDeviceId();

    /**
     * - 是否允许推送
     */
    boolean isPushEnabled();

    void setPushEnabled(boolean isEnabled);
    void setTrackParams(Map<String, String> map);
    Map<String, String> getTrackParams();

    void putTrackParam(String event);
    void reportCollect();

    boolean isSzlmEnabled();

    void selectRole(String key);

    void addLandingPageCallback(OnLandingPageCallback callback);
    void addCollectDataCallback(OnCollectDataCallback callback);
    void addConfigCallback(OnConfigCallback callback);

    void addConfigFinishCallback(OnConfigFinishCallback callback);
    boolean isHitExperiment();
    String getLaunchUrl();
    String getAppVersion();
    boolean isColdStart();
    void setColdStart(boolean isColdStart);
    /**
     * Two accessor pairs share the Resource<Model<UserSpecifiedPageModel>> type: a page resource
     * getter and setter, and a user-specified page getter and saver. The interface does not state
     * whether they share storage.
     */
    Resource<Model<UserSpecifiedPageModel>> getPageResource();
    void setPageResource(Resource<Model<UserSpecifiedPageModel>> resource);
    Resource<Model<UserSpecifiedPageModel>> getUserSpecifiedPage();
    void saveUserSpecifiedPage(Resource<Model<UserSpecifiedPageModel>> resource);
    boolean isRoleSelected();

    /**
     * 获取启动配置信息
     */
    LaunchConfigModel getLaunchConfig();


    Map<String, String> getCollectData();

    /**
     * 获取调查问卷数据
     */
    SurveyDataModel getSurveyData();

    boolean isSurveyEnabled();

    /**
     * Declares no methods, like OnSZLMCallback and OnCollectDataCallback below, so any class can
     * implement it.
     */
    interface OnMSACallback {
    }

    /**
     * Carries the selected role in a public, mutable field; the constructor stores the value as
     * given, null included.
     */
    class SelectRoleEvent {
        public String role;

        public SelectRoleEvent(String role) {
            this.role = role;
        }
    }

    interface OnDeviceIdCallback {
        void onCallback();
    }

    interface OnSZLMCallback {
    }

    interface OnConfigCallback {
        void onConfigCallback();
    }

    interface OnLandingPageCallback {
        void onLandingPage(boolean isLandingPage, String url);
    }

    interface OnCollectDataCallback {
    }

    interface OnConfigFinishCallback {
        void onConfigFinish();
    }

    /**
     * Pairs the two channel parts.
     */
    class ChannelModel {

        public String caS = "NA";
        public String caN = "NA";

        @Override
        public String toString() {
            // Joins the parts with CHANNEL_SEPARATOR: caS "abc" and caN "xyz" give "abc@@xyz".
            // Neither part is escaped, so a part that itself contains @@ makes a split on @@ yield
            // more than two pieces.
            return caS + CHANNEL_SEPARATOR + caN;
        }
    }

    ChannelModel getChannelModel();

    ChannelModel getChannel();

    /**
     * Landing-page model. JSONField ties the m-prefixed field to the goToUrl JSON key.
     * topUserSurveyData has no annotation, so it maps by its own field name.
     */
    class UserSpecifiedPageModel implements Serializable {
        @JSONField(name = "goToUrl")
        public String mGoToUrl;       // 需要跳转的URL
        @JSONField(name = "homeFloorVos")
        public List<HomeFloorVosItemModel> homeFloorVos;

        /**
         * 调查问卷数据
         */
        public SurveyDataModel topUserSurveyData;
    }

    class SurveyDataModel implements Serializable {
        public int pageNum;

        public String surveyId;

        public String elementType;
        public String rightTopText;
        public String buttonText;
        public List<PageData> pages;

        public int getPageNum() {
            return pageNum;
        }

        public String getSurveyId() {
            return surveyId;
        }

        public String getElementType() {
            return elementType;
        }

        public String getRightTopText() {
            return rightTopText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public List<PageData> getPages() {
            return pages;
        }

        @Override
        public String toString() {
            // Prints the scalar fields but leaves out pages. pageNum is quoted although it is an
            // int, and buttonText alone is unquoted. With pageNum 2, surveyId "s1" and the rest
            // null, it gives SurveyDataModel{pageNum='2', surveyId='s1', elementType='null',
            // rightTopText='null', buttonText=null}.
            return "SurveyDataModel{" + "pageNum='" + pageNum + '\'' + ", surveyId='" + surveyId + '\'' + ", elementType='" + elementType + '\'' + ", rightTopText='" + rightTopText + '\'' + ", buttonText=" + buttonText + '}';
        }

        /**
         * String values for page type, option type and condition type. The fields that hold such
         * values are plain Strings, so any other string fits there too.
         */
        public static final String PAGE_TYPE_SINGLE = "single";
        public static final String PAGE_TYPE_MULTIPLE = "multiple";

        // 内容的类型
        public static final String OPTION_TYPE_RADIO = "radio";
        public static final String OPTION_TYPE_CHECKBOX = "checkbox";

        public static final String CONDITION_TYPE_INCLUDE = "include";

        /**
         * One survey page. pageId has a public field but, unlike the other fields, no getter or
         * setter.
         */
        public static class PageData implements Serializable {

            public int pageCount;

            public String title;
            public String subTitle;
            public String pageType;
            public String pageId;

            public List<PageSurvey> pageSurveys;

            public int getPageCount() {
                return pageCount;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getPageType() {
                return pageType;

            }

            public List<PageSurvey> getPageSurveys() {
                return pageSurveys;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setPageType(String pageType) {
                this.pageType = pageType;
            }

            public void setPageSurveys(List<PageSurvey> pageSurveys) {
                this.pageSurveys = pageSurveys;
            }
        }

        /**
         * One question on a page. conditions starts out null; only ConditionData's own constructor
         * creates an include list.
         */
        public static class PageSurvey implements Serializable {
            public String id;
            public String title;
            public String type;
            public List<OptionData> options;
            public ConditionData conditions;

            public ConditionData getConditions() {
                return conditions;
            }

            public String getId() {
                return id;
            }

            public List<OptionData> getOptions() {
                return options;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }

        public static class OptionData implements Serializable {
            public String id;

            /**
             * 是否被选中
             */
            public boolean isChecked;

            public String bgIcon;

            public String rightIcon;

            /**
             * 选项内容
             */
            public String text;

            /**
             * 选项前面 icon
             */
            public String textLeftIcon;

            /**
             * 选项后面 icon
             */
            public String textRightIcon;

            public String textValue;

            /**
             * 是否为冲突项
             */
            @JSONField(name = "isConflict")
            public int conflict;

            public String getBgIcon() {
                return bgIcon;
            }

            /**
             * conflict is read from the isConflict JSON key and held as an int, so a missing key
             * leaves it 0.
             */
            public int getConflict() {
                return conflict;
            }

            public String getId() {
                return id;
            }

            public String getRightIcon() {
                return rightIcon;
            }

            public String getText() {
                return text;
            }

            public String getTextLeftIcon() {
                return textLeftIcon;
            }

            public String getTextRightIcon() {
                return textRightIcon;
            }

            public String getTextValue() {
                return textValue;
            }

            /**
             * Returns the primitive flag boxed as a Boolean, so the result is never null.
             */
            public Boolean isChecked() {
                return isChecked;
            }

            /**
             * Unboxes the Boolean argument into the primitive field, so passing null throws
             * NullPointerException.
             */
            public void setChecked(Boolean checked) {
                isChecked = checked;
            }
        }

        public static class ConditionData implements Serializable {
            public List<String> includeIds;

            /**
             * Starts includeIds as an empty ArrayList, so a newly constructed condition reports no
             * ids rather than null. The getter returns this same list, so adding to it changes the
             * condition.
             */
            public ConditionData() {
                includeIds = new ArrayList<>();
            }

            public List<String> getIncludeIds() {
                return includeIds;
            }
        }

    }

    /**
     * A home floor item. The numeric fields are boxed Integers, so a key absent from the JSON
     * stays null, and unboxing it into an int throws NullPointerException. otherMap and
     * searchBarInfo keep nested JSON as untyped maps.
     */
    class HomeFloorVosItemModel implements Serializable {
        @JSONField(name = "componentName")
        public String componentName;
        @JSONField(name = "id")
        public Integer id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "needShow")
        public Integer needShow;
        @JSONField(name = "recordShow")
        public Integer recordShow;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "otherMap")
        public Map<String, Object> otherMap;

        @JSONField(name = "searchBarInfo")
        public Map<String, Object> searchBarInfo;

        public String getComponentName() {
            return componentName;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getNeedShow() {
            return needShow;
        }

        public Integer getRecordShow() {
            return recordShow;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, Object> getOtherMap() {
            return otherMap;
        }

        public Map<String, Object> getSearchBarInfo() {
            return searchBarInfo;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedShow(Integer needShow) {
            this.needShow = needShow;
        }

        public void setRecordShow(Integer recordShow) {
            this.recordShow = recordShow;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOtherMap(Map<String, Object> otherMap) {
            this.otherMap = otherMap;
        }

        public void setSearchBarInfo(Map<String, Object> searchBarInfo) {
            this.searchBarInfo = searchBarInfo;
        }
    }

    /**
     * Wraps a TabUndertakeModel and stores it by reference.
     */
    class TabUndertakeEvent {
        public TabUndertakeModel tabUndertakeModel;

        public TabUndertakeEvent(TabUndertakeModel tabUndertakeModel) {
            this.tabUndertakeModel = tabUndertakeModel;
        }
    }

    /**
     * Carries no data; a receiver can tell it apart from ReInitTabEvent only by its type.
     */
    class ReUpdateTabEvent {
    }

    class ReInitTabEvent {
    }

    /**
     * The no-argument constructor leaves beforeModel null, so receivers must handle an event both
     * with and without the previous model.
     */
    class LaunchConfigChangeEvent {
        public LaunchConfigModel beforeModel;

        public LaunchConfigChangeEvent() {
        }

        public LaunchConfigChangeEvent(LaunchConfigModel beforeModel) {
            this.beforeModel = beforeModel;
        }
    }

    class CaInfo {
        public String caA;
        public String caB;
    }

    /**
     * 启动配置：tab 信息、实验结果等
     */
    class LaunchConfigModel implements Serializable {

        /**
         * Keeps identityRecognize as a raw JSON object. The tab background, tab list, seller flag
         * and A/B results sit beside it as typed fields.
         */
        public JSONObject identityRecognize;
        public TabBg tabBg; // tab整体背景
        public List<TabButtonInfo> tabs; // tab节点信息

        public boolean isSeller;
        public List<AbResult> abResults;

        /**
         * Counts as an experiment hit whenever identityRecognize is non-null, even when it is an
         * empty JSON object. abResults and isSeller play no part in the decision.
         */
        public boolean isHitExp() {
            return identityRecognize != null;
        }

        /**
         * One A/B entry pairs a key with a Value holding result and params strings. params stays
         * an unparsed string.
         */
        public static class AbResult implements Serializable {
            public String key;
            public Value value;
        }

        public static class Value implements Serializable {
            public String result;
            public String params;
        }

        public static class TabBg implements Serializable {
            public String smallBgImgUrl; // 小图tab的背景图
        }

        /**
         * The button type constants are 0 for normal and 1 for cover. tabType is an int, so a tab
         * with no type in the data reads as 0, which equals BUTTON_TYPE_NORMAL.
         */
        public static class TabButtonInfo implements Serializable {
            public static final int BUTTON_TYPE_NORMAL = 0;
            public static final int BUTTON_TYPE_COVER = 1;

            public String tabId;
            public String alias; // tab别名
            public String selectedImgUrl;
            public String unSelectedImgUrl;
            public String tabAnimationGifUrl;
            public int imgWidth;
            public int imgHeight;
            public boolean animationSwitch;
            public int animationGifWidth;
            public int animationGifHeight;

            public String title;
            public String selectedFontColor;
            public String unselectedFontColor;


            public String target;
            public int tabType;
            public SpecialTypeModel specialType;

            /**
             * TextUtils.isEmpty treats null and "" alike, so any non-empty URL counts as having a
             * GIF.
             */
            public boolean hasTabGif() {
                return !TextUtils.isEmpty(tabAnimationGifUrl);
            }

            /**
             * Decides by suffix only, and case-sensitively: "a.gif" is true, while "a.GIF" and
             * "a.gif?x=1" are false.
             */
            public boolean isSelectedGif() {
                return !TextUtils.isEmpty(selectedImgUrl)
                        && selectedImgUrl.endsWith(".gif");
            }

            // 未下发宽高时使用默认值
            public int getImgWidth() {
                // Any value of zero or below falls back to 32: 0 or -5 gives 32, while 40 stays
                // 40. A width that was never sent arrives as 0 and so also gets 32.
                return imgWidth <= 0 ? 32 : imgWidth;
            }

            public int getImgHeight() {
                // Same rule as the width, with 26 as the fallback height.
                return imgHeight <= 0 ? 26 : imgHeight;
            }
        }

        /**
         * Holds cover and special image URLs with their sizes. Unlike TabButtonInfo, these sizes
         * get no fallback, so values that were never sent read as 0.
         */
        public static class SpecialTypeModel implements Serializable {

            public String coverImgUrl;
            public String specialImgUrl;
            public String selectedSpecialImgUrl;

            public int coverImgWidth;
            public int coverImgHeight;
            public int specialImgWidth;
            public int specialImgHeight;
        }

    }

    /**
     * Names the tab to take over by undertakeTabId, with alias and title alongside.
     */
    class TabUndertakeModel implements Serializable {

        public String undertakeTabId; // 需要承接的节点
        public String alias;
        public String title;
    }
}
