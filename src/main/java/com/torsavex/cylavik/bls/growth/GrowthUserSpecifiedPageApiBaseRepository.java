/*
 * Base for repositories that call UserSpecifiedPageApi: Dagger injects the API and an
 * ExecutorService, and createExecutor gives that executor to BaseNetworkRepository, which makes it
 * null until injection has run.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GrowthUserSpecifiedPageApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected UserSpecifiedPageApi userSpecifiedPageApi;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService createExecutor() {
        return this.executorService;
    }
}
