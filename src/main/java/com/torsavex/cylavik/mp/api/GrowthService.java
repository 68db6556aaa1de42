/*
 * Declares the growth SDK contract: request methods take callback interfaces, some of which report
 * a success flag with a result string while others only signal completion, and synchronous getters
 * expose channel, device, session, AB and launch state. ReInitTabEvent, LaunchConfigChangeEvent
 * and ReUpdateTabEvent carry no fields and are told apart by type alone. The data classes hold
 * parsed payloads: SurveyDataModel nests pages, each page nests surveys, and each survey nests
 * options and conditions; UserSpecifiedPageModel pairs such a survey with a target URL;
 * LaunchConfigModel holds tab buttons, a tab background and AB results.
 */
package com.torsavex.cylavik.mp.api;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 渠道获取
 */
public interface GrowthService extends Service {

    /**
     * 请求获取设备ID
     *
     * @param onDeviceIdCallback 设备ID回调接口
     */
    void requestDeviceId(OnDeviceIdCallback onDeviceIdCallback);

    /**
     * 请求获取配置
     *
     * @param onConfigCallback 配置回调接口
     */
    void requestConfig(OnConfigCallback onConfigCallback);

    /**
     * 请求获取szlm信息
     *
     * @param callback szlm回调接口
     */
    void requestSzlmInfo(OnSZLMCallback callback);

    /**
     * 请求获取msa的oaid
     *
     * @param callback msa回调接口
     */
    void requestMsaOaid(OnMSACallback callback);

    /**
     * 请求获取配置完成信息
     *
     * @param onConfigFinishCallback 配置完成回调接口
     */
    void requestConfigFinish(OnConfigFinishCallback onConfigFinishCallback);

    /**
     * 请求获取落地页地址
     *
     * @param onLandingPageCallback 落地页回调接口
     */
    void requestLandingPage(OnLandingPageCallback onLandingPageCallback);

    /**
     * Tab 栏数据通道初始化完成
     *
     * @return Tab栏初始化状态
     */
    boolean isTabReady();

    /**
     * 启动页数据通道初始化完成
     *
     * @return 启动页数据通道状态
     */
    boolean isLaunchReady();

    /**
     * 设置启动页初始化完成
     *
     * @param launchReady 加载页初始化
     */
    void setLaunchReady(boolean launchReady);

    /**
     * 是否有本地 Tab 栏缓存数据
     *
     * @return 是否有缓存
     */
    boolean hasLaunchConfig();

    /**
     * 是否需要支持 AB 实验
     *
     * @return ab实验开关
     */
    boolean isAbTestEnabled();

    /**
     * 获取 AB 实验结果
     */
    String getAbResult(String key);

    /**
     * 获取 Launch Config 数据
     *
     * @return launch config
     */
    LaunchConfigModel getLaunchConfig();

    /**
     * 获取ca信息
     *
     * @return ca信息
     */
    CaInfo getCaInfo();

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    String getDeviceId();

    /**
     * 获取设备参数
     *
     * @return 设备参数
     */
    Map<String, String> getDeviceParams();

    /**
     * 获取渠道
     */
    ChannelModel getCurrentChannel();

    /**
     * 获取渠道
     *
     * @return 渠道
     */
    ChannelModel getChannelModel();

    /**
     * 设置渠道code
     */
    void setChannelCode(String channelCode);

    /**
     * 获取启动版本
     *
     * @return 启动版本
     */
    int getLaunchVersion();

    /**
     * 获取OAID
     *
     * @return oaid
     */
    String getOAID();

    /**
     * 设置客户端是否是第一次安装
     *
     * @param isFirstRun 是否是第一次安装
     */
    void setFirstLaunch(boolean isFirstRun);

    /**
     * 设置推送是否可用
     *
     * @param enable 是否可用
     * @param token  token
     */
    void setPushEnabled(boolean enable, String token);

    /**
     * 客户端推送是否开启
     *
     * @return app推送是否开启
     */
    boolean isNotificationOn();

