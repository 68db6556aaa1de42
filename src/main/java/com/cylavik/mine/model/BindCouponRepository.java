/*
 * Redeems a coupon code. bindCoupon stores the code and the token in the request's header map
 * under "code" and "token", then hands the request to the inherited load. onProcess reads both
 * values back by those keys for mLoginFreeApi.redeemCoupon.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

/**
 * 绑定优惠券
 */
public class BindCouponRepository extends CylavikApiRepository {

    public void bindCoupon(MutableLiveData<Resource<ModelNoData>> liveData, String code, String token) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // These keys must match the ones onProcess reads. A null code or token is stored as-is in
        // the HashMap.
        networkRequest.headers.put("code", code);
        networkRequest.headers.put("token", token);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // bindCoupon always sets the map, so this null branch only applies to requests built some
        // other way.
        if (networkRequest.headers == null) return null;

        return mLoginFreeApi.redeemCoupon(
                networkRequest.headers.get("code"),
                networkRequest.headers.get("token"));
    }
}
