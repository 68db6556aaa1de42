/*
 * Fetches cars related to a video clue. loadRelatedCars stores the city id, the clue id and a
 * login flag in a request bound to the LiveData and calls the inherited load. onProcess reads
 * these back for the related-car API call.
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

public class HomeVideoRelateCarListRepository extends CylavikApiRepository {

    public void loadRelatedCars(@NonNull MutableLiveData<Resource<Model<VideoAllBean.RelatedListBean>>> liveData, String clueId, String cityId, boolean isLoggedIn) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("key_city_id", cityId);
        request.params.put("key_clue_id", clueId);
        // The login state is sent as the string "1" when logged in and "0" otherwise.
        request.params.put("key_check_log_in", isLoggedIn ? "1" : "0");
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String cityId = request.params.get("key_city_id");
        String clueId = request.params.get("key_clue_id");
        String checkLoggedIn = request.params.get("key_check_log_in");
        // The API takes the clue id before the city id, the reverse of the order in which they are
        // read.
        return mLoginFreeApi.getVideoRelatedCarList(clueId, cityId, checkLoggedIn);
    }
}
