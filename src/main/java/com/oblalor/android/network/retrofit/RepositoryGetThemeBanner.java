/*
 * Requests a theme banner for a city. requestThemeBanner puts the city under the "city" key and
 * the extra object into a NetworkRequest bound to the LiveData target, then passes it to load.
 * onProcess maps such a request onto mApi.getThemeBanner.
 */
package com.oblalor.android.network.retrofit;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.model.ThemeBannerModel;

public final class RepositoryGetThemeBanner extends RetrofitMApiBaseRepository {

    /**
     * Overwritten by every requestThemeBanner call, so only the most recent request is kept.
     */
    public NetworkRequest request;

    public void requestThemeBanner(MutableLiveData<Resource<Model<ThemeBannerModel>>> data, String city, Object extra) {
        request = new NetworkRequest(data);
        request.params = new ArrayMap<>();
        request.params.put("city", city);
        request.extra = extra;
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {

        // city is read back from the "city" key and extra is passed through unchanged. A missing
        // key yields null, because ArrayMap.get returns null for an absent entry.
        return mApi.getThemeBanner(request.params.get("city"), request.extra);
    }
}
