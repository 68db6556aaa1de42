/*
 * Posts a puid and a phone to postImClue. There is no loader method here, so callers must build a
 * request whose headers hold "puid" and "phone"; if the map is absent, the response is null.
 */
package com.cylavik.detail.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import common.mvvm.model.NetworkRequest;

import java.util.Map;

public class CarPostImCludRepository extends CylavikApiRepository {
    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        if (params == null) {
            return null ;
        }
        return mLoginFreeApi.postImClue(request.headers.get("puid"), request.headers.get("phone"));
    }
}
