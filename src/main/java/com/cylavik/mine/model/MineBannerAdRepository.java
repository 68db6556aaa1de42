/*
 * Repository that fetches banner ads through mLoginFreeApi.getBannerAds, passing the request
 * params unchanged.
 */
package com.cylavik.mine.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.util.Map;

public class MineBannerAdRepository extends CylavikApiRepository {
    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> map = request.params;
        // Both ad_pos and city_id must be present; a null map or a missing key means no call is
        // made.
        if (map != null && map.containsKey("ad_pos") && map.containsKey("city_id")) {
            return mLoginFreeApi.getBannerAds(request.params);
        }
        // Callers get null rather than an error when the required keys are absent.
        return null;
    }
}
