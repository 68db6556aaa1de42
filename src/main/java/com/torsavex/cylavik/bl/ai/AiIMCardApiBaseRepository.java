/*
 * Abstract base for network repositories that call IMCardApi: the API and the ExecutorService both
 * arrive by field injection, and createExecutor hands back that injected executor, which is null
 * until injection has run.
 */
package com.torsavex.cylavik.bl.ai;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AiIMCardApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected IMCardApi imCardApi;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }
}
