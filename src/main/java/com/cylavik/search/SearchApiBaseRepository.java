package com.cylavik.search;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Shared base for search repositories: supplies the injected Api and the executor that requests
 * run on.
 */
public abstract class SearchApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService getExecutorService() {
        // Stays null until the executor has been injected.
        return executor;
    }
}
