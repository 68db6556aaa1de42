/*
 * Reads a stored string for a key and replies with it. The key comes from params, or from the
 * bundle when params are empty. Two keys are computed on the spot, home tab history and city info,
 * and an empty key gets an empty reply. Every other key is read from shared preferences as
 * storage_ plus the key, with an empty default; for example, theme reads storage_theme.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.HomePreloadService;

import java.util.Map;

import org.json.JSONObject;

@Route(path = "/storage/read")
public class RouterStorageRead extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;
        String key = null;
        if (params == null || params.size() == 0) {
            // With no params and no bundle, the call returns without replying.
            if (getBundle() == null) return;
            key = getBundle().getString("key");
        } else {
            key = params.get("key");
        }
        if (TextUtils.isEmpty(key)) {
            callback.onComplete("");
            return;
        }
        /**
         * 首页历史频道
         */
        if ("home_tab_channel_show_history".equals(key)) {
            String cacheKey = Common.getService(HomePreloadService.class).getHomeCacheKey(context);
            String showHistory = "";
            if (TextUtils.isEmpty(cacheKey)) {
                showHistory = "";
            } else {
                // The cache key is sent Base64-encoded, and its bytes use the platform default
                // charset.
                showHistory = Base64Util.encode(cacheKey.getBytes());
            }
            callback.onComplete(showHistory);
            return;
        }
        /**
         * 城市相关信息
         */
        if ("GJECFILE_FOREVER_CITYINFO".equals(key)) {
            String result = "";
            // Any failure leaves result empty, so the caller receives an empty string rather than
            // partial city info.
            try {
                JSONObject cityInfo = new JSONObject();
                cityInfo.put("cityId", Common.getService(CityService.class).getSelectedCityId());
                cityInfo.put("cityDomain", Common.getService(CityService.class).getCityShowType());
                cityInfo.put("cityName", Common.getService(CityService.class).getHotCityName());
                result = cityInfo.toString();
            } catch (Exception e) {
                // Ignored.
            }
            callback.onComplete(result);
            return;
        }
        /**
         * 其他处理.
         */
        callback.onComplete(SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("storage_" + key, ""));
    }
}
