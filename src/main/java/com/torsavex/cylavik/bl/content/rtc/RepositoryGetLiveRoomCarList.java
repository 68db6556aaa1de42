/*
 * Loads the car list for a live room. requestLiveRoomCarList puts the caller's LiveData and map on
 * a new NetworkRequest and calls execute, and performRequest gives that map directly to
 * api.getLiveRoomCarList.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

import java.util.Map;

public final class RepositoryGetLiveRoomCarList extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getLiveRoomCarList(request.mParams);
    }

    public NetworkRequest request;

    public void requestLiveRoomCarList(MutableLiveData<Resource<Model<RtcCarInfo>>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // mParams is set before execute so the request already carries its parameters when it is
        // handed over.
        request.mParams = mParams;
        execute(request);
    }
}
