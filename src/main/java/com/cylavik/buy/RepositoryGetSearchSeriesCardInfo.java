/*
 * Requests series card info for search. load stores the caller's live data and parameter map on a
 * NetworkRequest and passes it to the inherited load, and onProcess forwards the whole map to
 * api.getSearchSeriesCardInfo.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.SearchCarSeriesModel;

import java.util.Map;

public final class RepositoryGetSearchSeriesCardInfo
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<SearchCarSeriesModel>>> data,
              Map<String, String> p) {
        request = new NetworkRequest<>((MutableLiveData) data);
        // The map is kept as given rather than copied, so the keys it holds are exactly what the
        // api receives.
        request.params = p;
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getSearchSeriesCardInfo(p.params);
    }
}
