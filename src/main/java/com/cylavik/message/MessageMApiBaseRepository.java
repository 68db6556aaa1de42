/*
 * Abstract base for repositories that call MApi through BaseNetworkRepository. Dagger injects api
 * and the executor, generateExecutorService returns that executor, and onProcess forwards each
 * request to executeRequest, which subclasses such as RepositoryGetDetailUrl implement.
 */
package com.cylavik.message;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * MApi基类
 */
public abstract class MessageMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    /**
     * Filled by field injection after construction, so it is null until members injection has run.
     */
    @Inject
    protected MApi api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }

    /**
     * Runs the request's call on the api; subclasses implement it and onProcess hands it the request.
     */
    public abstract com.torsavex.galaxy.common.base.Response executeRequest(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request);

    @Override
    public com.torsavex.galaxy.common.base.Response<Model<?>> onProcess(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request) {
        return executeRequest(request);
    }
}
