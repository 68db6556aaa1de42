/*
 * Fetches ad batches. The request method copies the caller's parameters into a new request map and
 * passes it to load, and onProcess sends that whole map to fetchAdBatch.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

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

/**
 * 广告
 */

public class BannerNewAdRepository extends CylavikCloudRepository {

    public void requestBannerNewAd(MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> liveData,
                                   Map<String, String> headers) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        // headers must be non-null. Because it is copied, later changes to the caller's map do not
        // reach this request.
        request.headers.putAll(headers);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers != null && request.headers.containsKey("adKey")) {
            // Without an "adKey" entry no call is made and null is returned.
            return mCylavikCloudApi.fetchAdBatch(request.headers);
        }
        return null;
    }
}
