/*
 * Fetches banner ads in one batch. getBannerAd copies the caller's params into a new header map
 * and starts the base class load. onProcess passes those headers to the batch ad API. Requests
 * without an "adKey" header never reach the API and get a null response.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.framework.core.service.BannerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdRepository extends CylavikCloudRepository {
    public void getBannerAd(MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> data, Map<String, String> params) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        // putAll copies the entries, so later changes to the caller's map do not reach this
        // request.
        request.headers.putAll(params);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers != null && request.headers.containsKey("adKey")) {
            return mCylavikCloudApi.fetchAdBatch(request.headers);
        }
        return null;
    }
}
