/*
 * Base for the toolkit repositories: Dagger fills api and executor, and createExecutor returns
 * that injected executor, so it is null until injection has run.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class NetMockApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MockApi api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
