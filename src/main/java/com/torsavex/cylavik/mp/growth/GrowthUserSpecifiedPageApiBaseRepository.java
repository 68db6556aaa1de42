/*
 * Base repository for user-specified-page requests. Dependency injection fills the API and the
 * executor, and BaseNetworkRepository runs its work on that executor.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GrowthUserSpecifiedPageApiBaseRepository extends
        BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected UserSpecifiedPageApi userSpecifiedPageApi;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
