package com.cylavik.collect;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Subclasses get api and executor by member injection. Both are null until injected.
 */
public abstract class CollectApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;
    @Inject
    ExecutorService executor;

    /**
     * Network work runs on the injected executor.
     */
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }
}
