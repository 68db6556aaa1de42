package com.oblalor.android.haoche_c.ui.more.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.List;

public class GetMyCouponListRepository extends CylavikApiRepository {
    /**
     * 获取优惠券列表
     */
    public void getMyCouponList(@NonNull MutableLiveData<Resource<Model<List<MyCouponInfoModel>>>> liveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        execute(request);
    }

    @Override
    public common.base.Response callApi(@NonNull NetworkRequest<Object> request) {
        // The request object is not read.
        return sellApi.getMyCouponList();
    }
}
