/*
 * Redeems a coupon code for a token through the login-free API and reports the outcome through a
 * LiveData that holds a result with no data.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 绑定优惠券仓库
 */
public class BindCouponRepository extends CylavikApiRepository {
    public void bindCoupon(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String couponCode, String token) {
        // The code and token go into the params map under the keys code and token. onProcess reads
        // exactly these keys, so renaming either side breaks the call.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("code", couponCode);
        request.params.put("token", token);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.redeemCoupon(request.params.get("code"),
                request.params.get("token"));
    }
}
