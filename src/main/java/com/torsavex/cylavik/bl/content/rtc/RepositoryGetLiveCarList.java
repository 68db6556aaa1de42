/*
 * Loads the live car list. loadLiveCarList wraps the caller's LiveData and query parameters in a
 * NetworkRequest and passes it to the inherited load. load then calls back performRequest, which
 * sends those same parameters to api.getLiveCarList.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

import java.util.Map;

public final class RepositoryGetLiveCarList extends RtcRtcAPIBaseRepository {
    /**
     * Holds the most recent request. Each call to loadLiveCarList replaces it, and performRequest
     * reads the parameters from the request object it is given.
     */
    public NetworkRequest request;

    public void loadLiveCarList(MutableLiveData<Resource<Model<RtcCarInfo>>> liveData, Map<String, String> params) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = params;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getLiveCarList(request.mParams);
    }

}
