/*
 * Requests purchase coupon data for a car source. loadCouponData converts the click flag, takes
 * two A/B values from AbTestServiceImpl into the header map, and onProcess forwards all five
 * entries to mLoginFreeApi.getCouponData.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.BuyCarCouponModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetCouponDataRepository extends CylavikApiRepository {
    public void loadCouponData(@NonNull MutableLiveData<Resource<Model<BuyCarCouponModel>>> out, String bizScene, String clueId, boolean isClick) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("biz_scene", bizScene);
        // The boolean becomes "1" or "0"; for example, isClick true sends "1".
        request.headers.put("clicked", isClick ? "1" : "0");
        request.headers.put("clue_id", clueId);
        // Both A/B values are read once here, at build time, so onProcess sends what was current
        // when loadCouponData ran.
        request.headers.put("detail_abtest", AbTestServiceImpl.getInstance().getDetailAbTest());
        request.headers.put("detailVersion", AbTestServiceImpl.getInstance().getDetailVersion());
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        } else {
            // The argument order is scene, clicked, clue id, then the two A/B values; it must
            // match getCouponData, not the insertion order above.
            return mLoginFreeApi.getCouponData(request.headers.get("biz_scene"), request.headers.get("clicked"), request.headers.get("clue_id"), request.headers.get("detail_abtest"), request.headers.get("detailVersion"));
        }
    }
}
