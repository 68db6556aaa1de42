/*
 * Loads the user's subscription list for a location. requestMySubscribeList stores lat and lng as
 * strings in request.headers and calls load with the caller's LiveData. onProcess reads them back
 * by the same keys and calls getMySubscribeList on the api field inherited from
 * NewCylavikRepository. A request with no headers map gives null.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.MySubscribeModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订阅列表数据
 */
public class MySubscribeListRepository extends NewCylavikRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> headers = request.headers;
        if (headers == null) {
            return null;
        }
        String lat = headers.get("lat");
        // headers and request.headers are the same map here. A null lat or lng is stored and
        // passed to the API as null.
        String lng = request.headers.get("lng");
        return api.getMySubscribeList(lat, lng);
    }

    public void requestMySubscribeList(
            MutableLiveData<Resource<Model<List<MySubscribeModel>>>> result, String lat, String lng) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("lat", lat);
        request.headers.put("lng", lng);
        load(request);
    }
}
