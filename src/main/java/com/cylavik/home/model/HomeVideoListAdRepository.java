/*
 * Fetches video list ads. loadVideoListAds copies the caller's parameters into a fresh request
 * bound to the LiveData and passes it to the inherited load. onProcess forwards the whole map,
 * extra keys included, to the ad API.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeVideoListAdRepository extends CylavikApiRepository {
    /**
     * @param resource 决定页面视图的观察对象
     * @param videoParam 加载所需的参数集合，须包含ad_pos和city_id才会发起请求
     */
    public void loadVideoListAds(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> resource, Map<String, String> videoParam) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = new HashMap<>();
        // Copying into a new HashMap keeps later changes to videoParam out of the request; a null
        // videoParam makes putAll throw NullPointerException.
        request.params.putAll(videoParam);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A missing key yields a null return, not an error; a key present with a null value still
        // passes this check.
        if (request.params == null || !request.params.containsKey("ad_pos") || !request.params.containsKey("city_id")) {
            return null;
        }
        return mLoginFreeApi.getVideoListAds(request.params);
    }
}
