/*
 * Defines only performRequest, which passes the given request's mParams map unchanged to
 * api.getHomeFloorHead and returns that Response, which may be null.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryHomeFloorHead extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getHomeFloorHead(request.mParams);
    }
}