    /**
     * 设置推送设备token
     *
     * @param deviceToken 设备token
     */
    void setDeviceToken(String deviceToken);

    /**
     * 获取推送设备token
     *
     * @return 推送的设备token
     */
    String getPushToken();

    /**
     * 增长SDK是否已经被升级
     *
     * @return 升级情况
     */
    boolean isUpgraded();

    /**
     * 获取SDK是否是第一次运行标识
     */
    boolean isFirstRun();

    /**
     * 是否为Debug模式
     */
    boolean isDebugEnabled();

    /**
     * 执行需要授权后才能进行的初始化
     */
    void initializeNeedGrantPolicy();

    /**
     * 是否为新用户
     */
    boolean isNewUser();

    /**
     * 增长配置是否已加载完成
     */
    boolean isConfigLoaded();

    /**
     * 打开落地页
     */
    void openLandingPage(String url);

    /**
     * 首页初始加载完成
     */
    void onHomeLoadFinished();

    /**
     * 首页定位权限检查完成，可以处理落地页
     */
    void onLocationChecked();

    /**
     * 用户切换了底部Tab
     */
    void onTabChanged();

    /**
     * 是否为实验B组
     */
    boolean isGroupB();

    /**
     * 启动统计
     */
    void reportStartup();

    /**
     * 设置session_id
     *
     * @param sessionId sessionid
     */
    void setSessionId(String sessionId);

    /**
     * 获取session_id
     *
     * @return sessionid
     */
    String getSessionId();

    /**
     * 重置设备信息
     */
    void resetUserData();

    /**
     * 清除用户数据
     */
    void clearUserData();

    /**
     * 获取应用渠道
     */
    String getAppChannel();

    /**
     * 获取userAgent
     */
    String getUserAgent();

    /**
     * 是否已同意隐私协议
     *
     * @return 隐私协议
     */
    boolean isPrivacyAccepted();

    /**
     * 设置数据收集回调
     *
     * @param onCollectDataCallback 数据收集回调
     */
    void registerCollectDataCallback(OnCollectDataCallback onCollectDataCallback);

    /**
     * 获取数据收集回调
     */
    OnCollectDataCallback getCollectDataCallback();

    /**
     * 启动页问卷调查数据
     */
    SurveyDataModel getSurveyData();

    /**
     * 启动页问卷调查是否展示
     */
    boolean isSurveyShown();

    /**
     * 保存引导页信息
     */
    void saveUserSpecifiedPage(Resource<Model<UserSpecifiedPageModel>> uiModel);

    /**
     * 获取指定用户页面
     */
    Resource<Model<UserSpecifiedPageModel>> getUserSpecifiedPage();

    /**
     * 设置Debug模式
     */
    void setDebugEnabled(boolean enabled);

    /**
     * 设置增长SDK是否初始化完成
     */
    void setGrowthEnabled(boolean enabled);

    /**
     * 保存额外参数
     */
    void saveExtraParams(Map<String, String> params);

    /**
     * 获取额外参数
     */
    Map<String, String> getExtraParams();

    /**
     * 刷新 Tab 数据
     */
    void refreshTabs();

    /**
     * Tab 清除数据，重新更新
     */
    class ReInitTabEvent {
    }

    /**
     * 启动配置变更事件
     */
    class LaunchConfigChangeEvent {
    }

    /**
     * 更新 Tab 栏数据
     */
    class ReUpdateTabEvent {
    }

    /**
     * 问卷调查相关信息
     */
    class SurveyDataModel implements Serializable {

        /**
         * 单页问卷
         */
        public static final String PAGE_TYPE_SINGLE = "single";

        /**
         * 多页问卷
         */
        public static final String PAGE_TYPE_MULTIPLE = "multiple";

        /**
         * 单选题
         */
        public static final String OPTION_TYPE_RADIO = "radio";

        /**
         * 多选题
         */
        public static final String OPTION_TYPE_CHECKBOX = "checkbox";

