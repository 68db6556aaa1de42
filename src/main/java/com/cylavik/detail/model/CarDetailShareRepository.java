/*
 * Loads share data for one clue into the caller's LiveData. The clue id goes into the headers map
 * under "clueId", and onProcess reads that key to call getShareData on mAppBeginApi.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.DetailShareData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarDetailShareRepository extends NewCylavikRepository {

    public void loadShareData(MutableLiveData<Resource<Model<DetailShareData>>> model, String clueId) {
        NetworkRequest networkRequest = new NetworkRequest(model);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // When the map is missing, the API is not called and null is returned.
        if (params == null) {
            return null ;
        }
        return mAppBeginApi.getShareData(request.headers.get("clueId"));
    }
}
