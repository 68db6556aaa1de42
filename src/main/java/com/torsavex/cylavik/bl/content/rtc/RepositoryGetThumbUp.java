/*
 * Passes a request's whole parameter map to api.getThumbUp. No method here builds a request, so
 * the caller provides the NetworkRequest with mParams filled.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetThumbUp extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getThumbUp(request.mParams);
    }

    public NetworkRequest request;


}
