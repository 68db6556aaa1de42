/*
 * Abstract network repository base for this module that receives the API interface and an executor
 * by field injection, then hands that executor to its base class through generateExecutorService.
 */
package com.cylavik.detail;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class DetailApiJavaBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected ApiJava api;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
