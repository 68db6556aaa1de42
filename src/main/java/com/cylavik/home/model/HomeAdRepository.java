/*
 * Repository that requests the home advertisement through the login-free API.
 */
package com.cylavik.home.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import common.base.Response;
import common.mvvm.model.NetworkRequest;

import java.util.Map;

public class HomeAdRepository extends CylavikApiRepository{
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String,String> queryParams = request.params;
        // Both ad_pos and city_id must be present, or no request is made and null is returned. For
        // example, params holding only city_id yield null.
        if (queryParams != null
                && queryParams.containsKey("ad_pos")
                && queryParams.containsKey("city_id")) {
            return mLoginFreeApi.getHomeAd(request.params);
        }
        return null;
    }
}
