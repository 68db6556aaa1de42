/*
 * Fetches banner ads for the discovery article results page. fetchBanners copies the caller's
 * parameters into a new request map and passes the request to load. onProcess calls the banner
 * endpoint only when the map contains "ad_pos".
 */
package com.cylavik.discovery.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现页文章结果页上banner
 */
public class ArticleBannerRepository extends CylavikApiRepository {


    /**
     * 获取发现页banner列表
     */
    public void fetchBanners(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> liveData,
                             Map<String, String> params) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        // The entries are copied, so later changes to the caller's map do not change this request;
        // a null params map throws NullPointerException here.
        request.params.putAll(params);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> netRequest) {
        Map params = netRequest.params;
        // Without an "ad_pos" key no banner call is made and the response is null.
        if (params != null && params.containsKey("ad_pos")) {
            return mLoginFreeApi.getBannerAd(netRequest.params);
        }
        return null;
    }
}
