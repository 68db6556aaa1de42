/*
 * Loads BuyCarCouponTimeModel data for one coupon. loadSelectTime stores the scene, clue id and
 * coupon id in the header map, and onProcess passes them to mLoginFreeApi.getSelectTime.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.BuyCarCouponTimeModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetSelectTimeRepository extends CylavikApiRepository {


    public void loadSelectTime(@NonNull MutableLiveData<Resource<Model<BuyCarCouponTimeModel>>> out, String clueId, String bizScene, int couponId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("biz_scene", bizScene);
        request.headers.put("clue_id", clueId);
        // The map holds only strings, so the int id is turned into its decimal text; for example,
        // 42 becomes "42" and -1 becomes "-1".
        request.headers.put("coupon_id", couponId + "");
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        } else {
            // The API takes clue id before scene, matching loadSelectTime's parameters rather than
            // the put order.
            return mLoginFreeApi.getSelectTime(request.headers.get("clue_id"), request.headers.get("biz_scene"), request.headers.get("coupon_id"));
        }
    }
}
