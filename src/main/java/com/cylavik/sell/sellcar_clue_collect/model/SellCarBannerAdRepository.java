/*
 * Repository that loads banner ads. getBannerAd wraps the caller's LiveData and a copy of the
 * params in a NetworkRequest and passes it to load. onProcess calls mLoginFreeApi.getBannerAd only
 * when the params hold ad_pos.
 */
package com.cylavik.sell.sellcar_clue_collect.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellCarBannerAdRepository extends CylavikApiRepository {

    public void getBannerAd(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> data, Map<String, String> params) {
        // The raw cast lets the typed LiveData act as the request's Object-typed target, so the
        // result type is not checked at compile time.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        // Copying into a new map means later changes to the caller's map don't reach the request.
        // A null params makes putAll throw NullPointerException.
        request.params = new HashMap<>();
        request.params.putAll(params);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> map = request.params;
        // Only ad_pos is required here; if it is missing or the map is null, null is returned and
        // no call is made.
        if (map != null && map.containsKey("ad_pos")) {
            return mLoginFreeApi.getBannerAd(request.params);
        }
        return null;
    }
}
