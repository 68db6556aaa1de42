/*
 * Abstract network repository base whose subclasses get an Api and an ExecutorService through
 * field injection, and run work on that injected executor.
 */
package com.cylavik.startup;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class StartupBaseRepository
        extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        // Holds null until injection has run, so this must not be called before the fields are
        // injected.
        return executorService;
    }
}
