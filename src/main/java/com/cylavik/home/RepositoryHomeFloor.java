/*
 * Fetches home floor channel data. loadHomeFloor wraps the LiveData and the caller's param map in
 * a NetworkRequest, stores it in request and calls load; performRequest forwards a request's
 * mParams to api.getHomeFloor and returns its Response.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.ChannelData;

import java.util.Map;

public final class RepositoryHomeFloor extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getHomeFloor(request.mParams);
    }

    public void loadHomeFloor(@NonNull MutableLiveData<Resource<Model<ChannelData>>> liveData,
                              @NonNull Map<String, String> params) {
        // Each call replaces request; the raw cast fits the typed LiveData to the constructor.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = params;
        load(request);
    }
}
