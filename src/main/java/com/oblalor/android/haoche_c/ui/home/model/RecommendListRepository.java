package com.oblalor.android.haoche_c.ui.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;

/**
 * {@link Repository} for load recommend car infos.
 */
public class RecommendListRepository extends CylavikApiRepository {
    /**
     * Returns null when the request has no params. The "type" key must match the one
     * loadRecommendList puts. A null type is passed on as is.
     */
    @Override
    public Response createResponse(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String type = (String) request.params.get("type");
        return api.getRecommendList(type);
    }

    /**
     * The type is not checked here. HomeViewModel only calls this with a non-empty currentType
     * when refreshing.
     */
    public void loadRecommendList(@NonNull MutableLiveData<Resource<Model<List<HomeCarListModel>>>> liveData, String type) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("type", type);
        load(request);
    }
}
