/*
 * Base for repositories that call MApi, with mApi and the ExecutorService set by injection.
 * generateExecutorService returns the injected executor, so it yields null if called before
 * injection.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class RetrofitMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MApi mApi;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }

}
