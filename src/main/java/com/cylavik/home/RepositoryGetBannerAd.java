/*
 * Fetches banner ads, whose result is a map from String to lists of AdData. loadBannerAd builds a
 * NetworkRequest from the LiveData and params, stores it in request and passes it to load;
 * performRequest sends a request's mParams to api.getBannerAd.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.AdData;

import java.util.List;
import java.util.Map;

public final class RepositoryGetBannerAd extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getBannerAd(request.mParams);
    }

    public void loadBannerAd(@NonNull MutableLiveData<Resource<Model<Map<String, List<AdData>>>>> liveData, @NonNull Map<String, String> params) {
        // Each call overwrites request with a fresh one; the raw cast bridges the typed LiveData
        // to the constructor.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = params;
        load(request);
    }
}
