/*
 * Base repository for attribution API calls: Dagger injects the AttributionApi and executor, and
 * generateExecutorService hands that executor to BaseNetworkRepository.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GrowthAttributionApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected AttributionApi attributionApi;
    @Inject
    ExecutorService executor;
    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
