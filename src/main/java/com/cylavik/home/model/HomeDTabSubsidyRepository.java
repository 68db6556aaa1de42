/*
 * Loads one page of the D tab official subsidy cards. load stores the page number as a string
 * under "pageNumber" in a request's parameter map, bound to the caller's LiveData, and onProcess
 * reads it back to call getHomeSubsidy. The cards arrive as a HomeDRecommendCardListModel, the
 * same type the recommend cards use.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 首页D tab 官方补贴 cards, paged by page number.
 */
public class HomeDTabSubsidyRepository extends NewCylavikRepository {

    public void load(MutableLiveData<Resource<Model<HomeDRecommendCardListModel>>> liveData, int pageNumber) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("pageNumber", String.valueOf(pageNumber));
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a map gets no response.
        if (networkRequest.params == null) {
            return null;
        }
        return api.getHomeSubsidy(networkRequest.params.get("pageNumber"));
    }
}
