/*
 * Defines only performRequest, which forwards the given request's mParams map unchanged to
 * api.getFloorIndexHead and returns that Response, which may be null.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryFloorIndexHead extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        return api.getFloorIndexHead(request.mParams);
    }
}
