/*
 * Requests the car detail payload as a raw string for one puid and delivers it through the
 * caller's LiveData. loadCarDetails packs nine named values into the headers map, three of them
 * read from AbTestServiceImpl at call time. onProcess unpacks them in order as the arguments to
 * getCarDetails.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.AbTestServiceImpl;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarDetailsRepository extends CylavikApiRepository {

    public void loadCarDetails(@NonNull MutableLiveData<Resource<Model<String>>> request, String puid
            , String excludeClue, String lat, String lng, String strictSelection) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("puid", puid);
        networkRequest.headers.put("exclude_clue_id", excludeClue);
        networkRequest.headers.put("lat", lat);
        networkRequest.headers.put("lng", lng);
        networkRequest.headers.put("strict_selection", strictSelection);
        // Experiment values are read when the load starts, so a later change in AbTestServiceImpl
        // does not affect this request.
        networkRequest.headers.put("detail_abtest", AbTestServiceImpl.getInstance().getDetailAbTest());
        networkRequest.headers.put("simple_detail", "1");
        networkRequest.headers.put("detailVersion", AbTestServiceImpl.getInstance().getDetailVersion());
        // The boolean flag is sent as the string "1" or "0".
        networkRequest.headers.put("newPriceCoupon", AbTestServiceImpl.getInstance().isNewPriceCouponEnabled() ? "1" : "0");
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        if (params == null) {
            return null ;
        }
        // The argument order must match getCarDetails' parameter order; a key missing from the map
        // passes null.
        return mLoginFreeApi.getCarDetails(request.headers.get("puid")
                , request.headers.get("exclude_clue_id")
                , request.headers.get("lat")
                , request.headers.get("lng")
                , request.headers.get("strict_selection")
                , request.headers.get("detail_abtest")
                , request.headers.get("simple_detail")
                , request.headers.get("detailVersion")
                , request.headers.get("newPriceCoupon")
        );
    }

}
