/*
 * Fetches recommended look videos. loadVideoLookRecommendList stores the guid, city, series, price
 * and auto type under fixed keys in a request bound to the LiveData and calls the inherited load.
 * onProcess reads these back, in that order, for the recommend API call.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class HomeVideoLookRecommendListRepository extends CylavikApiRepository {

    public void loadVideoLookRecommendList(@NonNull MutableLiveData<Resource<Model<VideoAllBean>>> resource, String guid, String cityId, String seriesId, String price, String autoType) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resource);
        request.params = new HashMap<>();
        // These five keys share their names with HomeVideoLookListRepository, but no limit, page,
        // vid or excluded car is sent here.
        request.params.put("key_guid", guid);
        request.params.put("key_city_id", cityId);
        request.params.put("key_series_id", seriesId);
        request.params.put("key_price", price);
        request.params.put("key_auto_type", autoType);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // Absent or null entries are passed on as null.
        String guid = request.params.get("key_guid");
        String cityId = request.params.get("key_city_id");
        String seriesId = request.params.get("key_series_id");
        String price = request.params.get("key_price");
        String autoType = request.params.get("key_auto_type");
        return mLoginFreeApi.getVideoLookRecommendList(guid, cityId, seriesId, price, autoType);
    }
}