        /**
         * 条件包含
         */
        public static final String CONDITION_TYPE_INCLUDE = "include";

        /**
         * All fields are public and mutable with getters but no setters, so they are filled by
         * direct assignment or by a deserializer; pageNum starts at 0 and the strings at null.
         */
        public String elementType;

        public int pageNum;

        public String surveyId;

        public String rightTopText;

        public String buttonText;

        /**
         * getPages returns this list itself, not a copy, and returns null when no pages were set.
         */
        public List<PageData> pages;

        public String getElementType() {
            return elementType;
        }

        public int getPageNum() {
            return pageNum;
        }

        public String getRightTopText() {
            return rightTopText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getSurveyId() {
            return surveyId;
        }

        public List<PageData> getPages() {
            return pages;
        }

        @Override
        public String toString() {
            // Lists every field but pages; pageNum is wrapped in quotes although it is an int
            // while buttonText is not, e.g. pageNum 2, surveyId "s1" and all other strings null
            // give SurveyDataModel{pageNum='2', surveyId='s1', elementType='null',
            // rightTopText='null', buttonText=null}.
            return "SurveyDataModel{" +
                    "pageNum='" + pageNum + '\'' +
                    ", surveyId='" + surveyId + '\'' +
                    ", elementType='" + elementType + '\'' +
                    ", rightTopText='" + rightTopText + '\'' +
                    ", buttonText=" + buttonText +
                    '}';
        }

        public static class ConditionData implements Serializable {
            /**
             * A new instance starts with an empty mutable list, so getIncludeIds on a freshly
             * constructed object never returns null.
             */
            public List<String> includeIds = new ArrayList<>();

            public ConditionData() {
                includeIds = new ArrayList<>();
            }

            public List<String> getIncludeIds() {
                return includeIds;
            }
        }

        public static class OptionData implements Serializable {

            public String id;

            public String text;

            public String textValue;

            public boolean isChecked;

            /**
             * The JSON key isConflict is bound to the int field conflict, read through
             * getConflict; the other option fields keep their Java names.
             */
            @JSONField(name = "isConflict")
            public int conflict;

            public String bgIcon;

            public String rightIcon;

            public String textLeftIcon;

            public String textRightIcon;

            public int getConflict() {
                return conflict;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns the primitive isChecked boxed as Boolean, so the result is never null.
             */
            public Boolean isChecked() {
                return isChecked;
            }

            public String getBgIcon() {
                return bgIcon;
            }

            /**
             * Takes a Boolean and unboxes it into the primitive field, so passing null throws
             * NullPointerException.
             */
            public void setChecked(Boolean checked) {
                isChecked = checked;
            }

            public String getRightIcon() {
                return rightIcon;
            }

            public String getTextLeftIcon() {
                return textLeftIcon;
            }

            public String getTextRightIcon() {
                return textRightIcon;
            }

            public String getText() {
                return text;
            }

            public String getTextValue() {
                return textValue;
            }
        }

        public static class PageSurvey implements Serializable {

            public String id;

            public String type;

            public String title;

            public List<OptionData> options;

            /**
             * Unlike includeIds inside ConditionData, conditions has no initializer, so
             * getConditions returns null for a survey that never received conditions.
             */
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

        /**
         * Every field but pageId has both a getter and a setter; pageId is read and written only
         * as a public field.
         */
        public static class PageData implements Serializable {

            public String pageId;

            public int pageCount;

            public String title;

            public String subTitle;

            public String pageType;

            public List<PageSurvey> pageSurveys;

            public int getPageCount() {
                return pageCount;
            }

            public List<PageSurvey> getPageSurveys() {
                return pageSurveys;
            }

            public String getPageType() {
                return pageType;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setPageSurveys(List<PageSurvey> pageSurveys) {
                this.pageSurveys = pageSurveys;
            }

            public void setPageType(String pageType) {
                this.pageType = pageType;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * 落地页通知信息
     */
    interface OnLandingPageCallback {

        /**
         * 请求落地页回调
         *
         * @param isSuccess 是否成功
         * @param info      落地页信息
         */
        void onLandingPageResult(boolean isSuccess, String info);
    }

    /**
     * 配置完成回调
     */
    interface OnConfigFinishCallback {
        /**
         * 配置完成
         */
        void onFinished();
    }

    /**
     * 配置回调
     */
    interface OnConfigCallback {
        /**
         * 配置完成回调
         */
        void onConfigCallback();
    }

    /**
     * szlm信息回调
     */
    interface OnSZLMCallback {

        /**
         * szlm请求完成之后的回调
         *
         * @param isSuccess 是否成功
         * @param info      结果信息
         */
        void onSzlmResult(boolean isSuccess, String info);
    }

    /**
     * MSA信息回调
     */
    interface OnMSACallback {

        /**
         * 请求msa的oaid完成之后的回调
         *
         * @param isSuccess 是否成功
         * @param info      结果信息
         */
        void onMsaResult(boolean isSuccess, String info);
    }

    /**
     * 设备id回调
     */
    interface OnDeviceIdCallback {
        /**
         * 获取设备id的回调
         */
        void onCallback();
    }

    /**
     * 数据收集回调
     */
    interface OnCollectDataCallback {
        /**
         * Receives the collected survey as a SurveyDataModel; this is the type passed to
         * registerCollectDataCallback and returned by getCollectDataCallback.
         */
        void onCollected(SurveyDataModel data);
    }

    /**
     * ca数据信息
     */
    class CaInfo {
        public String caKey;
        public String caValue;
    }

    /**
     * 增长定义的渠道码
     */
    class ChannelModel {
        public String channelId = "NA";
        public String channelName = "NA";

        @Override
        public String toString() {
            // Joins the two fields with "@@", e.g. channelId "c1" and channelName "web" give
            // "c1@@web"; a null field prints as null.
            return channelId + "@@" + channelName;
        }
    }

    /**
     * 启动页问卷调查
     */
    class UserSpecifiedPageModel implements Serializable {

        public SurveyDataModel topUserSurveyData;

        /**
         * mGoToUrl is bound to the JSON key goToUrl, while topUserSurveyData keeps its Java name.
         */
        @JSONField(name = "goToUrl")
        public String mGoToUrl;
    }

    /**
     * 增长定义的Tab栏模型
     */
    class LaunchConfigModel implements Serializable {
        /**
         * tabs, tabBg and abResults have no initializer and stay null when absent from the
         * payload.
         */
        public List<TabButtonInfo> tabs;
        public TabBg tabBg;
        public List<AbResult> abResults;

        /**
         * Each AbResult pairs a key with a Value holding result and params as strings.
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
            public String smallBgImgUrl;
        }

        /**
         * Fields hold the raw values; only imgWidth and imgHeight are read through getters that
         * replace non-positive values.
         */
        public static class TabButtonInfo implements Serializable {
            public String tabId;
            public String title;
            public String alias;
            public String selectedImgUrl;
            public String unSelectedImgUrl;
            public String selectedFontColor;
            public String unselectedFontColor;
            public boolean animationSwitch;
            public int imgWidth;
            public int imgHeight;

            /**
             * Falls back to 26 when imgHeight is 0 or negative, which includes a payload that
             * omits it; a height of 40 stays 40.
             */
            public int getImgHeight() {
                return imgHeight <= 0 ? 26 : imgHeight;
            }

            /**
             * Same fallback for width with 32, e.g. imgWidth -1 or 0 gives 32.
             */
            public int getImgWidth() {
                return imgWidth <= 0 ? 32 : imgWidth;
            }

            /**
             * True only for a non-empty selectedImgUrl ending in ".gif"; endsWith is
             * case-sensitive and checks the whole string, so "a.GIF" and "a.gif?v=1" both give
             * false.
             */
            public boolean isSelectedGif() {
                return !TextUtils.isEmpty(selectedImgUrl)
                        && selectedImgUrl.endsWith(".gif");
            }
        }
    }

}
