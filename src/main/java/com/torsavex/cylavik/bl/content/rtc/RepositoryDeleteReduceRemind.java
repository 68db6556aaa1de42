/*
 * Deletes reduce reminders by clue. requestDeleteReduceRemind stores clueIds and extra under fixed
 * keys in a new ArrayMap on a fresh NetworkRequest and calls execute, and performRequest reads
 * those keys back for api.deleteReduceRemind.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * AVR-用户删除降价提醒
 */
public final class RepositoryDeleteReduceRemind extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Both key strings must match the ones put in requestDeleteReduceRemind, because a renamed
        // key would make get return null here.
        return api.deleteReduceRemind(request.mParams.get("clueIds"), request.mParams.get("extra"));
    }

    public NetworkRequest request;

    public void requestDeleteReduceRemind(MutableLiveData<Resource<ModelNoData>> privateMediatorLiveData, String clueIds, String extra) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("clueIds", clueIds);
        request.mParams.put("extra", extra);
        execute(request);
    }
}
