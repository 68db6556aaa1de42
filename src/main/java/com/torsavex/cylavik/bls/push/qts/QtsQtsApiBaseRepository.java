/*
 * Base class for the two QTS repositories. It receives a QtsApi and an ExecutorService by field
 * injection and hands that executor to BaseNetworkRepository through createExecutor.
 */
package com.torsavex.cylavik.bls.push.qts;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class QtsQtsApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected QtsApi api;

    @Inject ExecutorService executor;

    /**
     * Returns null until injection has set the field.
     */
    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
