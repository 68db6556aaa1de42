/*
 * A repository for a single request that sends the user's agreement to contact authorization.
 * execute wraps the caller's LiveData in a NetworkRequest and starts load, and onProcess supplies
 * the Api call that produces the response.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;

public final class RepositoryAgreeUserContactAuth extends CommonApiBaseRepository {

    /**
     * Holds the most recent request; each execute replaces it.
     */
    public NetworkRequest request;

    public void execute(MutableLiveData<Resource<Model<UserService.ModelWithOneToast>>> liveData) {
        this.request = new NetworkRequest(liveData);
        load(this.request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> targetRequest) {
        // Relies on api having been injected before load reaches this point.
        return api.agreeUserContactAuth();
    }

}
