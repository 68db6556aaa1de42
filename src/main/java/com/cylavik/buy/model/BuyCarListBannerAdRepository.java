/*
 * Requests a list banner ad from the cloud API. getBannerAd puts the caller's parameter map into a
 * NetworkRequest as its headers, bound to the caller's LiveData, and passes it to the inherited
 * load. onProcess reads those headers back and makes the API call only when the required keys are
 * present.
 */
package com.cylavik.buy.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.Map;

/**
 * 购车列表Banner广告
 */
public class BuyCarListBannerAdRepository extends CylavikCloudRepository{

    public void getBannerAd(MutableLiveData<Resource<Model<Map<String, String>>>> response,
                                   Map<String, String> postCards) {
        NetworkRequest<Map<String, String>> request = new NetworkRequest<>(response);
        // The whole parameter map travels as headers, so onProcess checks ad_pos and city_id in
        // this same map.
        request.headers = postCards;
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // both the ad position and the city are required for the request
        Map<String, String> headers = request.headers;
        if (headers != null && headers.containsKey("ad_pos") && request.headers.containsKey("city_id")) {
            return mCylavikCloudApi.getListBannerAd(request.headers);
        }
        // When either key or the whole map is missing, no API call is made and null is returned
        // instead of a response.
        return null;
    }
}
