/*
 * Fetches the coupon list through the login-free API into a LiveData of MyCouponInfoModel items.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.List;

public class GetMyCouponListRepository extends CylavikApiRepository {
    /**
     * 获取优惠券列表
     */
    public void getMyCouponList(@NonNull MutableLiveData<Resource<Model<List<MyCouponInfoModel>>>> liveData) {
        // No params are attached. onProcess calls fetchCoupons without looking at the request, so
        // it has no null-params check.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.fetchCoupons();
    }
}
