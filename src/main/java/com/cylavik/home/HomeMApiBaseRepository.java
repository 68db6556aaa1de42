/*
 * Base for home-screen repositories. Dagger fills api and executor, and createExecutor hands back
 * the injected executor, so injection must happen before any request runs.
 */
package com.cylavik.home;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * MVVM的基类
 */
public abstract class HomeMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MApi api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }

}
