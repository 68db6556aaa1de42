package com.cylavik.liveroom;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base for repositories that call LiveIMApi; liveImApi and executor stay null until injection.
 */
public abstract class LiveroomLiveIMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected LiveIMApi liveImApi;

    @Inject
    ExecutorService executor;

    /**
     * Network work runs on the injected executor.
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
