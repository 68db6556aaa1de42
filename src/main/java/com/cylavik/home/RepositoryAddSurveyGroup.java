/*
 * Sends a survey-group submission. submitSurvey wraps the caller's LiveData in a new
 * NetworkRequest, attaches the body and calls the base execute. performRequest then sends mBody
 * through api.addSurveyGroup. Each call replaces the public request field.
 */
package com.cylavik.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositoryAddSurveyGroup extends HomeMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.addSurveyGroup(request.mBody);
    }

    public void submitSurvey(MutableLiveData<Resource<ModelNoData>> notify, Object body) {
        this.request = new NetworkRequest<>((MutableLiveData) notify);
        this.request.mBody = body;
        execute(this.request);
    }
}
