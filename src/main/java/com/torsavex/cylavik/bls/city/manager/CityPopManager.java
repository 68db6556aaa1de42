/*
 * Asks the backend which city popups to show, routes each returned popup to a display event by its
 * uiType, and keeps a per-popup frequency record in a map stored through Bra under the key
 * "popCityStatus". requestPopups builds the request from that map, location and notification
 * state, and a per-page counter, then loads into popupLiveData. The observer attached in init
 * parses the reply, clears the statuses it names, sends events and reports the outcome to RN as
 * notifyPopupShown. updatePopStatus, setDndOption and setClickBtn read, change and write back the
 * same map, so the next request carries their changes. grantTicket sends the user to login first
 * when needed and resumes from the LoginEvent subscriber.
 */
package com.torsavex.cylavik.bls.city.manager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.city.RepositoryGetPlateCityPopup;
import com.torsavex.cylavik.bls.city.RepositoryGetTabDecorationList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市多弹窗管理器
 */
public class CityPopManager {

    /**
     * 激活首页位置权限弹窗
     */
    public static final int TYPE_HOME_LOCATION_PERMISSION = 1022;
    /**
     * 本次会话Id
     */
    private String sessionId;
    /**
     * 带pageType请求时的页面类型
     */
    private String pageType;
    /**
     * 不记录频次的popId
     */
    private final int excludedPopIdA = 1101;
    /**
     * 不记录频次的popId
     */
    private final int excludedPopIdB = 1103;
    /**
     * These values are compared with popupTemplate.uiType in the popup observer. Types 1, 2, 3 and
     * 13 set isFinished. Types 10, 11, 12 and 14 leave it false, so a reply holding only those
     * still ends with a not-shown report.
     */
    private final int uiTypePopup = 1;
    private final int uiTypePlate = 2;
    private final int uiTypeBottom = 3;
    private final int uiTypeModule10 = 10;
    private final int uiTypeModule12 = 12;
    private final int uiTypeModule11 = 11;
    private final int uiTypeLittleCar13 = 13; // 打开确认按钮链接
    private final int uiTypeLittleCar14 = 14; // 小车弹窗
    /**
     * 弹窗数据流
     */
    private final MutableLiveData<Resource<Model<String>>> popupLiveData = new MutableLiveData<>();
    /**
     * 发券数据流
     */
    private final MutableLiveData<Resource<Model<CityService.PopupGrantTicketModel>>> grantTicketLiveData = new MutableLiveData<>();
    /**
     * 旧的gps定位城市Id
     */
    private String oldGpsCityId;
    /**
     * 各页面的请求计数, key为页面page，value为计数
     */
    private final HashMap<String, Integer> popCounts = new HashMap<>();
    /**
     * 当前弹窗模型
     */
    private CityService.PlateCityPopupModel currentModel;

    public CityPopManager() {
        EventBusService.getInstance().registerIfAbsent(this);
        init();
    }

    /**
     * Once the model is cleared, getCurrentModel and getPopupSwitchInfo return null until another
     * uiType 1 popup arrives.
     */
    private void clearModel() {
        currentModel = null;
    }

    /**
     * 获取缓存Model
     */
    private CityService.PlateCityPopupModel getCachedModel() {
        // Every read of a non-null model runs updatePopStatus. Each call to getCurrentModel or
        // getPopupSwitchInfo therefore raises the stored alertCount for that popId (except 1101
        // and 1103), so two reads count twice.
        if (currentModel != null) {
            /**
             * 更新弹窗状态
             */
            updatePopStatus(currentModel);
        }
        return currentModel;
    }

    /**
     * Reached from the login subscriber after its 2000 ms UI-thread delay, with the template ids
     * carried through the login extras.
     */
    private void grantTicketOnUi(final String templateIds) {
        grantTicket(templateIds);
    }

