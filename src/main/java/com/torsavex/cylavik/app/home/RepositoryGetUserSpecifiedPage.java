/*
 * Turns a request into the user-specified page call, reading the OS type from its parameters under
 * the key osType; a request without that key sends null.
 */
package com.torsavex.cylavik.app.home;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetUserSpecifiedPage extends HomeMainApiBaseRepository {

    public NetworkRequest request;



    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return mainApi.getUserSpecifiedPage(request.mParams.get("osType"));
    }

}
