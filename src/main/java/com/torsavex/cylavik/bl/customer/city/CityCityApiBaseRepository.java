/*
 * Base for the city repositories: Dagger injects the API client and an executor, and
 * createExecutor hands that executor to the network base class to run requests.
 */
package com.torsavex.cylavik.bl.customer.city;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CityCityApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected CityApi cityApi;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }
}
