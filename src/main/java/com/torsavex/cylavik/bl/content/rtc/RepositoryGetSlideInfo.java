/*
 * Fetches slide info. requestSlideInfo places imUid, roomId and extra under their own keys in a
 * new ArrayMap and calls execute, and performRequest reads the three keys back and passes them to
 * api.getSlideInfo in that order.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSlideInfoModel;

public final class RepositoryGetSlideInfo extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The key names here must match those written in requestSlideInfo, because a mismatch
        // yields null for that argument.
        return api.getSlideInfo(request.mParams.get("imUid"), request.mParams.get("roomId"), request.mParams.get("extra"));
    }

    /**
     * Replaced on every requestSlideInfo call, so it holds the latest request only.
     */
    public NetworkRequest request;

    public void requestSlideInfo(MutableLiveData<Resource<Model<RtcSlideInfoModel>>> privateMediatorLiveData, String imUid, String roomId, String extra) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("imUid", imUid);
        request.mParams.put("roomId", roomId);
        request.mParams.put("extra", extra);
        execute(request);
    }
}
