/*
 * Fetches room info. requestRoomInfo stores storeId, roomId, extra and imUid under matching keys
 * in a new ArrayMap and calls execute, and performRequest reads all four back for api.getRoomInfo.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.im.model.remote.bean.RequestLookBean;

public final class RepositoryGetRoomInfo extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Arguments go out in the order storeId, roomId, extra, imUid, so this order and the four
        // key strings must stay in step with requestRoomInfo.
        return api.getRoomInfo(request.mParams.get("storeId"), request.mParams.get("roomId"), request.mParams.get("extra"), request.mParams.get("imUid"));
    }

    public NetworkRequest request;

    public void requestRoomInfo(MutableLiveData<Resource<Model<RequestLookBean>>> privateMediatorLiveData, String storeId, String roomId, String extra, String imUid) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // ArrayMap accepts null values, so a null extra or imUid is stored and later passed on as
        // null.
        request.mParams = new ArrayMap<>();
        request.mParams.put("storeId", storeId);
        request.mParams.put("roomId", roomId);
        request.mParams.put("extra", extra);
        request.mParams.put("imUid", imUid);
        execute(request);
    }
}
