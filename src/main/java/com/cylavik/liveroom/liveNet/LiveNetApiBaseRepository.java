/*
 * Base for repositories that call the injected Api. Dagger fills both the Api and the executor
 * that generateExecutorService hands back to BaseNetworkRepository.
 */
package com.cylavik.liveroom.liveNet;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class LiveNetApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    ExecutorService executorService;

    @Inject
    protected Api api;

    @Override
    protected ExecutorService generateExecutorService() {
        // Returns null until injection has run.
        return executorService;
    }

}
