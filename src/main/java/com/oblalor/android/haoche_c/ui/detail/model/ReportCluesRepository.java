package com.oblalor.android.haoche_c.ui.detail.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.MApiRepository;

import java.util.HashMap;

/**
 * 线索上报
 */
public class ReportCluesRepository extends MApiRepository {

    /**
     * 上报接口
     *
     * @param liveData          回调
     * @param clueId            线索id
     * @param dealerId          经销商id
     * @param sourcePage        触发页面
     * @param distinctId        标识
     * @param sceneId           场景值
     */
    public void report(MutableLiveData<Resource<ModelNoData>> liveData, String clueId, String dealerId, String sourcePage, String distinctId, String sceneId) {
        // Delegates with empty cpcTag and channelId, so neither is sent.
        report(liveData, clueId, dealerId, sourcePage, distinctId, sceneId, "", "");
    }

    /**
     * 上报接口
     *
     * @param liveData          回调
     * @param clueId            线索id
     * @param dealerId          经销商id
     * @param sourcePage        触发页面
     * @param distinctId        标识
     * @param sceneId           场景值
     * @param cpcTag            标签
     */
    public void report(MutableLiveData<Resource<ModelNoData>> liveData, String clueId, String dealerId, String sourcePage, String distinctId, String sceneId, String cpcTag) {
        // Delegates with an empty channelId; the full overload never reads channelId.
        report(liveData, clueId, dealerId, sourcePage, distinctId, sceneId, cpcTag, "");
    }

    /**
     * 上报接口
     *
     * @param liveData          回调
     * @param clueId            线索id
     * @param dealerId          经销商id
     * @param sourcePage        触发页面
     * @param distinctId        标识
     * @param sceneId           场景值
     * @param cpcTag            标签
     * @param channelId         未使用
     */
    public void report(MutableLiveData<Resource<ModelNoData>> liveData, String clueId, String dealerId, String sourcePage, String distinctId, String sceneId, String cpcTag, String channelId) {
        // The raw cast lets the typed LiveData be passed where the request takes an untyped one.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>(8);
        // Empty or null ids are left out of the params rather than sent as blank values.
        if (!TextUtils.isEmpty(clueId)) {
            request.params.put("clueId", clueId);
        }
        if (!TextUtils.isEmpty(dealerId)) {
            request.params.put("dealerId", dealerId);
        }
        // cluePosition is always put, even when sourcePage is null or empty.
        request.params.put("cluePosition", sourcePage);
        if (!TextUtils.isEmpty(distinctId)) {
            // distinctId goes to the server under the key groupId.
            request.params.put("groupId", distinctId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            request.params.put("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(cpcTag)) {
            request.params.put("cpcTag", cpcTag);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // 上报
        if (request.params == null) {
            // Without params nothing is sent and the result is null, though report always sets
            // params.
            return null;
        }
        return mMApi.reportClues(request.params);
    }
}
