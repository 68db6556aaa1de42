/*
 * Loads gift info. requestGiftInfo binds the caller's LiveData and parameter map to a new
 * NetworkRequest and calls execute, and performRequest sends that map unchanged to
 * api.getGiftInfo.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;

import java.util.Map;

public final class RepositoryGetGiftInfo extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getGiftInfo(request.mParams);
    }

    /**
     * Holds only the most recent request, because each requestGiftInfo call overwrites it.
     */
    public NetworkRequest request;

    public void requestGiftInfo(MutableLiveData<Resource<Model<GiftInfoModel>>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = mParams;
        execute(request);
    }
}
