/*
 * Base for collection-related network repositories. Dagger injects the Retrofit api and an
 * executor; the executor is what the base network repository runs its work on. Each request is
 * processed by delegating to the subclass's createResponse.
 */
package com.cylavik.collect;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CollectApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        // Returns the injected executor, which is null until members injection has run on this
        // instance.
        return executor;
    }

    /**
     * Runs the request's call on the api; subclasses implement it and onProcess hands it the request.
     */
    public abstract com.torsavex.galaxy.common.base.Response createResponse(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request);

    @Override
    public com.torsavex.galaxy.common.base.Response<Model<?>> onProcess(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request) {
        return createResponse(request);
    }
}
