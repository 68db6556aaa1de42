/*
 * Decides which location-related popups to show. It requests a popup list from a repository, posts
 * one EventBus event per entry, and keeps per-popup display history in a map stored under
 * "popCityStatus". requestPopups builds the request parameters, and the reply arrives through the
 * popupResult observer installed by initObservers. That observer clears the listed popup ids,
 * dispatches each entry by uiType, remembers the uiType 1 entry and saves the current city id as
 * oldCityId. getPopupModel and buildPopupJson later read the remembered entry, and each read
 * records a display through recordPopupStatus. requestDecorationList forces a login first, resumes
 * through the LoginEvent subscriber, and reports its result through grantTicketResult.
 */
package com.torsavex.cylavik.mp.lbs.manager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.lbs.LbsServiceImpl;
import com.torsavex.cylavik.mp.lbs.RepositoryGetPlateCityPopup;
import com.torsavex.cylavik.mp.lbs.RepositoryGetTabDecorationList;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPopManager {

    /**
     * Sent as "oldGPSCityId". It is set to the current city id after each non-empty popup reply
     * and by refreshCityInfo just before a city switch, and it stays null until one of those runs.
     */
    private String oldCityId;
    /**
     * Popups with id 1101 or 1103 are never counted in the stored status map, and updateDndOption
     * and updateClickBtn ignore them.
     */
    private final int popId1101 = 1101;
    private final int popId1103 = 1103;
    /**
     * Values compared with popupTemplate.uiType in the popup reply observer to choose which event
     * is posted.
     */
    private final int uiTypeCityPop = 1;
    private final int uiTypePlateCity = 2;
    private final int uiTypeBottomCity = 3;

    private final int uiTypeModuleTen = 10;//module弹框
    private final int uiTypeModuleTwelve = 12;
    private final int uiTypeModuleEleven = 11;
    private final int uiTypeConfirmBtn = 13; //确定按钮
    private final int uiTypeLittleCar = 14;
    /**
     * Created anew on each initObservers call and sent with every popup request as "sessionId".
     */
    private String sessionId;
    /**
     * Set only by requestPopupsWithExtra and never cleared, so later plain requestPopups calls
     * keep the same value. It is attached only to uiType 10/12 events whose popScene is
     * "appNotify" or "collectionCar".
     */
    private String extraParam;

    /**
     * Receives the raw JSON reply of getPlateCityPopup as a string; the observer parses it twice,
     * once with fastjson and once with org.json.
     */
    private final MutableLiveData<Resource<Model<String>>> popupResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<LbsService.PopupGrantTicketModel>>> grantTicketResult = new MutableLiveData<>();
    /**
     * The uiType 1 entry from the latest reply that had one; reset() sets it back to null.
     */
    private LbsService.PlateCityPopupModel cityPopupModel;
    /**
     * Per-page request counter, keyed by the page argument of requestPopups and kept for the life
     * of this instance.
     */
    private final HashMap<String, Integer> pageLoadCounts = new HashMap<>();


    public CityPopManager() {
        // Registration lets onEventMainThread receive LoginEvent, which resumes the grant flow
        // after a forced login.
        EventBusService.getInstance().register(this);
        initObservers();
    }

    /**
     * 获取popup模型并记录弹框状态
     */
    private LbsService.PlateCityPopupModel loadPopupModel(){
        // Every read counts as a display, so calling getPopupModel twice raises the stored
        // alertCount twice.
        if (cityPopupModel != null){
            recordPopupStatus(cityPopupModel);
        }

        return  cityPopupModel;
    }


    /**
     * observeForever keeps both observers attached with no lifecycle owner. Calling this method
     * again adds a second pair of observers and replaces sessionId.
     */
    public void initObservers() {

        sessionId = UUID.randomUUID().toString();

        grantTicketResult.observeForever(new BaseObserver<Resource<Model<LbsService.PopupGrantTicketModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<LbsService.PopupGrantTicketModel>> resource) {
                // A failed request or a missing payload is reported as a failed claim.
                if (resource == null || resource.status != 0 || resource.data == null || resource.data.data == null) {
                    ToastUtil.showError("领取失败");
                    return;
                }
                LbsService.PopupGrantTicketModel data = resource.data.data;

                // Success needs code 0 and at least one granted item. A non-empty jumpUrl is
                // opened instead of showing the success toast.
                if (data != null && data.code == 0 && data.successNum > 0) {
                    if (!TextUtils.isEmpty(data.jumpUrl)) {
                        Common.getService(OpenAPIService.class).openScheme(Common.getInstance().getCurrentActivity(), data.jumpUrl);
                    } else {
                        ToastUtil.showSuccess(data.toast);
                    }
                } else {
                    ToastUtil.showError("领取失败");
                }
            }
        });
        popupResult.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<String>> resource) {

                // An empty or failed reply still posts a "not shown" notification, so listeners
                // get a negative callback instead of none.
                if (resource == null || resource.status != 0 || resource.data == null || TextUtils.isEmpty(resource.data.data)) {
                    EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(false,"",""));
                    return;
                }

                boolean hasShowPop = false;

                String result = resource.data.data;
                // fastjson maps the reply into typed models. The per-entry template for module
                // popups is later re-read from the same string with org.json.
                LbsService.CityPopupModel cityPopupModel = JSON.parseObject(result, new TypeReference<LbsService.CityPopupModel>() {
                });

                //清弹框
                try {
                    // clearCachePopIds is a comma-separated id list: "1008,2001" removes keys 1008
                    // and 2001 from the stored map and writes the map back. A non-numeric id
                    // throws inside Integer.valueOf, the catch swallows it, and the map is not
                    // saved.
                    if (cityPopupModel != null && !TextUtils.isEmpty(cityPopupModel.clearCachePopIds)) {
                        List<String> needClearPopupIds = Arrays.asList(cityPopupModel.clearCachePopIds.split(","));
                        if (!EmptyUtil.isEmpty(needClearPopupIds)) {
                            Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
                            }.getType();
                            Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
                            if (map != null) {
                                for (String popId : needClearPopupIds) {
                                    map.remove(Integer.valueOf(popId));
                                }
                                Bra.getInstance().put("popCityStatus", map);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }

                // The clearing above runs even when there is nothing to show.
                if (cityPopupModel == null || EmptyUtil.isEmpty(cityPopupModel.cityPopupModels)) {
                    EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(false,"",""));
                    return;
                }

                List<LbsService.PlateCityPopupModel> cityPopupModels = cityPopupModel.cityPopupModels;
                // An index loop is used because the module branches read popList at position i.
                // That read relies on entry i of cityPopupModels lining up with popList[i].
                for (int i = 0; i < cityPopupModels.size(); i++) {
                    LbsService.PlateCityPopupModel plateCityPopupModel = cityPopupModels.get(i);
                    if (plateCityPopupModel == null || plateCityPopupModel.popupTemplate == null) {
                        continue;
                    }
                    LbsService.PopupTemplate popupTemplate = plateCityPopupModel.popupTemplate;
                    // uiType 13 shows nothing. It opens confirmBtn.content as a native route and
                    // does not count as a shown popup.
                    if(popupTemplate.uiType == uiTypeConfirmBtn){
                        if (popupTemplate.confirmBtn != null && !TextUtils.isEmpty(popupTemplate.confirmBtn.content)) {
                            Common.getService(OpenAPIService.class).openNative(ActivityHelper.getInstance().getTopActivity(), popupTemplate.confirmBtn.content, "", "");
                        }
                        continue;
                    }

                    // Only uiTypes 1, 2 and 3 set hasShowPop and post a "shown" notification with
                    // the popId. If several uiType 1 entries arrive, the last one becomes the
                    // remembered model.
                    if (popupTemplate.uiType == uiTypeCityPop) {
                        CityPopManager.this.cityPopupModel = plateCityPopupModel;
                        EventBusService.getInstance().post(new LbsService.ShowPopCityEvent(CityPopManager.this.cityPopupModel, cityPopupModel.page));
                        EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(true,plateCityPopupModel.popId,""));
                        hasShowPop = true;
                    } else if (popupTemplate.uiType == uiTypePlateCity) {
                        EventBusService.getInstance().post(new LbsService.ShowPlateCityDialogEvent(plateCityPopupModel));
                        EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(true,plateCityPopupModel.popId,""));
                        hasShowPop = true;
                    } else if (popupTemplate.uiType == uiTypeBottomCity) {
                        EventBusService.getInstance().post(new LbsService.ShowBottomCityDialogEvent(plateCityPopupModel));
                        EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(true,plateCityPopupModel.popId,""));
                        hasShowPop = true;
                    } else if (popupTemplate.uiType == uiTypeModuleTen || popupTemplate.uiType == uiTypeModuleTwelve) {
                        if (popupTemplate != null && popupTemplate.moduleInfo != null) {
                            String vertical = "";
                            try {
                                // The template object is re-read from the raw reply and popId is
                                // added to it, e.g. {"uiType":10,...,"popId":"2001"}. Any parse
                                // failure leaves vertical empty, and then no event is posted for
                                // this entry.
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray jsonArray = jsonObject.getJSONArray("popList");
                                JSONObject positionObject = jsonArray.getJSONObject(i);
                                JSONObject temp = positionObject.getJSONObject("popupTemplate");
                                temp.put("popId", plateCityPopupModel.popId);
                                vertical = temp.toString();
                            } catch (Exception ignored) {
                            }
                            if (!TextUtils.isEmpty(vertical)) {
                                LbsService.PopupTemplate.ModuleInfo moduleInfo = plateCityPopupModel.popupTemplate.moduleInfo;

                                LbsService.ShowDynamizationDialogEvent showDynamizationDialogEvent = new LbsService.ShowDynamizationDialogEvent(false, moduleInfo.moduleKey, moduleInfo.moduleUrl, vertical, plateCityPopupModel, cityPopupModel.page);
                                // Only these two scenes receive extraParam, hasExtra and popScene
                                // on the event.
                                if (("appNotify".equals(cityPopupModel.popScene) || "collectionCar".equals(cityPopupModel.popScene))) {
                                    showDynamizationDialogEvent.setExtraParam(extraParam);
                                    showDynamizationDialogEvent.setHasExtra(true);
                                    showDynamizationDialogEvent.setPopScene(cityPopupModel.popScene);
                                }
                                EventBusService.getInstance().post(showDynamizationDialogEvent);
                            }
                        }
                    } else if (popupTemplate.uiType == uiTypeModuleEleven) {
                        if (popupTemplate != null && popupTemplate.moduleInfo != null) {
                            String vertical = "";
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray jsonArray = jsonObject.getJSONArray("popList");
                                JSONObject positionObject = jsonArray.getJSONObject(i);
                                JSONObject temp = positionObject.getJSONObject("popupTemplate");
                                temp.put("popId", plateCityPopupModel.popId);
                                vertical = temp.toString();
                            } catch (Exception ignored) {
                            }
                            if (!TextUtils.isEmpty(vertical)) {
                                LbsService.PopupTemplate.ModuleInfo moduleInfo = plateCityPopupModel.popupTemplate.moduleInfo;
                                LbsService.ShowDynamizationDialogEvent showDynamizationDialogEvent = new LbsService.ShowDynamizationDialogEvent(true, moduleInfo.moduleKey, moduleInfo.moduleUrl, vertical, plateCityPopupModel, cityPopupModel.page);
                                EventBusService.getInstance().post(showDynamizationDialogEvent);
                            }
                        }
                    } else if (popupTemplate.uiType == uiTypeLittleCar) {
                        // The uiType 14 event carries the entry and the page, and it does not set
                        // hasShowPop.
                        EventBusService.getInstance().post(new LbsService.ShowLittleCarDialogEvent(plateCityPopupModel, cityPopupModel.page));
                    }
                }

                // The city id at the time of this reply becomes oldGPSCityId for the next request.
                oldCityId = Common.getService(LbsService.class).getCityId();

                //没有弹弹框，回调
                if (!hasShowPop) {
                    EventBusService.getInstance().post(new LbsService.NotifyCityDialogShowEvent(false,"",""));
                }
            }
        });
    }


    /**
     * 重置数据
     */
    public void reset() {
        clearPopupModel();
    }


    /**
     * 请求弹窗
     *
     * @param popScene   触发弹窗场景
     * @param page       页面场景
     * @param isActiveApp 首次触发激活app 弹框判断
     */
    public void requestPopups(String popScene, String page, boolean isActiveApp) {
        // A non-zero stored show time becomes a synthetic status for popId 1008 with alertCount
        // "1". The stored value is then reset to 0, so the time is read only once.
        long cacheCityShowTime = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getLong("show_cylavik_city_dialog_time", 0);
        LbsService.PopCityStatus tempStatus = null;
        if (cacheCityShowTime > 0) {
            tempStatus = new LbsService.PopCityStatus();
            tempStatus.alertCount = "1";
            tempStatus.popId = "1008";
            tempStatus.lastTime = String.valueOf(cacheCityShowTime);
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putLong2("show_cylavik_city_dialog_time", 0);
        }
        Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
        }.getType();
        // Status map keyed by popId, shared with recordPopupStatus, updateDndOption,
        // updateClickBtn and the clearing step in the reply observer.
        Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
        String popStatusStr = "";
        if (!EmptyUtil.isEmptyMap(map)) {
            List<LbsService.PopCityStatus> popList = new ArrayList<>();

            Iterator<Map.Entry<Integer, LbsService.PopCityStatus>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, LbsService.PopCityStatus> mapItem = iterator.next();
                if (mapItem == null) {
                    continue;
                }
                LbsService.PopCityStatus status = mapItem.getValue();
                // On "appStart", entries whose startReset is 1 are removed and the map is
                // rewritten; the rest are sent. For example, with {1008: startReset 1, 2001:
                // startReset 0} and popScene "appStart", only 2001 is sent.
                if (status.startReset == 1 && "appStart".equals(popScene)) {
                    iterator.remove();
                    Bra.getInstance().put("popCityStatus", map);
                } else {
                    popList.add(status);
                }
            }
            if (tempStatus != null) {
                popList.add(tempStatus);
            }
            // popStatusStr stays "" when the stored map is null or empty.
            popStatusStr = JSON.toJSONString(popList);
        }

        Map<String, String> params = new HashMap<>();
        params.put("cityPopStatus", popStatusStr);
        params.put("oldGPSCityId", oldCityId);
        params.put("popScene", popScene);
        params.put("gpsAuthority", LbsServiceImpl.getInstance().hasLocationPermission() ? "1" : "0");
        params.put("page", page);

        // -1 marks an empty page. Otherwise the count starts at 1 and rises per request: the first
        // "home" request sends 1, the second sends 2.
        int pageLoadCount = -1;
        if (!TextUtils.isEmpty(page)) {
            if (pageLoadCounts.get(page) != null) {
                pageLoadCount = pageLoadCounts.get(page) + 1;
            } else {
                pageLoadCount = 1;
            }
            pageLoadCounts.put(page, pageLoadCount);
        }

        params.put("pageLoadCount", String.valueOf(pageLoadCount));
        params.put("sessionId", sessionId);
        params.put("firstActiveApp", isActiveApp ? "1" : "0");
        boolean areNotificationsEnabled = NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled();
        params.put("pushNotifyStatus", areNotificationsEnabled ? "1" : "0");
        // "0" only when location permission is missing and location services are enabled. A
        // missing permission with services off still sends "1".
        boolean noPermission = !Common.getService(LbsService.class).hasLocationPermission() && Common.getService(LbsService.class).isLocationEnabled();
        params.put("locationPermission", noPermission ? "0" : "1");

        CollectionUtil.removeNullValues(params);

        RepositoryGetPlateCityPopup repositoryGetPlateCityPopup = new RepositoryGetPlateCityPopup();

        // The repository posts the reply into popupResult, where the observer from initObservers
        // handles it.
        repositoryGetPlateCityPopup.getPlateCityPopup(popupResult, params);
    }

    /**
     * 带扩展参数请求弹窗
     */
    public void requestPopupsWithExtra(String popScene, String page, boolean isActiveApp, String source) {
        // Stored on the instance before the request, so the reply observer can attach it to
        // qualifying module events.
        this.extraParam = source;
        requestPopups(popScene, page, isActiveApp);
    }


    /**
     * Returns null when no uiType 1 popup is remembered. Reading it through getPopupModel also
     * records a display. switchBtn supplies "text" and "content", closeBtn supplies "tracking",
     * and popId is written as "type".
     */
    public JSONObject buildPopupJson() {
        LbsService.PlateCityPopupModel cityPopupModel = getPopupModel();
        if (cityPopupModel == null || cityPopupModel.popupTemplate == null) {
            return null;
        }

        LbsService.PopupTemplate popupTemplate = cityPopupModel.popupTemplate;
        LbsService.PopupTemplate.CityButtonModel confirmBtn = popupTemplate.switchBtn;
        LbsService.PopupTemplate.CityButtonModel cancelBtn = popupTemplate.closeBtn;

        JSONObject popupObject = new JSONObject();

        try {
            popupObject.put("title", cityPopupModel.popupTemplate.title);
            popupObject.put("subTitle", cityPopupModel.popupTemplate.subTitle);
            popupObject.put("extAttr", cityPopupModel.extAttr);
            popupObject.put("type", cityPopupModel.popId);
            popupObject.put("text", confirmBtn != null ? confirmBtn.name : "");
            popupObject.put("content", confirmBtn != null ? confirmBtn.content : "");
            popupObject.put("tracking", cancelBtn != null ? cancelBtn.tracking : "");

        } catch (JSONException e) {
            // A put failure is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }


        return popupObject;

    }

    /**
     * Runs on the main thread. Only logins started from the ticket-grant flow continue, and the
     * decoration request is retried 2000 ms after login with the template ids carried in the event
     * extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.mLoginFrom == UserService.LoginSourceConfig.GRANT_TICKET) {
            String templateIds = "";
            // For GRANT_TICKET logins, extra must be non-null, because it is read without a check.
            Map extra = event.extra;
            if (extra.get("templateIds") != null) {
                templateIds = extra.get("templateIds").toString();
            }
            final String finalTemplateIds = templateIds;
            ThreadManager.postDelayed(() -> requestDecoration(finalTemplateIds), 2000);
        }
    }

    private void requestDecoration(String templateIds) {
        requestDecorationList(templateIds);
    }

    public void requestDecorationList(String templateIds) {
        // When logged out, this starts a login tagged GRANT_TICKET with the ids under
        // "login_extra" and returns. The LoginEvent subscriber then calls back here after the
        // delay.
        if (!Common.getService(UserService.class).getLoginInfo().isLogin()) {
            Intent data = new Intent();
            data.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.GRANT_TICKET);
            HashMap<String, Object> loginExtra = new HashMap<>(1);
            loginExtra.put("templateIds", templateIds);
            data.putExtra("login_extra", loginExtra);
            Common.getService(UserService.class).login(ActivityHelper.getInstance().getTopActivity(), data);
            return;
        }
        if (TextUtils.isEmpty(templateIds)) {
            ToastUtil.showText("领取失败");
        }
        RepositoryGetTabDecorationList getTabDecorationList = new RepositoryGetTabDecorationList();
        // The result is handled by the grantTicketResult observer, which shows the toast or opens
        // jumpUrl.
        getTabDecorationList.getTabDecorationList(grantTicketResult, templateIds);
    }


    /**
     * Returns the same model as loadPopupModel, which means each call also records a display of
     * the remembered popup.
     */
    public LbsService.PlateCityPopupModel getPopupModel() {
        LbsService.PlateCityPopupModel popupModel = loadPopupModel();
        if (popupModel != null) {
            return popupModel;
        }

        return null;
    }

    private void clearPopupModel(){
        cityPopupModel = null;
    }

    /**
     * 更新弹框本地存储状态的dndOption
     * @param popId 弹框id
     * @param dndOption 是否勾选
     */
    public void updateDndOption(int popId, String dndOption) {
        // 1101 and 1103 are never stored, so there is nothing to update.
        if (popId == popId1101 || popId == popId1103) {
            return;
        }
        Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
        }.getType();
        Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
        if (map != null) {
            // Only an existing entry is updated; a popId with no stored status is ignored rather
            // than created.
            LbsService.PopCityStatus status = map.get(popId);
            if (status != null) {
                status.setDndOption(dndOption);
                map.put(popId, status);
                Bra.getInstance().put("popCityStatus", map);
            }
        }
    }


    /**
     * 记录弹框展示状态，存入本地缓存
     *
     * @param popupModel 要存储的popupModel
     */
    public void recordPopupStatus(LbsService.PlateCityPopupModel popupModel) {
        if (popupModel == null || popupModel.popupTemplate == null) {
            return;
        }

        //清次数
        if (popupModel.popupTemplate.needClearCache == 1) {
            // needClearCache 1 sets the stored count to 0 before the increment below, so a stored
            // count of 3 ends at 1.
            Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
            }.getType();
            Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
            if (map != null) {
                LbsService.PopCityStatus status = map.get(popupModel.parseIntPopId());
                if (status != null) {
                    status.setAlertCount(0);
                    map.put(popupModel.parseIntPopId(), status);
                    Bra.getInstance().put("popCityStatus", map);
                }
            }
        }

        //1101、1103弹框不记录
        if (popupModel.parseIntPopId() == popId1101 || Integer.valueOf(popupModel.popId) == popId1103) {
            // The 1101 and 1103 ids can still have their count reset above, but they are never
            // incremented or added.
            return;
        }
        Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
        }.getType();
        // The map is re-read because the reset step above may have rewritten it.
        Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
        if (map != null) {
            LbsService.PopCityStatus status = map.get(popupModel.parseIntPopId());
            if (status != null) {
                // alertCount is kept as a string and parsed to add one, e.g. "2" becomes 3.
                // lastTime, type, extAttr and startReset are refreshed from the current model.
                status.setAlertCount(Integer.valueOf(status.alertCount) + 1);
                status.setLastTime(System.currentTimeMillis());
                status.setType(popupModel.parseIntPopId());
                status.setExtAttr(popupModel.extAttr);
                status.setStartReset(popupModel.popupTemplate.startReset);
                map.put(popupModel.parseIntPopId(), status);
            } else {
                // A popId seen for the first time starts with count 1 and the current time.
                map.put(popupModel.parseIntPopId(), new LbsService.PopCityStatus(Integer.valueOf(popupModel.popId), 1, System.currentTimeMillis(), popupModel.extAttr, popupModel.popupTemplate.startReset));
            }
            Bra.getInstance().put("popCityStatus", map);
        } else {
            // When no map is stored yet, a new one holding just this popup is written.
            Map<Integer, LbsService.PopCityStatus> infoMap = new HashMap<>();
            infoMap.put(popupModel.parseIntPopId(), new LbsService.PopCityStatus(Integer.valueOf(popupModel.popId), 1, System.currentTimeMillis(), popupModel.extAttr, popupModel.popupTemplate.startReset));
            Bra.getInstance().put("popCityStatus", infoMap);
        }
    }

    /**
     * 更新弹框的点击按钮
     * @param popId 弹框id
     * @param clickBtn 点击的按钮
     */
    public void updateClickBtn(int popId, String clickBtn) {
        // Same exclusion as updateDndOption. Only existing entries get the clicked button.
        if (popId == popId1101 || popId == popId1103) {
            return;
        }
        Type type = new TypeToken<Map<Integer, LbsService.PopCityStatus>>() {
        }.getType();
        Map<Integer, LbsService.PopCityStatus> map = Bra.getInstance().get("popCityStatus", type);
        if (map != null) {
            LbsService.PopCityStatus status = map.get(popId);
            if (status != null) {
                status.setClickBtn(clickBtn);
                map.put(popId, status);
                Bra.getInstance().put("popCityStatus", map);
            }
        }
    }


    /**
     * 定位城市与当前城市不同时，记录原城市id并切换到定位城市
     */
    public void refreshCityInfo() {
        // The GPS city is switched to only when isCityIgnored rejects none of its conditions.
        LbsService.CylavikCityData cityData = Common.getService(LbsService.class).getGpsCityData();

        if (isCityIgnored(cityData)) {
            return;
        }
        // The current city is saved before switching, so the next popup request reports it as
        // oldGPSCityId.
        oldCityId = Common.getService(LbsService.class).getCityId();
        Common.getService(LbsService.class).switchCity(cityData.mCityId, cityData.mCityName, cityData.mCityDomain);
    }

    private boolean isCityIgnored(LbsService.CylavikCityData cityData) {
        // A city is ignored when the data or its id is missing, when it equals the current or the
        // last city id, or when isQuanGuo() is true.
        return cityData == null || TextUtils.isEmpty(cityData.mCityId)
                || TextUtils.equals(cityData.mCityId, Common.getService(LbsService.class).getCityId())
                || TextUtils.equals(cityData.mCityId, Common.getService(LbsService.class).getLastCityId())
                || cityData.isQuanGuo();
    }

}
