/*
 * Shared base for the repositories in this package: Dagger injects the Retrofit-built Api and an
 * ExecutorService, and each subclass turns a NetworkRequest into an Api call.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class WaresApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return this.executor;
    }
}
