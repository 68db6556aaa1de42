/*
 * Fetches the home top banner ads through the cloud API. load puts the ad key string under "adKey"
 * in a request's parameter map, bound to the caller's LiveData, and onProcess reads it back by the
 * same key.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeTopBannerModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 首页顶部 banner: ads of the given comma separated ad keys.
 */
public class BannerAdRepository extends CylavikCloudRepository {

    public void load(MutableLiveData<Resource<Model<HomeTopBannerModel>>> liveData, String adKey) {
        // The raw casts let the typed LiveData go into a request that onProcess receives as
        // NetworkRequest<Object>.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("adKey", adKey);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a parameter map yields no response instead of a NullPointerException
        // on the lookup.
        if (networkRequest.params == null) {
            return null;
        }
        return mCylavikCloudApi.fetchHomeTopBanner(networkRequest.params.get("adKey"));
    }
}
