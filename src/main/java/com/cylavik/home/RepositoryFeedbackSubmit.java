/*
 * Submits feedback. submitFeedback wraps the caller's LiveData in a new NetworkRequest, stores the
 * params map in mParams and calls execute. performRequest passes mParams to api.submitFeedback.
 * Each call replaces the public request field, so it holds only the latest request.
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

import java.util.Map;

public final class RepositoryFeedbackSubmit extends HomeMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.submitFeedback(request.mParams);
    }

    public void submitFeedback(MutableLiveData<Resource<ModelNoData>> notify, Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) notify);
        this.request.mParams = params;
        execute(this.request);
    }
}
