/*
 * Base repository for the home API: Api and ExecutorService come by field injection, and
 * generateExecutorService hands back the injected executor, so it is null until injection runs.
 */
package com.cylavik.home;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class HomeApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
