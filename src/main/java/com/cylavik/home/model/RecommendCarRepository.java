/*
 * Fetches one page of recommended cars. loadRecommendCars packs the page index and page size into
 * a NetworkRequest tied to the caller's LiveData and passes it to the inherited load. onProcess,
 * when called with such a request, reads those two params back to call the recommend-list API.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class RecommendCarRepository extends CylavikApiRepository {
    public void loadRecommendCars(@NonNull MutableLiveData<Resource<Model<RecommendListModel>>> liveData, String pageIndex, String pageCount) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("page", pageIndex);
        request.params.put("pageSize", pageCount);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request built without params makes no API call and null is returned instead.
        if(networkRequest.params == null){
            return null;
        }
        return mLoginFreeApi.getRecommendList(networkRequest.params.get("page"), networkRequest.params.get("pageSize"));
    }
}
