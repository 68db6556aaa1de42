/*
 * Fetches start-up data for a device guid and delivers it through a LiveData supplied by the
 * caller. requestAppBegin wraps that LiveData in a NetworkRequest, puts the guid in the request's
 * headers map and passes the request to load. onProcess reads the guid back from the same map and
 * makes the appBegin API call.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AppBeginModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动初始化功能Repository
 */
public class AppBeginRepository extends NewCylavikRepository {

    public void requestAppBegin(@NonNull MutableLiveData<Resource<Model<AppBeginModel>>> liveData, String guid) {
        // The raw cast drops the LiveData's type argument so that it fits a
        // NetworkRequest<Object>.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("guid", guid);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // Returns null when the request has no headers map; requests built by requestAppBegin
        // always have one.
        if (params == null) {
            return null;
        }
        return api.appBegin(params.get("guid"));
    }
}
