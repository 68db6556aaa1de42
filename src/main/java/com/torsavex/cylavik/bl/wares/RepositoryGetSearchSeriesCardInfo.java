/*
 * Fetches the series-card info for car search: loadSearchSeriesCard puts the caller's parameter
 * map on a new NetworkRequest and passes it to the inherited load, and performRequest forwards
 * that map to api.getSearchSeriesCardInfo.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;

import java.util.Map;

// 搜车
public final class RepositoryGetSearchSeriesCardInfo extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void loadSearchSeriesCard(MutableLiveData<Resource<Model<SearchCarSeriesModel>>> liveData, Map<String, String> params) {

        request = new NetworkRequest(liveData);
        // The caller's map is assigned directly, not copied.
        request.mParams = params;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getSearchSeriesCardInfo(networkRequest.mParams);
    }

}
