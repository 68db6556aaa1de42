/*
 * Sends a clue report built from up to seven named arguments. reportClues forwards to
 * reportCluesWithExtra with an empty extra. That method puts the non-empty arguments into a
 * HashMap, attaches the map to a NetworkRequest that wraps the caller's LiveData, and passes the
 * request to the inherited load. performRequest hands a request's params to api.reportClues.
 */
package com.torsavex.cylavik.bls.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.HashMap;

/**
 * 上报车源ID列表
 *
 */
public class ReportCluesRepository extends CommonMApiBaseRepository {


    /**
     * 直播来电按钮打点字段
     */
    public static final String CLUE_KEY_LIVE_CALL_EXPERT = "live_video_call_kf";

    public static final String DEFAULT_CLUE_KEY = "im_page_input_up";

    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        // A request without a params map yields null and never reaches the api.
        if (request.mParams == null) {
            return null;
        }
        return api.reportClues(request.mParams);
    }


    public void reportClues(MutableLiveData<Resource<ModelNoData>> modelLiveData, String clueIds, String clueSources, String clueKey, String groupId, String sceneId, String cpcTag) {
        // The empty extra is dropped by the isEmpty check, so no extra key is sent.
        reportCluesWithExtra(modelLiveData, clueIds, clueSources, clueKey, groupId, sceneId, cpcTag, "");
    }

    /**
     * 车源ID上报
     *
     * @param modelLiveData
     * @param clueIds       车源ID，多个逗号分割
     * @param clueSources   商家ID
     * @param clueKey       线索位置key
     * @param groupId       分组ID
     * @param sceneId       场景ID
     * @param cpcTag        cpc返回参数
     * @param extra         扩展字段
     */
    public void reportCluesWithExtra(MutableLiveData<Resource<ModelNoData>> modelLiveData,
                                     String clueIds,
                                     String clueSources,
                                     String clueKey,
                                     String groupId,
                                     String sceneId,
                                     String cpcTag,
                                     String extra) {
        NetworkRequest request = new NetworkRequest(modelLiveData);
        request.mParams = new HashMap<>(8);
        // Example: clueIds "1,2" and a clueKey, with every other argument empty, give a two-key
        // map holding clueId and cluePosition.
        if (!TextUtils.isEmpty(clueIds)) {
            request.mParams.put("clueId", clueIds);
        }
        if (!TextUtils.isEmpty(clueSources)) {
            request.mParams.put("dealerId", clueSources);
        }
        // cluePosition is the only key that is always put, even when clueKey is null or empty;
        // every other argument is skipped when null or empty.
        request.mParams.put("cluePosition", clueKey);
        if (!TextUtils.isEmpty(groupId)) {
            request.mParams.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            request.mParams.put("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(cpcTag)) {
            request.mParams.put("cpcTag", cpcTag);
        }
        if (!TextUtils.isEmpty(extra)) {
            request.mParams.put("extra", extra);
        }
        load(request);
    }

}
