/*
 * Requests banner ads: loadBannerAds wraps the caller's LiveData and params in a NetworkRequest
 * and passes it to the inherited load, and onProcess turns that request into the login-free API's
 * banner call.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class BuyCarListBannerAdRepository extends CylavikApiRepository {

    public void loadBannerAds(MutableLiveData<Resource<Model<Map<String, String>>>> loadAdsResult, Map<String, String> params) {
        // The raw cast lets the typed result LiveData fit the request's generic constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) loadAdsResult);
        request.params = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params != null) {
            Map<String, String> paramsMap = request.params;
            // The banner request needs both the ad position and the city
            if (paramsMap.containsKey("ad_pos") && paramsMap.containsKey("city_id")) {
                return mLoginFreeApi.getBannerAds(paramsMap);
            }
        }
        // Null params, or params missing either required key, yield null instead of an API call.
        return null;
    }
}
