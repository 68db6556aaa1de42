/*
 * Wraps the session parameters in a NetworkRequest bound to the caller's LiveData and passes it to
 * load. performRequest sends that request's body to api.createGroup.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.CreateImModel;

import java.io.Serializable;

/**
 * Creates the AI chat session from the session parameters; the result is posted to the given
 * LiveData.
 */
public final class RepositoryAiCreateGroup extends NetworkApiBaseRepository {

    public NetworkRequest request;

    public void createGroup(MutableLiveData<Resource<Model<CreateImModel>>> liveData, Serializable sessionInfo) {
        // The raw cast lets the typed LiveData serve as the target of an Object-typed request; the
        // latest request stays in the public field.
        request = new NetworkRequest<Object>((MutableLiveData) liveData);
        request.mBody = sessionInfo;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.createGroup(request.mBody);
    }
}
