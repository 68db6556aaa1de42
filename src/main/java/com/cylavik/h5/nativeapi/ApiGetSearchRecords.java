/*
 * Answers the H5 call "getSearchRecords" with the display names from the stored search history.
 * execute reads a JSON array string through SharePreferenceManager and parses it with fastjson
 * into SearchService.FlutterSearchResultModel items. It keeps each non-empty displayName in stored
 * order. Any failure while reading or parsing is swallowed, so the call returns success with
 * whatever list was built.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.SearchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * NA 层 搜索服务 API 获取搜索历史
 * 获取搜索历史记录，供H5使用
 */
@AutoRegister
@Target
public class ApiGetSearchRecords implements NativeApi {

    /**
     * When built by execute, dataList is never null; an empty list means there was no history or
     * it could not be read.
     */
    public static class Result extends Model {
        public List<String> dataList;

        public Result(List<String> list) {
            dataList = list;
        }
    }

    @Override
    public boolean checkParams(String params) {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultCheckParams(this, params);
    }

    @Override
    public Response execute(Context ctx, @NonNull IWebProxy webProxy, String path, @Nullable String params, @Nullable String extra,
                            @Nullable Map<String, Object> reserved) {
        List<String> dataList = new ArrayList<>();
        try {
            // Uses the application context from Common rather than ctx. A missing key gives the ""
            // default, which the next check treats as no history.
            String searchHistoryCache = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("storage_SearchHistoryCache", "");
            if (!TextUtils.isEmpty(searchHistoryCache)) {
                // For example, [{"displayName":"A"},{"displayName":""}] parses to two models, and
                // only "A" reaches the result.
                List<SearchService.FlutterSearchResultModel> flutterSearchResultModelList = JSON.parseArray(searchHistoryCache, SearchService.FlutterSearchResultModel.class);
                if (!EmptyUtil.isEmpty(flutterSearchResultModelList)) {
                    for (SearchService.FlutterSearchResultModel resultModel : flutterSearchResultModelList) {
                        // Null and empty names are skipped, so the result can be shorter than the
                        // stored array.
                        if (!TextUtils.isEmpty(resultModel.displayName)) {
                            dataList.add(resultModel.displayName);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Also reached after an exception, returning the names collected before it, possibly none.
        return Response.success(new Result(dataList));
    }

    @Override
    public String getName() {
        return "getSearchRecords";
    }

    @Override
    public boolean isAsync() {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultSetCallback(this, callback);
    }
}
