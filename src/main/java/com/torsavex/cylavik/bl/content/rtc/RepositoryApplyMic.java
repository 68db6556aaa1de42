package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.RtcApplyVoiceModel;

import java.util.Map;

/**
 * Applies for the mic of a live room; the answer carries the wait time and whether to go on the mic.
 */
public final class RepositoryApplyMic extends RtcRtcAPIBaseRepository {

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.applyMic(request.mParams);
    }

    public NetworkRequest request;

    public void requestApplyMic(MutableLiveData<Resource<Model<RtcApplyVoiceModel>>> privateMediatorLiveData, Map<String, String> params) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = params != null ? params : new ArrayMap<String, String>();
        execute(request);
    }

    /**
     * Same request as requestApplyMic, used by the wait service.
     */
    public void request(MutableLiveData<Resource<Model<RtcApplyVoiceModel>>> privateMediatorLiveData, Map<String, String> params) {
        requestApplyMic(privateMediatorLiveData, params);
    }
}
