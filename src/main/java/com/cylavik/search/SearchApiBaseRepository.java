/*
 * Shared base for the search repositories: it receives an injected Api and ExecutorService, gives
 * the executor to BaseNetworkRepository through generateExecutorService, and routes onProcess
 * straight to each subclass's fetchResponse. Both fields have to be injected before a request is
 * processed.
 */
package com.cylavik.search;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SearchApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    ExecutorService executor;

    /**
     * Returns the injected executor; before injection the field is null.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }

    /**
     * Runs the request's call on the api; subclasses implement it and onProcess hands it the request.
     */
    public abstract com.torsavex.galaxy.common.base.Response fetchResponse(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request);

    @Override
    public com.torsavex.galaxy.common.base.Response<Model<?>> onProcess(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request) {
        return fetchResponse(request);
    }
}
