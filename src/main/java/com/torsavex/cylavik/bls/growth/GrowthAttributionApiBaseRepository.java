/*
 * Abstract base for repositories that call AttributionApi. Dagger fills both fields by field
 * injection, and createExecutor hands the injected ExecutorService to BaseNetworkRepository.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 页面独立仓库父类，处理通用逻辑
 *
 */
public abstract class GrowthAttributionApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected AttributionApi attributionApi;

    @Inject
    ExecutorService executorService;

    public GrowthAttributionApiBaseRepository() {
    }

    @Override
    protected ExecutorService createExecutor() {
        // Null until injection has run.
        return executorService;
    }
}
