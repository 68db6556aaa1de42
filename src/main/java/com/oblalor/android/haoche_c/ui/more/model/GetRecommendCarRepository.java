/*
 * Fetches recommended cars for a city through the login-free API and delivers the list through a
 * LiveData.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;

public class GetRecommendCarRepository extends CylavikApiRepository {
    public void getRecommendCars(@NonNull MutableLiveData<Resource<Model<List<CarModel>>>> liveData, String cityId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        // The id is stored under the key city and passed through as given; an empty or null id is
        // not rejected here.
        request.params.put("city", cityId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Null params return null instead of calling fetchRecommendCars.
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.fetchRecommendCars(request.params.get("city"));
    }
}
