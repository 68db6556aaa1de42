/*
 * Requests banner ads. getBannerAd wraps the caller's LiveData and a copy of the parameters into a
 * NetworkRequest and hands it to load. onProcess turns such a request into the login-free API
 * call, or into null when the required keys are missing.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdRepository extends CylavikApiRepository {

    /**
     * 获取广告,逻辑比较固定，传参控制差异
     */
    public void getBannerAd(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> data, Map<String, String> params) {
        // The raw cast lets the typed LiveData pass into NetworkRequest's generic constructor.
        NetworkRequest networkRequest = new NetworkRequest<>((MutableLiveData) data);
        // Copying into a new map keeps later changes to the caller's map out of the request.
        networkRequest.params = new HashMap<>();
        networkRequest.params.putAll(params);
        load(networkRequest);
    }


    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        Map<String, String> map = request.params;
        // Both ad_pos and city_id are required; if either is missing, no call is made and null is
        // returned.
        if (!map.containsKey("ad_pos") || !map.containsKey("city_id")) {
            return null;
        }
        return mLoginFreeApi.getBannerAd(map);
    }
}
