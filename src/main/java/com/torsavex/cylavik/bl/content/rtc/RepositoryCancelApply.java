/*
 * Packs reserveId, reason and clueId into a request's params map under fixed keys and passes it to
 * execute. performRequest reads those same three keys back and sends them as the form fields of
 * api.cancelApply, so the key strings in both methods must match.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Cancels a mic reservation, with the cancel reason and the clue id.
 */
public final class RepositoryCancelApply extends RtcRtcAPIBaseRepository {

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.cancelApply(request.mParams.get("reserveId"), request.mParams.get("reason"), request.mParams.get("clueId"));
    }

    /**
     * Holds only the most recently built request; each call to request replaces it.
     */
    public NetworkRequest request;

    public void request(MutableLiveData<Resource<ModelNoData>> privateMediatorLiveData, String reserveId, String reason, String clueId) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("reserveId", reserveId);
        request.mParams.put("reason", reason);
        request.mParams.put("clueId", clueId);
        execute(request);
    }
}
