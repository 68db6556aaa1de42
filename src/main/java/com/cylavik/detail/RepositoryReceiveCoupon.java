/*
 * Sends a coupon-claim request. requestCouponReceive packs the clue id, coupon id and subsidy
 * version into a fresh header map on a NetworkRequest and passes it to load. onProcess reads the
 * same three keys back from a request's header map and calls apiPhp.receiveCoupon with them, so
 * the key strings must match in both methods.
 */
package com.cylavik.detail;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.Model;
import com.cylavik.detail.model.CouponReceiveModel;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 领券Repository
 */
public final class RepositoryReceiveCoupon extends DetailApiPhpBaseRepository {

    public void requestCouponReceive(MutableLiveData<Resource<Model<CouponReceiveModel>>> modelMutableLiveData, String clueId, String couponId, String subsidyVersion) {
        // The raw cast lets the typed LiveData be handed to a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) modelMutableLiveData);
        request.headers = new ArrayMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("couponId", couponId);
        request.headers.put("subsidyVersion", subsidyVersion);
        load(request);
    }

    @Override
    public common.base.Response onProcess(NetworkRequest<Object> request) {
        // Without a header map there is nothing to send, so no API call is made and null is
        // returned.
        if (request.headers == null) {
            return null;
        }
        return apiPhp.receiveCoupon(request.headers.get("clue_id"),
                request.headers.get("couponId"),
                request.headers.get("subsidyVersion"));
    }
}
