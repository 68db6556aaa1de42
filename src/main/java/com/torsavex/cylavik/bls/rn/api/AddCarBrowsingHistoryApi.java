/*
 * Native API "addCarBrowsingHistory": it saves a push browse record, may show a city popup, and
 * then, unless actionType is "beseen", marks the car visited and updates H5 local storage. The
 * visited mark opens a router URL with clueId against reactContext. It then saves the browse and
 * writes storageData as JSON under storageKey. Any exception on the way replies error -20001 with
 * its message; otherwise the reply is success.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 添加浏览记录 + 设置H5store
 */
@AutoService
public class AddCarBrowsingHistoryApi implements ICHDNativeApiInfo {

    /**
     * Set only by the context constructor, which withContext uses; execute passes it to openPage.
     */
    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new AddCarBrowsingHistoryApi(reactApplicationContext);
    }

    /**
     * Instances made with this constructor keep a null reactContext.
     */
    public AddCarBrowsingHistoryApi() {
    }

    public AddCarBrowsingHistoryApi(ReactApplicationContext context) {
        reactContext = context;
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        try {
            // All five keys are read before any work starts. A failure at any point falls into the
            // catch and replies -20001.
            String tagId = params.getString("tagId");
            String pageKey = params.getString("pageKey");
            String pageType = params.getString("pageType");
            String clueId = params.getString("clueId");
            String actionType = params.getString("actionType");
            // 1. 保存记录
            Common.getService(BrowseService.class).savePushBrowse(tagId, clueId);
            // 2. 展示通知弹窗
            if (Common.getService(BrowseService.class).isShowPushDialog()) {
                // The third argument is true only when the version status equals "1". Calling
                // equals on the literal also covers a null status.
                Common.getService(CityService.class).showCityPopup("appNotify", pageKey, "1".equals(GlobalCache.getVersionStatus()), pageType);
            }
            // 3. beseen没有动作
            if (!"beseen".equals(actionType)) {
                // 标记访问
                Common.getService(OpenAPIService.class).openPage(reactContext, "cylavik://router/history/markVisisted?carId=" + clueId);
                Common.getService(BrowseService.class).saveBrowse(clueId);
                // 4. 更新缓存数据
                String storageKey = params.getString("storageKey");
                ReadableArray storageData = params.getArray("storageData");
                Common.getService(IAIService.class).updateMessageStatus(
                        "H5调用addCarBrowsingHistory：", "action=set,storageKey=" + storageKey + ",storageData=" + storageData);
                // A missing storageData array stores an empty string instead of JSON. The storage
                // is opened on Common's current activity, not on reactContext.
                new LocalStorage(Common.getInstance().getCurrentActivity()).putItem(storageKey, storageData != null ? JsonUtil.toJson(storageData.toArrayList()) : "");
            }
            GrnApiResponse.invokeSuccess(callback);
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "addCarBrowsingHistory";
    }

}
