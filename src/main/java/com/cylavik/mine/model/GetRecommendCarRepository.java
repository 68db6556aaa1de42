/*
 * Fetches recommended car sources for a city. getRecommendCar stores the city under the "city" key
 * and passes the request to the inherited load. onProcess sends that value to
 * mLoginFreeApi.fetchRecommendCars.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;
import java.util.List;

/**
 * 获取推荐的车源信息
 */
public class GetRecommendCarRepository extends CylavikApiRepository {

    public void  getRecommendCar(MutableLiveData<Resource<Model<List<CarModel>>>> liveData,String city) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The city string is stored as given, and a null city is kept as a null value rather than
        // dropped.
        networkRequest.headers.put("city", city);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A missing map returns null without an api call.
        if(networkRequest.headers==null)return null;
        return mLoginFreeApi.fetchRecommendCars(networkRequest.headers.get("city"));
    }
}
