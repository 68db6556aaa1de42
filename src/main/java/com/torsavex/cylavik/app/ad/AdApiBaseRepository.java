/*
 * Abstract base for ad network repositories whose Api and ExecutorService fields are filled by
 * Dagger member injection; createExecutor hands the injected executor to BaseNetworkRepository, so
 * injection must happen before the base class asks for it.
 */
package com.torsavex.cylavik.app.ad;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AdApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }
}
