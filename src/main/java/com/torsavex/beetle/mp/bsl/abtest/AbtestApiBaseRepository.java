/*
 * Base repository for A/B network calls. The Api and ExecutorService are injected, and
 * createExecutor gives BaseNetworkRepository that injected executor, which is null until injection
 * has run.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 网络数据仓库基类
 *
 */
public abstract class AbtestApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
