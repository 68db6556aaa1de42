/*
 * Extends the shell base repository with one form POST. The status string goes from
 * requestStopRecommend to performRequest through a field instead of through the request.
 */
package com.torsavex.cylavik.app.shell;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Saves the user's personal-recommendation setting; the result is posted to the given LiveData.
 */
public final class RepositoryPostUserPrivacyRecommend extends ShellApiBaseRepository {

    public NetworkRequest request;

    private String status;

    public void requestStopRecommend(MutableLiveData<Resource<ModelNoData>> liveData, String status) {
        // Stored before load, because performRequest reads status from this field and not from the
        // request it is given.
        this.status = status;
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.postUserPrivacyRecommend(status);
    }
}
