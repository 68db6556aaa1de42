/*
 * Base for repositories that call WuxianFreeApi. It receives the API and an executor by field
 * injection and gives that same executor to BaseNetworkRepository.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class WuxianFreeRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected WuxianFreeApi api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        // This is null until the members injector has run on this instance.
        return executorService;
    }
}