    private boolean shouldSkipCity(CityService.CylavikCityData cityData) {

        // Returns true to stop updateCity. That happens for a null city, an empty id, an id equal
        // to getCityName() or to the selected city id, or a city for which isQuanGuo() is true.
        // Only when every check fails is the default city saved.
        return cityData == null ||  // 城市为空
                TextUtils.isEmpty(cityData.mCityId) ||  // 城市ID为空
                TextUtils.equals(cityData.mCityId, Common.getService(CityService.class).getCityName()) ||  // 与当前城市重复
                TextUtils.equals(cityData.mCityId, Common.getService(CityService.class).getSelectedCityId()) ||  // 已选择城市重复
                cityData.isQuanGuo();  // 全国城市
    }

    /*弹窗回调*/
    private void reportPopupShown(boolean isShown, String popId, String behavior, String pageKey) {
        // Null or empty strings become "", so the map sent to RN has no null values. isShown is
        // sent as "1" when shown and "2" when not, so a failed request reports "2".
        Map<String, Object> map = new HashMap<>();
        map.put("popId", TextUtils.isEmpty(popId) ? "" : popId);
        map.put("isShown", new StringBuilder().append(isShown ? 1 : 2).toString());
        map.put("behavior", TextUtils.isEmpty(behavior) ? "" : behavior);
        map.put("pageKey", TextUtils.isEmpty(pageKey) ? "" : pageKey);
        Common.getService(IRNService.class).sendRnEventData("notifyPopupShown", map);
    }

