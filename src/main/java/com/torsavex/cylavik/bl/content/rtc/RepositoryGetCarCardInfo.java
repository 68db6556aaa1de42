/*
 * Fetches one car card for a room. requestCarCardInfo puts clueId, roomId and extra into a new
 * ArrayMap and calls execute, and performRequest passes the three values to api.getCarCardInfo in
 * that order.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;

/**
 * AVR-房间内推车
 */
public final class RepositoryGetCarCardInfo extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getCarCardInfo(request.mParams.get("clueId"), request.mParams.get("roomId"), request.mParams.get("extra"));
    }

    /**
     * Refers to the request built by the latest requestCarCardInfo call, since each call replaces
     * it.
     */
    public NetworkRequest request;

    public void requestCarCardInfo(MutableLiveData<Resource<Model<RtcCarItemModel>>> privateMediatorLiveData, String clueId, String roomId, String extra) {
        // The raw cast drops the LiveData's generic type, so the compiler does not check it
        // against the api result.
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("clueId", clueId);
        request.mParams.put("roomId", roomId);
        request.mParams.put("extra", extra);
        execute(request);
    }
}
