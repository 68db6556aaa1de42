/*
 * Fetches one page of similar cars for a replay scene. requestReviewSimilarCars stores the scene
 * id, page number and page size as strings in the request's header map and hands the request to
 * load. onProcess, called through the base repository, reads the three entries back and passes
 * them to the API in the same order.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 相似车辆列表数据仓库
 */
public class LiveReviewSimilarCarsRepository extends NewCylavikRepository {
    public void requestReviewSimilarCars(MutableLiveData<Resource<Model<LiveSimilarCarListModel>>> liveData, String sceneId, String pageNumber, String pageSize) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(8);
        request.headers.put("sceneId", sceneId);
        request.headers.put("pageNumber", pageNumber);
        request.headers.put("pageSize", pageSize);
        load(request);
    }

    @Override
    public Response<Model<?>> onProcess(NetworkRequest<Object> request) {
        // Only a missing map returns null, and an absent key is passed on as a null argument. The
        // double cast lets the raw API response fit the declared generic return type.
        return request.headers == null ? null :
                (Response<Model<?>>) (Response) api.getReviewSimilarCar(request.headers.get("sceneId"), request.headers.get("pageNumber"), request.headers.get("pageSize"));
    }
}
