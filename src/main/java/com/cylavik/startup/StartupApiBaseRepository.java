/*
 * Base for network repositories that hands subclasses an injected Api and runs their work on an
 * injected ExecutorService, which the superclass reaches through generateExecutorService.
 */
package com.cylavik.startup;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 网络数据请求基类
 *
 */

public abstract class StartupApiBaseRepository extends BaseNetworkRepository<Object,
        Model<?>> {

    /**
     * Set by member injection; it stays null until injection has run on this instance.
     */
    @Inject
    protected Api api;

    /**
     * Kept package-private so the member injector in this package can assign it directly.
     */
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        // Returns the injected pool, so a call made before member injection returns null.
        return executorService;
    }
}
