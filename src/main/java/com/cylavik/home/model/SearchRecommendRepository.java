/*
 * Loads the home search recommend words. load stores the recommend parameters under "params" in a
 * request's parameter map, tied to the caller's LiveData, and onProcess hands the whole map to
 * getSearchRecommend.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 首页搜索推荐词: posts the stored recommend parameters (a JSON string, or "") to the guess-you-want
 * scene.
 */
public class SearchRecommendRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<SearchRecommendModel>>> liveData, String params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        // A null argument is sent as an empty string, so the map never holds a null value.
        request.params.put("params", params == null ? "" : params);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if (networkRequest.params == null) {
            return null;
        }
        // The map itself is passed on, not one value, so every key load put in it is sent.
        return api.getSearchRecommend(networkRequest.params);
    }
}
