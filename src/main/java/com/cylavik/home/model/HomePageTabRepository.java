/*
 * Turns a request into the home page tab API call, using its city parameter and the app version
 * name; a request with a null parameter map gets null instead.
 */
package com.cylavik.home.model;

import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import tech.cylavik.component.network.PhoneInfoHelper;

public class HomePageTabRepository extends CylavikApiRepository {
    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.getHomePageTab(request.params.get("city"), PhoneInfoHelper.versionName);
    }
}
