/*
 * Extends the shell base repository with one GET endpoint. The caller's LiveData is wrapped in a
 * NetworkRequest and handed to load, and performRequest calls the Api.
 */
package com.torsavex.cylavik.app.shell;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.app.shell.privacy.UserPrivacyRecommendModel;

/**
 * Fetches the user's personal-recommendation setting; the result is posted to the given LiveData.
 */
public final class RepositoryGetUserPrivacyRecommend extends ShellApiBaseRepository {

    /**
     * Holds the latest request; each call to requestUserPrivacyRecommend replaces it.
     */
    public NetworkRequest request;

    public void requestUserPrivacyRecommend(MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> liveData) {
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The request argument is not used, since the endpoint takes no parameters.
        return api.getUserPrivacyRecommend();
    }
}
