/*
 * Fetches the A/B payload. load wraps the caller's LiveData in a NetworkRequest and starts it, and
 * performRequest supplies the response from api.getAbTest(). The api field must already be
 * injected.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

public final class RepositoryGetAbTest extends AbtestApiBaseRepository {
    public NetworkRequest request;

    public RepositoryGetAbTest() {
    }

    public void load(MutableLiveData<Resource<Model<AbTestModel>>> mutableLiveData) {
        // The raw cast lets the typed LiveData pass into NetworkRequest, and the request is kept
        // in the public field.
        this.request = new NetworkRequest((MutableLiveData) mutableLiveData);
        this.startRequest(this.request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return this.api.getAbTest();
    }

}
