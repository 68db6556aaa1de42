/*
 * Requests the subscription synchronization through the injected ApiJava service and hands the
 * outcome to a caller-supplied LiveData through the base repository's load flow.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositorySynchSubscribe extends UcApiJavaBaseRepository {

    /**
     * The raw cast lets the typed LiveData fit NetworkRequest<Object>, and load then reaches
     * onProcess for the actual call.
     */
    public void subscribe(MutableLiveData<Resource<ModelNoData>> data) {
        load(new NetworkRequest<Object>((MutableLiveData) data));
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return apiJava.synchronizeSubscribe();
    }
}
