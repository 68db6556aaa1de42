/*
 * Loads the room's option entries. requestRoomOptions puts the caller's map and LiveData on a new
 * NetworkRequest and calls execute, and performRequest sends the map unchanged to
 * api.getRoomOptions, whose result type matches the one used for checking options.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;

import java.util.Map;

/**
 * AVR-获取资源位
 */
public final class RepositoryGetRoomOptions extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getRoomOptions(request.mParams);
    }

    public NetworkRequest request;

    /**
     * The caller's map becomes mParams by reference, so its contents at send time are what the api
     * receives.
     */
    public void requestRoomOptions(MutableLiveData<Resource<Model<RtcOptionConfigModel>>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = mParams;
        execute(request);
    }
}
