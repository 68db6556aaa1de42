/*
 * Loads banner ads through the login-free API as a map of ad lists, using query parameters
 * supplied by the caller.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心Tab下的banner广告 仓库
 */
public class MineBannerAdRepository extends CylavikApiRepository {
    public void loadBannerAds(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> liveData, Map<String, String> params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // The entries are copied into a fresh map, so later changes to the caller's map do not
        // reach the request. params must not be null, because putAll rejects null.
        request.params = new HashMap<>();
        request.params.putAll(params);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Both ad_pos and city_id must be present or no call is made. Every other entry in the map
        // is forwarded too.
        if (request.params == null || !request.params.containsKey("ad_pos") || !request.params.containsKey("city_id")) {
            return null;
        }
        return mLoginFreeApi.getBannerAds(request.params);
    }
}
