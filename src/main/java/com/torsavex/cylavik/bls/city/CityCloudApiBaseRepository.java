/*
 * Base for the city repositories: receives the CloudApi and an ExecutorService by field injection
 * and gives that executor to BaseNetworkRepository as the one its requests run on.
 */
package com.torsavex.cylavik.bls.city;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CityCloudApiBaseRepository extends BaseNetworkRepository<Object, com.torsavex.awesome.network.ext.Model<?>> {
    @Inject
    protected CloudApi cloudApi;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
