/*
 * Repository for the banner request: loadBanners wraps the caller's LiveData and query map in a
 * NetworkRequest and starts it through the inherited load, and onProcess later reads the map back
 * to call the endpoint.
 */
package com.cylavik.framework.service.banner;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;
import java.util.Map;

public final class RepositoryGetBanner extends BannerApiBaseRepository {
    public void loadBanners(MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> dataResult, Map<String, String> params) {
        // The raw cast drops the generic type so the typed LiveData fits NetworkRequest<Object>'s
        // constructor.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) dataResult);
        request.params = params;

        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        Map<String, String> params = request.params;
        // With no params the endpoint is not called and the result is null.
        if (params == null) {
            return null;
        }
        return api.fetchBannerAds(params);
    }
}
