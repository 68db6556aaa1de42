/*
 * Fetches the ad data shown with browsed cars for a set of clue ids into the caller's LiveData.
 * loadBrowseAd stores clueIds in the request's headers map and passes the request to load.
 * onProcess reads the value back under the same "clueIds" key and calls
 * api.getBrowseRecommendCars.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.BrowseService;

public final class RepositoryGetBrowseAd extends MineApiBaseRepository {

    /**
     * @param result   -获取广告位信息
     * @param clueIds - 车源线索id
     */
    public void loadBrowseAd(MutableLiveData<Resource<Model<BrowseService.BrowseAdModel>>> result, String clueIds) {
        // The raw cast lets the typed LiveData be wrapped by a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new ArrayMap<>();
        request.headers.put("clueIds", clueIds);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return api.getBrowseRecommendCars(request.headers.get("clueIds"));
    }

}
