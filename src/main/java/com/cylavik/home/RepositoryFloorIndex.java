/*
 * Fetches floor index data: loadFloorIndex wraps the caller's LiveData and param map in a
 * NetworkRequest, keeps it in request and passes it to the inherited load. performRequest sends
 * the given request's mParams to api.getFloorIndex and returns its Response.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.PageIndexData;

import java.util.Map;

public final class RepositoryFloorIndex extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getFloorIndex(request.mParams);
    }

    public void loadFloorIndex(@NonNull MutableLiveData<Resource<Model<PageIndexData>>> liveData,
                               @NonNull Map<String, String> params) {
        // The raw MutableLiveData cast lets the nested Resource/Model type fit the NetworkRequest
        // constructor; each call replaces the previous request.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = params;
        load(request);
    }
}
