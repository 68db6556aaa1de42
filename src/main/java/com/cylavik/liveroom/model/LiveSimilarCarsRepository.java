/*
 * Fetches a page of recommended similar cars for a live scene, always ten per page.
 * requestSimilarCars turns its arguments into header strings and passes the request to load.
 * onProcess reads them back and calls the API.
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
 * 相似车推荐列表数据仓库
 */
public class LiveSimilarCarsRepository extends NewCylavikRepository {
    public void requestSimilarCars(MutableLiveData<Resource<Model<LiveSimilarCarListModel>>> liveData, String sceneId, int pageNumber) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("sceneId", sceneId);
        // The int page is stored as text because header values are strings, so page 2 becomes "2".
        request.headers.put("pageNumber", String.valueOf(pageNumber));
        // The page size is fixed here, while the replay variant takes it from the caller.
        request.headers.put("pageSize", "10");
        load(request);
    }

    @Override
    public Response<Model<?>> onProcess(NetworkRequest<Object> request) {
        return request.headers == null ? null :
                (Response<Model<?>>) (Response) api.getSimilarCarLive(request.headers.get("sceneId"), request.headers.get("pageNumber"), request.headers.get("pageSize"));
    }

}
