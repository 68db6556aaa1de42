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
     * Field injection: api and executor stay null until the injector runs, so requests must not
     * start before injection.
     */
    @Inject
    protected MApi api;
    @Inject
    ExecutorService executor;

    /**
     * The base repository runs requests on this injected executor, which is null until injection.
     */
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }

}
