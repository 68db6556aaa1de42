/*
 * Claims a coupon on the detail page. receiveCoupon always puts the clue id and subsidy version
 * into the parameter map and adds the coupon id only when one is given. onProcess forwards that
 * whole map to the login-free API, so the server receives exactly the keys built here.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.detail.CouponReceiveModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * detail 页领取优惠券
 */
public class DetailReceiveCouponRepository extends CylavikApiRepository {

    /**
     * 领取详情页优惠券
     */
    public void receiveCoupon(@NonNull MutableLiveData<Resource<Model<CouponReceiveModel>>> liveData,
                              String clueId, String couponId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("clue_id", clueId);
        // The rule is the same as in the coupon-list request: "2" for subsidy version two,
        // otherwise "1".
        request.params.put("subsidyVersion", String.valueOf(AbTestServiceImpl.getInstance().isSubsidyVersionTwo() ? 2 : 1));
        // A null or empty couponId leaves the key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(couponId)) {
            request.params.put("couponId", couponId);
        }
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> netRequest) {
        Map params = netRequest.params;
        if (params == null) {
            return null;
        }
        // The full map is forwarded, so the optional couponId is sent only if it was added above.
        return mLoginFreeApi.receiveCoupon(netRequest.params);
    }
}
