/*
 * Collects a coupon. requestSaveCoupon stores a new NetworkRequest with the caller's map and
 * LiveData in the request field and calls execute, performRequest forwards the map to
 * api.saveCoupon, and saveCoupon later runs that same stored request again.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.coupon.model.RtcCollectCouponModel;

import java.util.Map;

public final class RepositorySaveCoupon extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.saveCoupon(request.mParams);
    }

    /**
     * This is read back by saveCoupon, so it must keep the latest request built by
     * requestSaveCoupon.
     */
    public NetworkRequest request;

    public void requestSaveCoupon(MutableLiveData<Resource<Model<RtcCollectCouponModel>>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // The map is kept by reference, so a later saveCoupon sends whatever that map holds by
        // then.
        request.mParams = mParams;
        execute(request);
    }

    /**
     * Sends the last collect request again; nothing happens before the first one.
     */
    public void saveCoupon() {
        if (request != null) {
            // Reuses the same NetworkRequest, so a retry delivers to the LiveData passed in the
            // last requestSaveCoupon call.
            execute(request);
        }
    }
}
