/*
 * Fetches active banner ads for one position id through mLoginFreeApi.getActiveBanner.
 * loadActiveBanners stores the id under the params key pos and hands the request to load.
 * onProcess reads the same key back to build the call, so the two key strings must stay equal.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link Repository} for load active banners.
 */
public class ActiveBannerRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without params there is no position to send, so no call is made and null is returned.
        if (request.params == null) {
            return null;
        }
        String posId = request.params.get("pos");
        return mLoginFreeApi.getActiveBanner(posId);
    }

    public void loadActiveBanners(@NonNull MutableLiveData<Resource<Model<Map<String, List<SplashAdModel>>>>> liveData, String posId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("pos", posId);
        load(request);
    }
}
