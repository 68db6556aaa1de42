/*
 * Abstract network repository that receives a MainApi and an ExecutorService by field injection;
 * createExecutor returns the injected executor, so it is null until injection has run.
 */
package com.torsavex.cylavik.app.home;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base class for repositories backed by {@link MainApi}.
 */
public abstract class HomeMainApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MainApi mainApi;

    @Inject
    ExecutorService executorService;


    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }

}
