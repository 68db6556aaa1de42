/*
 * Base for network repositories that get a CloudApi and an ExecutorService through field
 * injection; the injected executor is also the one handed to BaseNetworkRepository, so it is null
 * until injection has run.
 */
package com.cylavik.lbs.city;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CityCloudApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected CloudApi cloudApi;
    @Inject
    ExecutorService executorService;
    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
