/*
 * Base for repositories that call CloudApi; Dagger fills both fields, and createExecutor returns
 * the injected ExecutorService, which stays null until injection runs.
 */
package com.torsavex.cylavik.bl.customer.history;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class HistoryCloudApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected CloudApi cloudApi;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }

}
