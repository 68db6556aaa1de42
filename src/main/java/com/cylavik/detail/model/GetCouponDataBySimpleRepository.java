/*
 * Requests the simplified purchase coupon data. loadCouponDataBySimple collects the scene, clue
 * id, click flag and A/B detail version into the header map, and onProcess forwards them to
 * mLoginFreeApi.getCouponDataBySimple in the API's own order.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetCouponDataBySimpleRepository extends CylavikApiRepository {
    public void loadCouponDataBySimple(@NonNull MutableLiveData<Resource<Model<BuyCarCouponBySimpleModel>>> out, String bizScene, String clueId, String clicked) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("biz_scene", bizScene);
        request.headers.put("clue_id", clueId);
        // The detail version is read from AbTestServiceImpl when the request is built, not when
        // onProcess runs, so the value sent is the one current at this call.
        request.headers.put("detailVersion", AbTestServiceImpl.getInstance().getDetailVersion());
        // clicked is passed through as given; unlike GetCouponDataRepository, it is not converted
        // from a boolean.
        request.headers.put("clicked", clicked);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        } else {
            return mLoginFreeApi.getCouponDataBySimple(request.headers.get("biz_scene"), request.headers.get("clue_id"), request.headers.get("detailVersion"), request.headers.get("clicked"));
        }
    }
}
