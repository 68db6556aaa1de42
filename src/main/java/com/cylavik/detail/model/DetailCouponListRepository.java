/*
 * Fetches the coupon list for a detail page. fetchCouponList stores a clue id and a subsidy
 * version in the request's parameter map before calling load. onProcess reads those same two keys
 * back out and passes them as separate arguments to the login-free API.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.CouponListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情页优惠券列表
 */
public class DetailCouponListRepository extends CylavikApiRepository {


    /**
     * 获取详情页优惠券列表
     */
    public void fetchCouponList(@NonNull MutableLiveData<Resource<Model<CouponListModel>>> liveData,
                                String clueId) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("clue_id", clueId);
        // The version is sent as the string "2" when the A/B test service reports subsidy version
        // two, and as "1" otherwise.
        request.params.put("subsidyVersion", String.valueOf(AbTestServiceImpl.getInstance().isSubsidyVersionTwo() ? 2 : 1));
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> netRequest) {
        Map params = netRequest.params;
        if (params == null) {
            return null;
        }
        // These key names must match the ones written in fetchCouponList exactly; "clue_id" here
        // is snake case, unlike the "clueId" used by other repositories.
        return mLoginFreeApi.getCouponList(netRequest.params.get("clue_id"),
                netRequest.params.get("subsidyVersion"));
    }
}
