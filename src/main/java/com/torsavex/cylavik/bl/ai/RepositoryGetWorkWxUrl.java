package com.torsavex.cylavik.bl.ai;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

public final class RepositoryGetWorkWxUrl extends AiIMCardApiBaseRepository {
    public NetworkRequest request;

    /**
     * get workWxUrl
     *
     * @param innerRequest request carrying the body
     * @return Response
     */
    @Override
    public Response performRequest(NetworkRequest<Object> innerRequest) {
        // Sends the stored body unchanged as the JSON POST body.
        return imCardApi.getWechatCardLink(innerRequest.mBody);
    }

    /**
     * get workWxUrl
     *
     * @param liveData receives the result
     * @param body     body
     */
    public void fetchWorkWxUrl(MutableLiveData<Resource<Model<String>>> liveData, Object body) {
        // The raw cast lets the typed LiveData pass to the untyped NetworkRequest; results arrive
        // as Resource of Model<String>.
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mBody = body;
        // Each call replaces the public request field, so it only refers to the latest fetch.
        load(request);
    }
}
