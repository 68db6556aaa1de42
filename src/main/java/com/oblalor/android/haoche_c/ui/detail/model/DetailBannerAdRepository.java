/*
 * Asks the API for banner ads using caller-supplied parameters, delivering results through the
 * LiveData it is given. load() queues the request, and onProcess() makes the login-free banner
 * call only when the parameters hold both ad_pos and city_id, returning null otherwise.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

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
 * 详情页Banner广告数据仓库
 */
public class DetailBannerAdRepository extends CylavikApiRepository {
    public void loadBannerAds(@NonNull final MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> data, Map<String, String> params) {
        // The raw cast is needed because NetworkRequest's type parameter cannot be matched to the
        // nested Model type. putAll copies the caller's map, and a null map throws
        // NullPointerException.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new HashMap<>();
        request.params.putAll(params);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params != null && request.params.containsKey("ad_pos") && request.params.containsKey("city_id")) {
            return mLoginFreeApi.getBannerAds(request.params);
        }

        return null;
    }
}
