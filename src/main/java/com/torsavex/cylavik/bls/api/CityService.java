/*
 * Defines the city service contract for reading and changing the selected and plate cities,
 * running location and driving city-switch popups, together with the constants, JSON models and
 * event holders those calls pass around. The constants name popup scenes, button behaviors, list
 * labels and storage or tracking keys. The nested models are fastjson-mapped, so their JSONField
 * names must match the payload. A CityPopupModel carries PlateCityPopupModel entries, each
 * wrapping a PopupTemplate of buttons, texts and an optional dynamic module, while PopCityStatus
 * records when a popup was last shown and how often.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ILBSService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public interface CityService extends Service {
    int HISTORY_MAX_COUNT = 3; // 历史切换城市上限
    String POP_SCENE_SWITCH_CITY = "switchCity"; // 换城弹窗
    String POP_SCENE_SWITCH_GUA_ZI_CITY = "switchCylavikCity"; // 切换吼吼城市弹窗
    String POP_SCENE_PAGE_LOADING = "pageLoading"; // 页面加载
    String POP_SCENE_COLLECTION_CAR = "collectionCar"; // 收藏车源
    String POP_SCENE_PAGE_REFRESH = "pageRefresh"; // 刷新
    String POP_SCENE_APP_START = "appStart"; // 启动
    String POP_SCENE_APP_NOTIFY = "appNotify"; //app 跳转到新页面
    String POP_SCENE_CLICK_CLOSE = "close";//点击 关闭
    String POP_SCENE_CLICK_SWITCH = "switch"; //点击 切换
    String SIGNAL_SPLIT_CITY = ","; // 城市分隔符
    /**
     * Domain that the no-arg CylavikCityData constructor gives to the nationwide default record,
     * alongside DEFAULT_CITY_ID and the default name.
     */
    String DEFAULT_CITY_DOMAIN = "www";
    String DEFAULT_CITY_DOMAIN_FOR_SU = "su";
    String DEFAULT_CITY_NAME = "全国";
    String DEFAULT_CITY_NAME_FOR_SU_ZHOU = "苏州";
    /**
     * Id of the nationwide default; the no-arg CylavikCityData constructor uses it for both mCityId
     * and mId.
     */
    String DEFAULT_CITY_ID = "-1";
    String DEFAULT_CITY_ID_FOR_67 = "67"; //苏州处理
    //城市切换弹窗
    String VALUE_RECOMMEND_SELECT = "推荐城市";
    String VALUE_HISTORY_SELECT = "最近使用";
    String VALUE_HOT_SELECT = "热门城市";

    String VALUE_RECOMMEND_PLATE = "推荐上牌城市";
    String VALUE_HISTORY_PLATE = "历史上牌城市";
    String VALUE_HOT_PLATE = "热门上牌城市";
    String VALUE_HOT = "热门城市";

    String VALUE_LOCATE_DESC_DEFAULT = "您的当前城市：";
    String VALUE_LOCATE_SUBTITLE_DEFAULT = "支持全国购车，请选择您所在城市";
    String VALUE_LOCATE_NO_PERMISSION_DEFAULT = "定位权限未开启";

    String VALUE_HINT_SELECT = "请输入所在城市的名称或拼音";
    String VALUE_HINT_PLATE = "请输入“上牌城市”的名称或拼音";
    String VALUE_NEAR = "周边";

    /**
     * One-character tags, one per list source, matching the recommend, history, hot and nearby
     * labels above.
     */
    String FLAG_LOCATION = "荐";
    String FLAG_HISTORY = "历";
    String FLAG_HOT = "热";
    String FLAG_NEAR = "周";
    //埋点
    String CITY_SHOW_TYPE_KEY = "city_show_type_key";
    //读取位置失败
    int SOURCE_LOCATION_FAILE_GPS = 1;
    //提交接口失败
    int SOURCE_LOCATION_FAILE_POST = 2;
    //展示换城弹窗的字段
    String CITY_DATA_KEY = "city_data_key";
    String FROM_KEY = "start_from";
    //筛选城市
    String KEY_CITY_NAME = "name";
    String KEY_CITY_ID = "city_id";
    String KEY_DISTRICT_ID = "district_id";
    //选车吼吼城市
    String KEY_CITY_FILTER_NAME = "city_filter";
    //吼吼城市刷新时间
    String SP_SHOW_CYLAVIK_CITY_TIME_KEY = "show_cylavik_city_dialog_time";
    //吼吼城市全流程 埋点使用
    String CITY_HISTORY = "city_history";

    String BRA_KEY_POP_CITY_STATUS = "popCityStatus";


    /**
     * 获取城市id
     */
    String getCityId();

    /**
     * 换城弹窗上报使用
     */
    Map<String, Object> getCityParams();

    /**
     * 切换城市
     *
     * @param context
     */
    void openCitySelect(Context context);

    /**
     * 获取城市英文缩写
     */
    String getCityDomain();

    /**
     * 更新城市信息
     *
     * @param cityId
     * @param cityName
     * @param cityDomain
     */
    void updateCityInfo(String cityId, String cityName, String cityDomain);


    /**
     * 重置城市筛选
     **/
    void resetCityFilter();

    /**
     * 功能描述 获取城市名称
     *
     * @Return cityName 城市名称
     *
     */
    String getCityName();

    /**
     * 点击关闭换城弹窗刷新接口
     */
    void refreshPopCity();

    /**
     * 功能描述:展示换城提醒弹窗
     *
     * @Param currentCityId 当前选车城市ID
     * @Param currentCityName 当前选车城市名称
     * @Param isRequest 是否请求
     * @Param pageName 页面名称
     */
    void showCityPopup(String currentCityId, String currentCityName, boolean isRequest, String pageName);

    /**
     * 功能描述:是否展示上牌城市弹窗
     *
     * @Param 弹窗数据
     */
    void showPlateCityPopup(PlateCityPopupModel cityPopupModel);

    /**
     * 功能描述 获取上牌城市名
     */
    String getPlateCityName();

    boolean isLocationEnabled();

    /**
     * The outcome comes back through the listener, as onSuccess with a type and key or as onFail
     * with a state code and message.
     */
    void requestCityResult(boolean isRequestFeedBack, CityResultListener cityResultListener);

    void setCurrentCityId(String cityId);

    List<CityListItemData> convertToListItems(List<CylavikCityData> cities);

    /**
     * 清除选车城市下发的缓存标识
     */
    void clearCityCache();

    /**
     * 功能描述 最近切换城市
     */
    List<CylavikCityData> getHistoryCities();

    /**
     * Hot cities of the city list; the implementation serves them through getHistoryCities.
     */
    default List<CylavikCityData> getHotCities() {
        // Implementations that keep a separate hot list can override this default.
        return getHistoryCities();
    }

    String getLocationCityName();

    Map<String, List<CylavikCityData>> getGroupedCities();

    CylavikCityData getDefaultCity();

    void loadCityData();

    Set<String> getCityIds();

    void startLocation(boolean startLocation, String url, String startLocationMethod, ILBSService.LocationListener listener);

    boolean isCityChanged();

    void setLastCityName(String cityName);

    String getHotCityName();

    boolean isPopCityEnabled();

    /**
     * 是否有待展示的PlateCityPopupModel
     *
     * @return boolean
     */
    boolean hasPendingPopCity();

    String getSelectedCityName();

    /**
     * 当前城市
     *
     * @return city_id
     */
    String getSelectedCityId();

    /**
     * 默认城市
     *
     * @return city_id
     */
    String getDefaultCityId();

    void setPopCityEnabled(boolean enabled);

    boolean isHistoryEnabled();

    void saveCityChoice(String id, String city, boolean autoMode);

    /**
     * 清除上次
     */
    void clearPopCityStatus();

    void saveUserCity(String id, String city, String domain);

    void saveCityInfo(String id, String city);

    /**
     * showPopCity
     */
    void showPopCityDialog(Activity activity);

    String getCityShowType();

    boolean isSameCity(String id, String name);

    /**
     * 判断定位是否失败
     *
     * @param code 失败code
     * @return 定位失败
     */
    boolean isLocationFailure(int code);

    void onLocationFailed(int code, String reason);

    void reportLocationError(int code, String reason);

    /**
     * 获取选车城市信息的分支获取
     *
     * @return boolean
     */
    boolean isLocationSupported();

    JSONObject getPopCityJson();

    /**
     * 弹窗消失执行的方法
     */
    void dismissCityDialog();

    String getCityFilterName();

    void recordCitySwitch(String id, String id1, String type);

    /**
     * 显示弹窗bottom
     *
     * @param activity
     */
    void showSwitchCityDialog(Activity activity);

    /**
     * 显示城市筛选弹窗
     */
    void showCityFilterDialog(String filterType, String slqType, String source, boolean isCylaVikCity);

    PlateCityPopupModel getPlateCityPopup();

    void trackCityEvent(Map<String, String> params);

    String computeDistanceText(double lat1, double lng1, double lat2, double lng2);

    void refreshCityList();

    void clearHistoryCities();

    /**
     * Carries no data; its type alone is the signal.
     */
    class CityResultEvent {
    }

    /**
     * Reports only whether a location request succeeded.
     */
    class LocationResponseEvent {
        public boolean mIsSuccess;

        public LocationResponseEvent(boolean isSuccess) {
            this.mIsSuccess = isSuccess;
        }
    }

    /**
     * Tells listeners whether a city dialog is showing, which popup id it belongs to and which
     * button behavior closed or triggered it.
     */
    class NotifyCityDialogShowEvent {
        public boolean isShow;
        public String popId;
        public String behavior;

        public NotifyCityDialogShowEvent(boolean isShow, String popId, String behavior) {
            this.isShow = isShow;
            this.popId = popId;
            this.behavior = behavior;
        }
    }

    /**
     * Pairs a popup model with the page name it is meant for; ShowBottomCityDialogEvent below
     * holds the same two fields.
     */
    class ShowLittleCarDialogEvent {
        public PlateCityPopupModel plateCityPopupModel;
        public String page;

        public ShowLittleCarDialogEvent(PlateCityPopupModel plateCityPopupModel, String page) {
            this.plateCityPopupModel = plateCityPopupModel;
            this.page = page;
        }
    }

    class ShowBottomCityDialogEvent {
        public PlateCityPopupModel plateCityPopupModel;
        public String page;

        public ShowBottomCityDialogEvent(PlateCityPopupModel plateCityPopupModel, String page) {
            this.page = page;
            this.plateCityPopupModel = plateCityPopupModel;
        }
    }

    /**
     * Marker with no data, like CityResultEvent.
     */
    class SelectCityChangeEvent {
    }

    /**
     * One row of a city list: the city and whether the row is checked.
     */
    class CityListItemData {
        public CylavikCityData mCityData;
        public boolean mIsChecked;

        public CityListItemData(CylavikCityData cityData, boolean isChecked) {
            mCityData = cityData;
            mIsChecked = isChecked;
        }

        /**
         * Only the wrapped cities are compared, through CylavikCityData.equals, and mIsChecked is
         * ignored, so a checked and an unchecked row for the same city are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof CityListItemData)) {
                return false;
            }
            return ((CityListItemData) obj).mCityData.equals(mCityData);
        }
    }

    /**
     * City record read from and written to JSON; id, name and domain identify the selection, and
     * the district id refines equality when both records carry a real district.
     */
    class CylavikCityData implements Serializable {
        private static final long serialVersionUID = 1L;
        public static final String CITY_DEFAULT = "全国";
        public static final String DISTRICT_ID_DEFAULT = "0";
        /**
         * A single shared instance built by the no-arg constructor; its fields are public and
         * mutable, so assigning to it or calling clone() on it changes the default for every
         * holder of this reference.
         */
        public static final CylavikCityData DEFAULT_CITY = new CylavikCityData();

        @JSONField(name = "city_id")
        public String mCityId;

        @JSONField(name = "name")
        public String mCityName;

        @JSONField(name = "domain")
        public String mCityDomain;

        @JSONField(name = "district_id")
        public String mDistrictId;

        @JSONField(name = "pinyin")
        public String mPinYin;
        /**
         * 是否为支持城市
         */
        @JSONField(name = "cylavik_city")
        public boolean mIsCylavikSupport = true;

        /**
         * Starts false when the payload omits defaultFlag, unlike mIsCylavikSupport, which starts
         * true.
         */
        @JSONField(name = "defaultFlag")
        public boolean isDefault;

        /**
         * Kept apart from mCityId; only the no-arg constructor and clone() set it, so a record
         * built with the three-argument constructor has a null mId.
         */
        @JSONField(name = "id")
        public String mId;

        @JSONField(name = "commonIconUrl")
        public String commonIconUrl;

        /**
         * The district "0" set here makes equals fall back to comparing city ids for the default
         * record.
         */
        public CylavikCityData() {
            mCityName = CITY_DEFAULT;
            mCityId = DEFAULT_CITY_ID;
            mId = DEFAULT_CITY_ID;
            mCityDomain = DEFAULT_CITY_DOMAIN;
            mDistrictId = DISTRICT_ID_DEFAULT;
        }

        /**
         * The district is set to the default "0", so equals compares this record by city id only;
         * mId and mPinYin stay null and mIsCylavikSupport stays true.
         */
        public CylavikCityData(String cityId, String cityName, String cityDomain) {
            mCityName = cityName;
            mCityId = cityId;
            mCityDomain = cityDomain;
            mDistrictId = DISTRICT_ID_DEFAULT;
        }

        /**
         * Copies into this existing object rather than creating a new one; a null argument leaves
         * it unchanged, and isDefault and commonIconUrl keep their own values.
         */
        public void clone(CylavikCityData other) {
            if (other == null) {
                return;
            }
            mCityId = other.mCityId;
            mCityDomain = other.mCityDomain;
            mCityName = other.mCityName;
            mDistrictId = other.mDistrictId;
            mPinYin = other.mPinYin;
            mId = other.mId;
            mIsCylavikSupport = other.mIsCylavikSupport;
        }

        /**
         * Example: a record with city "12" and district "0" equals one with city "12" and district
         * "305", because the default district triggers the city-id check. Two records with
         * districts "305" and "306" are not equal, even when their city ids match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof CylavikCityData)) {
                return false;
            }
            CylavikCityData other = (CylavikCityData) obj;
            // When either city has no district or the default district "0", only the city ids are
            // compared.
            if (TextUtils.isEmpty(mDistrictId) || DISTRICT_ID_DEFAULT.equals(mDistrictId)
                    || TextUtils.isEmpty(other.mDistrictId) || DISTRICT_ID_DEFAULT.equals(other.mDistrictId)) {
                // 方便比较直接通过城市id比较
                return TextUtils.equals(mCityId, other.mCityId);
            }
            if (DISTRICT_ID_DEFAULT.equals(other.mDistrictId)) {
                return false;
            }
            return TextUtils.equals(mDistrictId, other.mDistrictId);
        }

        /**
         * Uses the city id's hash; an empty or null id falls back to the identity hash, so such
         * records hash per object.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(mCityId)) {
                return super.hashCode();
            }
            return mCityId.hashCode();
        }

        /**
         * Checks the name, not the id, so a record with id "-1" but some other name returns false.
         */
        public boolean isQuanGuo() {
            return TextUtils.equals(CITY_DEFAULT, mCityName);
        }

        /**
         * Example: id "12" and name "X" give "12_X"; a null field prints as "null".
         */
        @Override
        public String toString() {
            return mCityId + "_" + mCityName;
        }
    }

    /**
     * Minimal id, name and domain triple used inside UserCityInfo.
     */
    class CityInfo implements Serializable {

        @JSONField(name = "id")
        public String id;

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "domain")
        public String domain;
    }

    /**
     * Holds the user's plate city and selected city side by side, each as a CityInfo.
     */
    class UserCityInfo implements Serializable {

        @JSONField(name = "plateCity")
        public CityInfo userPlateCity;

        @JSONField(name = "selectedCity")
        public CityInfo userSelectInfo;
    }

    /**
     * Keeps counts and timestamps as strings; the setters and constructors convert numbers with ""
     * + value, so setAlertCount(2) stores "2" and setLastTime(0L) stores "0".
     */
    class PopCityStatus implements Serializable {

        @JSONField(name = "type")
        public String type;

        @JSONField(name = "lastTime")
        public String lastTime = "0"; //上次弹窗时间戳

        @JSONField(name = "alertCount")
        public String alertCount = "0"; //已弹窗次数

        @JSONField(name = "popId")
        public String popId; //弹窗id

        @JSONField(name = "extAttr")
        public String extAttr;

        @JSONField(name = "dndOption")
        public String dndOption;

        /**
         * Defaults to the same text as POP_SCENE_CLICK_CLOSE; POP_SCENE_CLICK_SWITCH is the other
         * button value defined above.
         */
        @JSONField(name = "clickBtn")
        public String clickBtn = "close";

        @JSONField(name = "startReset")
        public int startReset;

        public void setType(int type) {
            this.popId = "" + type;
        }

        public void setAlertCount(int alertCount) {
            this.alertCount = "" + alertCount;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = "" + lastTime;
        }

        public void setExtAttr(String extAttr) {
            this.extAttr = extAttr;
        }

        public void setClickBtn(String clickBtn) {
            this.clickBtn = clickBtn;
        }

        public void setDndOption(String dndOption) {
            this.dndOption = dndOption;
        }

        public void setStartReset(int startReset) {
            this.startReset = startReset;
        }

        public PopCityStatus() {

        }

        /**
         * Because extAttr is concatenated, a null argument is stored as the text "null". This
         * constructor sets startReset and leaves clickBtn at "close", while the next one sets
         * clickBtn and leaves startReset at 0.
         */
        public PopCityStatus(int type, int alertCount, long lastTime, String extAttr, int startReset) {
            this.popId = "" + type;
            this.alertCount = "" + alertCount;
            this.lastTime = "" + lastTime;
            this.extAttr = "" + extAttr;
            this.startReset = startReset;
        }

        public PopCityStatus(int type, int alertCount, long lastTime, String extAttr, String clickBtn) {
            this.popId = "" + type;
            this.alertCount = "" + alertCount;
            this.lastTime = "" + lastTime;
            this.extAttr = "" + extAttr;
            this.clickBtn = "" + clickBtn;
        }
    }

    class RecommendCity implements Serializable {

        @JSONField(name = "recommendCityName")
        public String recommendCityName;

        @JSONField(name = "changeHint")
        public String changeHint;

        @JSONField(name = "recommendButton")
        public String recommendButton;

        @JSONField(name = "currentCityHint")
        public String currentCityHint;

        @JSONField(name = "recommendText")
        public String recommendText;

        @JSONField(name = "currentCityName")
        public String currentCityName;

        @JSONField(name = "buttonUrl")
        public String buttonUrl;

        @JSONField(name = "tracking")
        public String tracking;
    }

    /**
     * Layout of one popup: an optional dynamic module, up to five buttons, the city it proposes
     * and its title and description texts.
     */
    class PopupTemplate implements Serializable {

        @JSONField(name = "moduleInfo")
        public ModuleInfo moduleInfo;

        @JSONField(name = "uiType")
        public int uiType;

        @JSONField(name = "switchBtn")
        public CityButtonModel switchBtn; //换城

        @JSONField(name = "confirmBtn")
        public CityButtonModel confirmBtn; //确定

        @JSONField(name = "closeBtn")
        public CityButtonModel closeBtn; //关闭

        @JSONField(name = "otherBtn")
        public CityButtonModel otherBtn; //在当前城市继续使用

        @JSONField(name = "loginBtn")
        public CityButtonModel loginBtn; //登录

        /**
         * Has no JSONField name, so fastjson binds it under its Java name cityInfo.
         */
        public PopupCityInfo cityInfo;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "startReset")
        public int startReset;

        @JSONField(name = "des")
        public String des;

        @JSONField(name = "subTitle")
        public String subTitle;

        @JSONField(name = "tracking")
        public String tracking;

        @JSONField(name = "needClearCache")
        public int needClearCache;

        public static class CityButtonModel implements Serializable {

            @JSONField(name = "name")
            public String name;

            @JSONField(name = "content")
            public String content;

            @JSONField(name = "behavior")
            public String behavior;

            @JSONField(name = "buttonUrl")
            public String buttonUrl;

            @JSONField(name = "tracking")
            public String tracking;

            @JSONField(name = "lastTime")
            public int lastTime;
        }

        public static class PopupCityInfo implements Serializable {

            public String name;

            public String cityId;

            public String domain;
        }

        /**
         * Names a dynamic module by key and url, with its display and delay durations and the
         * recommended-city texts it shows.
         */
        public static class ModuleInfo implements Serializable {

            @JSONField(name = "moduleKey")
            public String moduleKey;

            @JSONField(name = "moduleUrl")
            public String moduleUrl;

            @JSONField(name = "showTimeSeconds")
            public int showTimeSeconds;

            @JSONField(name = "delayShowSeconds")
            public int delayShowSeconds;

            @JSONField(name = "recommendCity")
            public RecommendCity recommendCity;
        }
    }

    /**
     * One popup entry from a CityPopupModel list, with its id, extra attributes and template.
     */
    class PlateCityPopupModel implements Serializable {

        @JSONField(name = "description")
        public String description;

        @JSONField(name = "popId")
        public String popId;//上牌城市弹窗id

        @JSONField(name = "extAttr")
        public String extAttr;//扩展参数

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "popupTemplate")
        public PopupTemplate popupTemplate;

        /**
         * Returns "" when the template or its close button is missing; otherwise it returns the
         * button's url, which can itself be null.
         */
        public String getCloseButtonUrl() {
            if (popupTemplate == null) return "";
            if (popupTemplate.closeBtn == null) return "";
            return popupTemplate.closeBtn.buttonUrl;
        }

        /**
         * Example: popId "12" gives 12, while "abc" or null makes parseInt throw; the exception is
         * printed and 0 is returned.
         */
        public int parseIntPopId() {
            try {
                return Integer.parseInt(popId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Result of a grant request: a code, a url to open, a success count and a toast message.
     */
    class PopupGrantTicketModel implements Serializable {
        @JSONField(name = "code")
        public int code;

        @JSONField(name = "jumpUrl")
        public String jumpUrl;

        @JSONField(name = "successNum")
        public int successNum;

        /**
         * 用于toast弹出错误文案
         */
        @JSONField(name = "toast")
        public String toast;
    }

    /**
     * Popups delivered for one scene and page; cityPopupModels holds the entries in payload order.
     */
    class CityPopupModel implements Serializable {

        @JSONField(name = "popScene")
        public String popScene;

        @JSONField(name = "page")
        public String page; // 页面名

        @JSONField(name = "clearCachePopIds")
        public String clearCachePopIds;// 缓存弹窗id

        @JSONField(name = "popList")
        public List<PlateCityPopupModel> cityPopupModels;
    }

    interface LbsCityInfoListener {
        void onLbsCityInfo(String lbsCityId, String lbsCityName, String type);
    }

    /**
     * Callback for requestCityResult, with one method per outcome.
     */
    interface CityResultListener {
        void onSuccess(String type, String key);

        void onFail(int state, String errMsg);
    }

    /**
     * The constructor covers the module and popup data; isGlobalPush, pageType and popScene are
     * filled afterwards through the setters and stay false or null otherwise.
     */
    class ShowDynamizationDialogEvent {
        public String moduleKey;
        public String moduleUrl;
        public String data;
        public PlateCityPopupModel plateCityPopupModel;
        public String page;
        public boolean isGlobalPush;
        public String pageType;
        public String popScene;
        public boolean isFloatView;

        public ShowDynamizationDialogEvent(boolean isFloatView, String moduleKey, String moduleUrl, String data, PlateCityPopupModel plateCityPopupModel, String page) {
            this.moduleKey = moduleKey;
            this.moduleUrl = moduleUrl;
            this.data = data;
            this.plateCityPopupModel = plateCityPopupModel;
            this.isFloatView = isFloatView;
            this.page = page;
        }

        public void setGlobalPush(boolean globalPush) {
            isGlobalPush = globalPush;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setPopScene(String popScene) {
            this.popScene = popScene;
        }
    }

    /**
     * Each constructor fills only its own fields: source and showType stay null unless the
     * two-string form is used, and updatePlateCity stays false unless the boolean form sets it.
     */
    class CylavikFilterCityChangeEvent {

        public static final String FROM_SEARCH_CITY = "search_city";
        public static final String FROM_SELECT_CITY = "select_city";

        /**
         * source 来源
         */
        public String source;
        public String showType;
        public boolean updatePlateCity;

        public CylavikFilterCityChangeEvent() {
        }

        public CylavikFilterCityChangeEvent(boolean updatePlateCity) {
            this.updatePlateCity = updatePlateCity;
        }

        public CylavikFilterCityChangeEvent(String source, String showType) {
            this.source = source;
            this.showType = showType;
        }
    }

    class ShowPlateCityDialogEvent {
        public PlateCityPopupModel plateCityPopupModel;

        public ShowPlateCityDialogEvent(PlateCityPopupModel plateCityPopupModel) {
            this.plateCityPopupModel = plateCityPopupModel;
        }
    }

    /**
     * The no-arg form leaves both the model and the page null.
     */
    class ShowPopCityEvent {
        public PlateCityPopupModel plateCityPopupModel;
        public String page;

        public ShowPopCityEvent() {
        }

        public ShowPopCityEvent(PlateCityPopupModel plateCityPopupModel, String page) {
            this.plateCityPopupModel = plateCityPopupModel;
            this.page = page;
        }
    }
}
