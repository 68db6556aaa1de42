/*
 * Base for A/B network repositories: receives an Api and an ExecutorService by field injection and
 * hands that executor to BaseNetworkRepository, so it is null until injection has run.
 */
package com.torsavex.cylavik.mp.abtest;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AbtestApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    ExecutorService executor;
    @Inject
    protected Api api;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
