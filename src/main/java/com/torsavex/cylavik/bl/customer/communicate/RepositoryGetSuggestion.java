/*
 * Posts an arbitrary object body to imCardApi.getChatSuggestion and publishes the returned
 * suggestion model. loadSuggestion stores the body and executes, and performRequest reads only
 * mBody.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImSuggestionInfoModel;

/**
 * 获取评价建议文案
 */
public final class RepositoryGetSuggestion extends CommunicateIMCardApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.getChatSuggestion(request.mBody);
    }

    /**
     * params is sent as given, so its shape is set by the caller and the api.
     */
    public void loadSuggestion(MutableLiveData<Resource<Model<ImSuggestionInfoModel>>> resultLiveData, Object params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mBody = params;
        execute(this.request);
    }

}
