/*
 * Fetches ad banners for one fixed ad key into the caller's LiveData. loadBanner puts the key
 * under "adKey" in the request's headers map and calls the inherited load. load then calls
 * onProcess, which passes that map to the batch ad fetch.
 */
package com.cylavik.querycondition.mode;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.framework.core.service.BannerService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealQueryBannerRepository extends CylavikCloudRepository {
    private static final String keyAdKey = "app_checkdeal_top_banner";

    public void loadBanner(MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> liveData) {
        NetworkRequest request = new NetworkRequest(liveData);
        Map<String, String> params = new HashMap<>();
        params.put("adKey", keyAdKey);
        request.headers = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A request without headers returns null and makes no fetch. Requests built by loadBanner
        // always carry the map.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchAdBatch(request.headers);
    }
}
