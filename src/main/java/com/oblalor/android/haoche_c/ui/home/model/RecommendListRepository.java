/*
 * Fetches a recommended car list for a type through mLoginFreeApi.getRecommendList.
 * loadRecommendList stores the type under the params key type and calls load. onProcess reads it
 * back and returns null when params are absent.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;

/**
 * {@link Repository} for load recommend car infos.
 */
public class RecommendListRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String type = request.params.get("type");
        return mLoginFreeApi.getRecommendList(type);
    }

    public void loadRecommendList(@NonNull MutableLiveData<Resource<Model<List<HomeCarListModel>>>> liveData, String type) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        // Unlike the city-based repositories, type gets no default, so null or empty values are
        // stored unchanged.
        request.params.put("type", type);
        load(request);
    }
}
