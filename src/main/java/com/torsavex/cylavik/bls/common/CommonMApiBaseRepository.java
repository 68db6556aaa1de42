/*
 * Base class for network repositories that get an MApi client and an ExecutorService by field
 * injection, and that run their work on that injected executor.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CommonMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected MApi api;

    @Inject
    ExecutorService executor;

    @Override protected ExecutorService createExecutor() {
        return executor;
    }
}
