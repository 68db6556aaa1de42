/*
 * Serves the /cache/read route by reading a key and a home page version from the call parameters,
 * or from the bundle when none are passed, and completing with cached home floor index data as
 * JSON. Data is returned only for the key preload_floor_index, only when locally preloaded data
 * exists, and only when its AB tag matches the requested version. Every other path that reaches
 * the checks completes with an empty string.
 */
package com.cylavik.home.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.helper.HomePreloadDataHelper;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

/**
 * 获取缓存数据
 */
@Route(path = "/cache/read")
public class RouterCacheRead extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams,
                          IRouterService.APIResult result) {
        // Without a live context the call returns without ever completing the result.
        if (this.contextRef == null) {
            return;
        }
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        String key;
        String homePageVersion;
        if (mapParams == null || mapParams.size() == 0) {
            if (this.getBundle() == null) {
                return;
            }
            key = this.getBundle().getString("key");
            homePageVersion = this.getBundle().getString("homePageVersion");
        } else {
            key = mapParams.get("key");
            homePageVersion = mapParams.get("homePageVersion");
        }

        // Normalising a missing version to an empty string lets a caller that sends no version
        // match local data whose AB tag is also empty.
        if (TextUtils.isEmpty(homePageVersion)) {
            homePageVersion = "";
        }

        if (TextUtils.isEmpty(key)) {
            result.onComplete("");
            return;
        }
        if ("preload_floor_index".equals(key)) {
            PageIndexData localData = HomePreloadDataHelper.INSTANCE.getFloorIndexPair(false).getSecond();
            if (localData != null) {
                String localVersion = HomePreloadDataHelper.INSTANCE.getAbTag();
                if (TextUtils.isEmpty(localVersion)) {
                    localVersion = "";
                }
                if (localVersion.equals(homePageVersion)) {
                    final String localDataJson = GsonUtil.getInstance().toJson(localData);
                    result.onComplete(localDataJson);
                    return;
                }
            }
        }

        result.onComplete("");
    }
}
