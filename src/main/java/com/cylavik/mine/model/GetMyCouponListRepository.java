/*
 * Fetches the user's coupon list. getMyCouponList passes a request with no parameters to the
 * inherited load, and onProcess answers with mLoginFreeApi.fetchCoupons.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.List;

/**
 * 获取我的优惠券列表
 */
public class GetMyCouponListRepository extends CylavikApiRepository {

    public void getMyCouponList(MutableLiveData<Resource<Model<List<MyCouponInfoModel>>>> liveData) {
        // Headers stay null here. That is harmless because onProcess neither checks nor reads
        // them.
        NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) liveData);

        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return mLoginFreeApi.fetchCoupons();
    }
}
