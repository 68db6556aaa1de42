package com.cylavik.h5;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base of the repositories that call {@link Api}; api and executor are injected through
 * H5ApiRepositorySubcomponent.
 */
public abstract class H5ApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        // Returns the injected pool, so injection must finish before any request is started.
        return executor;
    }
}
