/*
 * Base class for the uc repositories. It gives them the injected ApiCloud and runs their work on
 * the injected ExecutorService returned by createExecutor; both fields are filled by member
 * injection.
 */
package com.torsavex.cylavik.bls.uc;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class UcApiCloudBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    ExecutorService executorService;

    @Inject
    protected ApiCloud apiCloud;

    @Override
    protected ExecutorService createExecutor() {
        return executorService;
    }
}
