/*
 * Loads one page of recommended cars. loadRecommendCars stores page and pageSize in the request's
 * headers map, keeps the request in currentRequest and hands it to the inherited load. onProcess
 * reads the same two keys back and passes them to fetchRecommendList.
 */
package com.oblalor.android.network.repository;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 推荐车辆
 */
public class RecommendCarRepository extends CylavikCloudRepository {

    /**
     * Replaced on every loadRecommendCars call, so it refers only to the latest request.
     */
    public NetworkRequest currentRequest;

    public void loadRecommendCars(MutableLiveData<Resource<Model<RecommendListModel>>> liveData, String page,
                                  String pageSize) {
        currentRequest = new NetworkRequest<>((MutableLiveData) liveData);
        currentRequest.headers = new HashMap<>();
        currentRequest.headers.put("page", page);
        currentRequest.headers.put("pageSize", pageSize);
        load(currentRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Without the headers map there are no paging values, so no API call is made and null is
        // returned.
        if (networkRequest.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchRecommendList(networkRequest.headers.get("page"), networkRequest.headers.get("pageSize"));
    }
}