    public void init() {
        // Each init call draws a new random sessionId. Every later request sends it as the
        // sessionId parameter.
        this.sessionId = UUID.randomUUID().toString();

        grantTicketLiveData.observeForever(new BaseObserver<Resource<Model<CityService.PopupGrantTicketModel>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CityService.PopupGrantTicketModel>> modelResource) {
                // Two levels are checked: the outer Resource (code 0, model and data present) and
                // the inner grant result (code 0 and successNum above 0). A result with successNum
                // 0 therefore shows the failure toast even when both codes are 0.
                if (modelResource == null || modelResource.code != 0 || modelResource.model == null || modelResource.model.data == null) {
                    ToastUtil.showFailed("领取失败");
                    return;
                }
                CityService.PopupGrantTicketModel result = modelResource.model.data;
                if (result == null || result.code != 0 || result.successNum <= 0) {
                    ToastUtil.showFailed("领取失败");
                    return;
                }
                // A non-empty jumpUrl takes precedence: that page opens in the current activity
                // and no success toast appears. Otherwise the server's toast text is shown.
                if (!TextUtils.isEmpty(result.jumpUrl)) {
                    Common.getService(OpenAPIService.class).openPage(Common.getInstance().getCurrentActivity(), result.jumpUrl);
                } else {
                    ToastUtil.showSuccess(result.toast);
                }
            }
        });

        popupLiveData.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<String>> data) {
                // An empty or failed reply resets the dialog state with a not-shown
                // NotifyCityDialogShowEvent. It reports not shown with an empty page, because no
                // page is known yet.
                if (data == null || data.code != 0 || data.model == null || TextUtils.isEmpty(data.model.data)) {
                    // 未获取到数据，重置
                    EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(false, "", ""));
                    reportPopupShown(false, "", "", "");
                    return;
                }
                String response = data.model.data;
                // The raw response string is kept alongside the parsed model because the module
                // branches re-read it as JSON to get the full template.
                CityService.CityPopupModel popupModel = JSON.parseObject(response, new TypeReference<CityService.CityPopupModel>() {
                });

                //仅清除缓存
                try {
                    // clearCachePopIds is a comma-separated list. For example, "1008,1022" removes
                    // keys 1008 and 1022 from the stored map and writes it back. No map is created
                    // when none is stored. An exception, such as a non-numeric id failing
                    // Integer.valueOf, is swallowed before putObject runs, so nothing is saved.
                    // Cache clearing happens even when the reply has no popups.
                    if (popupModel != null && !TextUtils.isEmpty(popupModel.clearCachePopIds)) {
                        List<String> clearCachePopIds = Arrays.asList(popupModel.clearCachePopIds.split(","));

                        if (!EmptyUtil.isEmpty(clearCachePopIds)) {
                            Type type = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
                            }.getType();
                            Map<Integer, CityService.PopCityStatus> popCityStatusMap = Bra.getInstance().getObject("popCityStatus", type);
                            if (popCityStatusMap != null) {
                                for (String id : clearCachePopIds) {
                                    popCityStatusMap.remove(Integer.valueOf(id));
                                }
                                Bra.getInstance().putObject("popCityStatus", popCityStatusMap);
                            }
                        }

                    }
                } catch (Exception e) {
                }

                // The page is passed to the report only when parsing produced a model.
                if (popupModel == null || EmptyUtil.isEmpty(popupModel.cityPopupModels)) {
                    // 未获取到数据，重置
                    EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(false, "", ""));
                    reportPopupShown(false, "", "", popupModel == null ? "" : popupModel.page);
                    return;
                }

                List<CityService.PlateCityPopupModel> plateCityPopupModels = popupModel.cityPopupModels;
                boolean isFinished = false;
                // Every entry is processed, not just the first. The index i is reused to pick the
                // same entry from the raw "popList" array, which relies on cityPopupModels keeping
                // popList's order.
                for (int i = 0; i < plateCityPopupModels.size(); i++) {
                    CityService.PlateCityPopupModel model = plateCityPopupModels.get(i);
                    if (model != null) {
                        CityService.PopupTemplate template = model.popupTemplate;
                        if (template != null) {
                            int uiType = template.uiType;

                            // The confirm button's content opens as a web page in the top
                            // activity. The popup counts as finished even when the content is
                            // empty. continue skips the display branches and no report is sent for
                            // this entry.
                            if (uiType == uiTypeLittleCar13) {
                                // 打开确认按钮的链接
                                CityService.PopupTemplate.CityButtonModel confirmBtn = template.confirmBtn;
                                if (confirmBtn != null && !TextUtils.isEmpty(confirmBtn.content)) {
                                    Common.getService(OpenAPIService.class).openWebPage(ActivityHelper.getInstance().getTopActivity(), confirmBtn.content, "", "");
                                }
                                isFinished = true;
                                continue;
                            }

                            // uiType 1 is the only type that stores currentModel, which
                            // getPopupSwitchInfo and the frequency update later read. With several
                            // uiType 1 entries the last one wins, and each entry sends its own
                            // events and report.
                            if (uiType == uiTypePopup) {
                                //弹框形式
                                currentModel = model;
                                EventBusService.getInstance().register(new CityService.ShowPopCityEvent(currentModel, popupModel.page));
                                EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(true, model.popId, ""));
                                reportPopupShown(true, model.popId, "", popupModel.page);
                                isFinished = true;
                            } else if (uiType == uiTypePlate) {
                                //板块形式
                                EventBusService.getInstance().register(new CityService.ShowPlateCityDialogEvent(model));
                                EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(true, model.popId, ""));
                                reportPopupShown(true, model.popId, "", popupModel.page);
                                isFinished = true;
                            } else if (uiType == uiTypeBottom) {
                                //底部形式
                                EventBusService.getInstance().register(new CityService.ShowBottomCityDialogEvent(model, popupModel.page));
                                EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(true, model.popId, ""));
                                reportPopupShown(true, model.popId, "", popupModel.page);
                                isFinished = true;
                            } else if (uiType == uiTypeModule10 || uiType == uiTypeModule12) { // 模块10，12
                                if (template != null && template.moduleInfo != null) {
                                    String templateJsonStr = "";
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("popList");
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        JSONObject templateObj = object.getJSONObject("popupTemplate");
                                        templateObj.put("popId", model.popId);
                                        templateJsonStr = templateObj.toString();
                                    } catch (Exception e) {
                                    }
                                    if (!TextUtils.isEmpty(templateJsonStr)) {
                                        String moduleKey = model.popupTemplate.moduleInfo.moduleKey;
                                        String url = model.popupTemplate.moduleInfo.moduleUrl;
                                        CityService.ShowDynamizationDialogEvent event;
                                        event = new CityService.ShowDynamizationDialogEvent(false, moduleKey, url, templateJsonStr, model, popupModel.page);
                                        // Only the "appNotify" and "collectionCar" scenes get the
                                        // extra fields. pageType is whatever
                                        // requestPopupsWithPageType last stored, because plain
                                        // requestPopups does not clear it.
                                        if ("appNotify".equals(popupModel.popScene) || "collectionCar".equals(popupModel.popScene)) {
                                            event.setPageType(pageType);
                                            event.setGlobalPush(true);
                                            event.setPopScene(popupModel.popScene);
                                        }
                                        EventBusService.getInstance().register(event);
                                    }
                                }
                            } else if (uiType == uiTypeModule11) { // 模块11
                                if (template != null && template.moduleInfo != null) {
                                    String templateJsonStr = "";
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONArray jsonArray = jsonObject.getJSONArray("popList");
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        JSONObject templateObj = object.getJSONObject("popupTemplate");
                                        templateObj.put("popId", model.popId);
                                        templateJsonStr = templateObj.toString();
                                    } catch (Exception e) {
                                    }
                                    if (!TextUtils.isEmpty(templateJsonStr)) {
                                        String moduleKey = model.popupTemplate.moduleInfo.moduleKey;
                                        String url = model.popupTemplate.moduleInfo.moduleUrl;
                                        CityService.ShowDynamizationDialogEvent event = new CityService.ShowDynamizationDialogEvent(true, moduleKey, url, templateJsonStr, model, popupModel.page);
                                        EventBusService.getInstance().register(event);
                                    }
                                }
                            } else if (uiType == uiTypeLittleCar14) { // uiType=14
                                // The little-car event carries only the model and page. No notify
                                // event or report is sent, and isFinished stays unchanged.
                                EventBusService.getInstance().register(new CityService.ShowLittleCarDialogEvent(model, popupModel.page));
                            }
                        }
                    }
                }

                // Set once any reply with popups is parsed. The value is sent as oldGPSCityId on
                // the next request.
                oldGpsCityId = Common.getService(CityService.class).getCityName();

                // isFinished is only true when at least one entry had uiType 1, 2, 3 or 13.
                if (!isFinished) {
                    // 未获取到数据，重置
                    EventBusService.getInstance().register(new CityService.NotifyCityDialogShowEvent(false, "", ""));
                    reportPopupShown(false, "", "", popupModel.page);
                }
            }
        });
    }

    /**
     * 重置
     */
    public void reset() {
        // 重置为空
        clearModel();
    }

    /**
     * 弹窗请求
     *
     * @param scene          弹窗场景
     * @param page           页面标识
     * @param firstActiveApp 是否是第一次进入app
     */
    public void requestPopups(String scene, String page, boolean firstActiveApp) {
        // When the debug preference "settings_debug_close_full_dialog" is true, no request is made
        // and no event or report is sent.
        boolean isSettingDialog = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault("settings_debug_close_full_dialog", false);
        if (isSettingDialog) {
            return;
        }
        // 旧版存储的1008弹窗时间，转为新的格式
        long oldTime = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getLongWithDefault("show_cylavik_city_dialog_time", 0);
        CityService.PopCityStatus oldStatus = null;
        // A legacy timestamp above 0 becomes a 1008 status with alertCount "1" and that lastTime.
        // The stored long is then zeroed, so the conversion runs only once.
        if (oldTime > 0) {
            oldStatus = new CityService.PopCityStatus();
            oldStatus.alertCount = "1";
            oldStatus.popId = "1008";
            oldStatus.lastTime = String.valueOf(oldTime);
            // 清除旧版存储
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putLong3("show_cylavik_city_dialog_time", 0L);
        }
        // 获取各个弹窗的id各自的频次状态
        Type cityPopStatusType = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
        }.getType();
        // A null or empty stored map leaves cityPopStatusStr as "", so the request still carries
        // the key.
        Map<Integer, CityService.PopCityStatus> cityPopStatusMap = Bra.getInstance().getObject("popCityStatus", cityPopStatusType);
        String cityPopStatusStr = "";
        if (!EmptyUtil.isEmptyMap(cityPopStatusMap)) {
            // 构建新的列表
            List<CityService.PopCityStatus> itemList = new ArrayList<>();
            for (Map.Entry<Integer, CityService.PopCityStatus> cityPopStatusEntry : new ArrayList<>(cityPopStatusMap.entrySet())) {
                if (cityPopStatusEntry == null) {
                    continue;
                }
                // Each status value is read directly from its entry; the map keys are the popIds
                // the statuses were saved under.
                CityService.PopCityStatus item = cityPopStatusEntry.getValue();
                // Removing a status here writes the map back while the loop walks a copy of
                // the entries; any item with startReset == 1 is left out of
                // cityPopStatusStr when the scene is "appStart".
                if (item.startReset == 1 && "appStart".equals(scene)) {
                    // 重置
                    cityPopStatusMap.remove(cityPopStatusEntry.getKey());
                    Bra.getInstance().putObject("popCityStatus", cityPopStatusMap);
                } else {
                    itemList.add(item);
                }
            }
            // 加入旧版1008弹窗状态
            if (oldStatus != null) {
                itemList.add(oldStatus);
            }
            // fastjson turns the kept statuses into a JSON array. For example, a single stored
            // 1008 status plus the converted legacy status gives a two-element array.
            cityPopStatusStr = JSON.toJSONString(itemList);
        }
        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("cityPopStatus", cityPopStatusStr);
        params.put("oldGPSCityId", oldGpsCityId);
        params.put("popScene", scene);
        // gpsAuthority is "1" when ILBSService reports location enabled and "0" otherwise.
        params.put("gpsAuthority", Common.getService(ILBSService.class).isLocationEnabled() ? "1" : "0");
        params.put("page", page);
        // The per-page counter lives in popCounts for the life of this instance, and reset() does
        // not clear it. The first request for a page sends "1" and the third for the same page
        // sends "3". An empty page sends "-1" and is not counted.
        int count = -1;
        if (!TextUtils.isEmpty(page)) {
            if (popCounts.get(page) != null) {
                count = popCounts.get(page) + 1;
            } else {
                count = 1;
            }
            popCounts.put(page, count);
        }
        params.put("pageLoadCount", String.valueOf(count));
        params.put("sessionId", sessionId);
        params.put("firstActiveApp", firstActiveApp ? "1" : "0");

        // pushNotifyStatus comes from NotificationManagerCompat.areNotificationsEnabled for the
        // app context.
        params.put("pushNotifyStatus", NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled()? "1":"0");

        // locationPermission is "0" only when location is disabled and isCityChanged() is true.
        // Every other combination sends "1".
        params.put("locationPermission", (!Common.getService(ILBSService.class).isLocationEnabled() && Common.getService(CityService.class).isCityChanged()) ? "0" : "1");
        // oldGpsCityId stays null until a reply or updateCity sets it. The params pass through
        // CollectionUtil.removeNullValues before the request.
        CollectionUtil.removeNullValues(params);
        // A new repository is made per request. Its result goes to popupLiveData, which the
        // observer attached in init handles.
        RepositoryGetPlateCityPopup plateCityPopup = new RepositoryGetPlateCityPopup();
        plateCityPopup.loadPlateCityPopup(popupLiveData, params);
    }

    /**
     * 弹窗请求  带pageType
     */
    public void requestPopupsWithPageType(String scene, String page, boolean firstActiveApp, String pageType) {
        // The stored pageType outlives this call and applies to later appNotify or collectionCar
        // replies as well.
        this.pageType = pageType;
        requestPopups(scene, page, firstActiveApp);
    }

    /**
     * 获取换城的标识
     */
    public JSONObject getPopupSwitchInfo() {
        // Going through getCurrentModel means this read also raises the popup's stored count. Null
        // is returned when there is no model or no template.
        CityService.PlateCityPopupModel model = getCurrentModel();
        if (model != null) {
            if (model.popupTemplate != null) {
                CityService.PopupTemplate.CityButtonModel switchBtn = model.popupTemplate.switchBtn;
                CityService.PopupTemplate.CityButtonModel closeBtn = model.popupTemplate.closeBtn;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", model.popupTemplate.title); // 弹框上面的文案
                    jsonObject.put("subTitle", model.popupTemplate.subTitle);
                    jsonObject.put("extAttr", model.extAttr);   // 扩展字段
                    // popId is exposed under the key "type", and the switch button supplies the
                    // text and link. Missing buttons give "" instead of failing.
                    jsonObject.put("type", model.popId);    // 弹窗Id
                    jsonObject.put("text", switchBtn != null ? switchBtn.name : "");               // 按钮上的文案
                    jsonObject.put("content", switchBtn != null ? switchBtn.content : "");             // 链接
                    jsonObject.put("tracking", closeBtn != null ? closeBtn.tracking : "");           // 埋点
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        }
        return null;
    }

    /**
     * 发券
     */
    public void grantTicket(final String templateIds) {
        // A user who is not logged in is sent to login with source
        // LOGIN_FROM_POP_DIALOG_GRANT_TICKET and the ids in "login_extra", and the method returns.
        // The LoginEvent subscriber matches that source and retries with the same ids.
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            Intent loginIntent = new Intent();
            loginIntent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_POP_DIALOG_GRANT_TICKET);
            HashMap<String, Object> extraMap = new HashMap<>(1);
            extraMap.put("templateIds", templateIds);
            loginIntent.putExtra("login_extra", extraMap);
            Common.getService(UserService.class).handleLoginResult(ActivityHelper.getInstance().getTopActivity(), loginIntent);
            return;
        }
        if (TextUtils.isEmpty(templateIds)) {
            ToastUtil.showFailed("领取失败");
        }
        // The result goes to grantTicketLiveData, where the observer from init shows a toast or
        // opens jumpUrl.
        RepositoryGetTabDecorationList tabDecorationList = new RepositoryGetTabDecorationList();
        tabDecorationList.loadTabDecorationList(grantTicketLiveData, templateIds);
    }

    /**
     * 获取当前城市弹窗Model
     */
    public CityService.PlateCityPopupModel getCurrentModel() {
        // Returns whatever getCachedModel gives, including its frequency update, and null when no
        // uiType 1 popup is held.
        CityService.PlateCityPopupModel model = getCachedModel();
        if (model != null) {
            return model;
        } else {
            return null;
        }
    }

    /**
     * Runs on the main thread and handles only logins that grantTicket started. templateIds falls
     * back to "" when absent from the extras, and the grant waits 2000 ms after the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        if (loginEvent != null && loginEvent.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_POP_DIALOG_GRANT_TICKET) {
            String templateIds = loginEvent.extra.get("templateIds") != null ? loginEvent.extra.get("templateIds").toString() : "";
            ThreadManager.postOnUiDelayed(() -> {
                grantTicketOnUi(templateIds);
            }, 2000);
        }
    }

    /**
     * 设置dndOption
     */
    public void setDndOption(int id, String dndOption) {
        // 1101和1103不记录
        if (id == CityPopManager.this.excludedPopIdA || id == CityPopManager.this.excludedPopIdB) {
            return;
        }
        // Popups 1101 and 1103 are ignored above. Only a status that already exists in the stored
        // map is changed. With no map, or no entry for the id, nothing is written.
        Type cityPopStatusType = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
        }.getType();
        Map<Integer, CityService.PopCityStatus> cityPopStatusMap = Bra.getInstance().getObject("popCityStatus", cityPopStatusType);
        if (cityPopStatusMap == null) {
            return;
        }
        CityService.PopCityStatus status = cityPopStatusMap.get(id);
        if (status != null) {
            status.setDndOption(dndOption);
            cityPopStatusMap.put(id, status);
            Bra.getInstance().putObject("popCityStatus", cityPopStatusMap);
        }
    }

    /**
     * 更新弹窗状态
     */
    public void updatePopStatus(CityService.PlateCityPopupModel model) {
        // needClearCache 1 first zeroes the stored alertCount and saves it. The map is then read
        // again, so the increment starts from zero. For example, a stored count of "3" with
        // needClearCache 1 ends at 1.
        if (model != null && model.popupTemplate != null) {
            // 1. 清除当前弹窗频次 2. 当前弹窗频次+1
            if (model.popupTemplate.needClearCache == 1) { // 后台要求清除缓存

                Type cityPopStatusType = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
                }.getType();
                Map<Integer, CityService.PopCityStatus> cityPopStatusMap = Bra.getInstance().getObject("popCityStatus", cityPopStatusType);
                if (cityPopStatusMap != null) {
                    CityService.PopCityStatus status = cityPopStatusMap.get(model.parseIntPopId());
                    if (status != null) {
                        status.setAlertCount(0);
                        cityPopStatusMap.put(model.parseIntPopId(), status);
                        Bra.getInstance().putObject("popCityStatus", cityPopStatusMap);
                    }
                }
            }

            // This check comes after the clearing step, so 1101 and 1103 can have their count
            // zeroed but are never incremented or created.
            if (model.parseIntPopId() == CityPopManager.this.excludedPopIdA || Integer.valueOf(model.popId) == CityPopManager.this.excludedPopIdB) {
                return;
            }

            // 保存到频次中
            // 将各个弹窗的id各自的频次状态，压入
            Type cityPopStatusType = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
            }.getType();
            Map<Integer, CityService.PopCityStatus> cityPopStatusMap = Bra.getInstance().getObject("popCityStatus", cityPopStatusType);

            if (cityPopStatusMap != null) {
                CityService.PopCityStatus status = cityPopStatusMap.get(model.parseIntPopId());
                if (status != null) {
                    // alertCount is kept as a string and parsed before adding one, so "2" becomes
                    // 3. lastTime, type, extAttr and startReset are refreshed as well. startReset
                    // 1 makes requestPopups drop this entry on an "appStart" request.
                    status.setAlertCount(Integer.valueOf(status.alertCount) + 1);
                    status.setLastTime(System.currentTimeMillis());
                    status.setType(model.parseIntPopId());
                    status.setExtAttr(model.extAttr);
                    status.setStartReset(model.popupTemplate.startReset);
                    cityPopStatusMap.put(model.parseIntPopId(), status);
                } else {
                    // A popup seen for the first time starts at count 1 with the current time.
                    status = new CityService.PopCityStatus(Integer.valueOf(model.popId), 1, System.currentTimeMillis(), model.extAttr, model.popupTemplate.startReset);
                    cityPopStatusMap.put(model.parseIntPopId(), status);
                }
                Bra.getInstance().putObject("popCityStatus", cityPopStatusMap);
            } else {
                // With no stored map, a new one is saved holding only this popup.
                Map<Integer, CityService.PopCityStatus> cityCountDic = new HashMap<>();
                CityService.PopCityStatus status = new CityService.PopCityStatus(Integer.valueOf(model.popId), 1, System.currentTimeMillis(), model.extAttr, model.popupTemplate.startReset);
                cityCountDic.put(model.parseIntPopId(), status);
                Bra.getInstance().putObject("popCityStatus", cityCountDic);
            }
        }
    }

    /**
     * 更新城市
     */
    public void updateCity() {
        // The default city from CityService is saved as the user city only when shouldSkipCity
        // rejects none of its checks. Before that, the current getCityName() value is kept as
        // oldGpsCityId for the next popup request.
        CityService.CylavikCityData user = Common.getService(CityService.class).getDefaultCity();

        if (shouldSkipCity(user)) {
            return;
        }

        // 记录旧的城市id，并保存默认城市
        oldGpsCityId = Common.getService(CityService.class).getCityName();
        Common.getService(CityService.class).saveUserCity(user.mCityId, user.mCityName, user.mCityDomain);
    }

    /**
     * 设置点击状态
     */
    public void setClickBtn(int id, String clickBtn) {
        // 1101和1103不记录
        if (id == CityPopManager.this.excludedPopIdA || id == CityPopManager.this.excludedPopIdB) {
            return;
        }

        // This uses the same rules as setDndOption: 1101 and 1103 are skipped, and only an
        // existing status gets the clicked button and is written back.
        Type cityPopStatusType = new TypeToken<Map<Integer, CityService.PopCityStatus>>() {
        }.getType();
        Map<Integer, CityService.PopCityStatus> cityPopStatusMap = Bra.getInstance().getObject("popCityStatus", cityPopStatusType);

        if (cityPopStatusMap != null) {
            CityService.PopCityStatus status = cityPopStatusMap.get(id);
            if (status != null) {
                status.setClickBtn(clickBtn);
                cityPopStatusMap.put(id, status);
                Bra.getInstance().putObject("popCityStatus", cityPopStatusMap);
            }
        }
    }
}
