/*
 * Turns router tracking data into a TrackingParamsModel. The tk_mti and tk_params JSON strings are
 * each parsed into a map; the mti map supplies pageType, pageKey and an mti string built with
 * MtiTrackCarExchangeConfig, and the params map plus the current page's params fill extParams.
 * Malformed or empty JSON is parsed as an empty map rather than raising an error, so bad input
 * produces a model with empty strings instead of failing.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一维护处理埋点信息的工具
 */
public final class RouterTrackingHandler {

    private static TrackingParamsModel buildParamsModel(Map<String, String> mti) {
        TrackingParamsModel paramsModel = new TrackingParamsModel();
        String pageType = mti.get("pagetype");
        String pageKey = mti.get("pagekey");
        String module = mti.get("module");
        // The "action" entry becomes the position argument of buildPageMti.
        String position = mti.get("action");
        //补全参数,该字段不可传空值
        pageType = TextUtils.isEmpty(pageType) ? "" : pageType;
        pageKey = TextUtils.isEmpty(pageKey) ? "" : pageKey;
        module = TextUtils.isEmpty(module) ? "" : module;
        position = TextUtils.isEmpty(position) ? "" : position;

        paramsModel.pageType = pageType;
        paramsModel.pageKey = pageKey;
        // The last buildPageMti argument is always passed as an empty string here.
        paramsModel.mti = MtiTrackCarExchangeConfig.buildPageMti(pageKey, module, position, "");
        return paramsModel;
    }

    /**
     * 解析tk_mti与tk_params拼装成TrackingParamsModel
     */
    public static TrackingParamsModel buildModelFromParams(Map<String, String> params) {
        String tk_mti = params.get("tk_mti");
        String tk_params = params.get("tk_params");
        // Passes an empty map as the current page params, so extParams holds only the parsed
        // tk_params; a map with neither key gives a model whose strings are all empty.
        return buildModel(tk_mti, tk_params, new HashMap<String, String>(1));
    }

    public static Map<String, String> parseJsonMap(String jsonMap) {
        Map<String, String> resultMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonMap)) {
                // A parse failure is caught below, and the method then returns the empty map.
                Map<String, String> tempMap = JSON.parseObject(jsonMap, new TypeReference<HashMap<String, String>>() {
                });
                if (!CollectionUtil.isEmpty(tempMap)) {
                    resultMap.putAll(tempMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * 构造TrackingParamsModel 给上报事件调用
     */
    public static TrackingParamsModel buildModel(String mti, String params, Map<String, String> currentPageParams) {
        Map<String, String> mtiMap = parseJsonMap(mti);
        TrackingParamsModel paramsModel = RouterTrackingHandler.buildParamsModel(mtiMap);
        Map<String, String> parseParams = parseJsonMap(params);
        if (!CollectionUtil.isEmpty(parseParams)) {
            paramsModel.extParams.putAll(parseParams);
        }
        //上一页的参数和当前页的参数进行融合
        if (!CollectionUtil.isEmpty(currentPageParams)) {
            // Applied after tk_params, so a key present in both ends up with the current page's
            // value; for example, tk_params {a:1} with current {a:2} gives a=2.
            paramsModel.extParams.putAll(currentPageParams); //设置参数
        }
        return paramsModel;
    }

    public static class TrackingParamsModel extends Model {
        //页面埋点的pageType
        public String pageType;

        //页面埋点的pageKey
        public String pageKey;

        //页面埋点事件的MTI
        public String mti;

        //当前Model的其它参数，都是键值对
        public Map<String, String> extParams = new HashMap<>();
    }
}
