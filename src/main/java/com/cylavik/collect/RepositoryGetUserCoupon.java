/*
 * Fetches the user's coupon data without parameters. The caller's LiveData is wrapped in a
 * NetworkRequest and given to the inherited load, and createResponse calls api.getUserCoupon().
 */
package com.cylavik.collect;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.collect.model.UserCouponModel;

/**
 * @Describe 获取用户优惠券信息
 */
public final class RepositoryGetUserCoupon extends CollectApiBaseRepository {
    public NetworkRequest request;

    public void getUserCoupon(MutableLiveData<Resource<Model<UserCouponModel>>>
                                      mutableLiveData) {
        // The raw cast lets LiveData of Resource<Model<UserCouponModel>> back a
        // NetworkRequest<UserCouponModel>. No params map is set.
        request = new NetworkRequest<UserCouponModel>((MutableLiveData) mutableLiveData);

        load(request);
    }

    @Override
    public Response createResponse(NetworkRequest<Object> request) {
        return api.getUserCoupon();
    }
}
