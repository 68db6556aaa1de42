/*
 * Shared base for the push repositories. It holds the injected QtsApi used in each subclass's
 * onProcess, and the injected executor that it hands to BaseNetworkRepository.
 */
package com.torsavex.cylavik.mp.push.qts;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class QtsQtsApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected QtsApi api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        // Returns whatever executor was injected; until injection runs the field is null.
        return this.executor;
    }
}
