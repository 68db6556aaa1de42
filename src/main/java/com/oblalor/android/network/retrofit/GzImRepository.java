/*
 * Abstract base for IM repositories: Dagger fills api and executorService, and
 * generateExecutorService passes that executor to BaseNetworkRepository.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GzImRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected GzImApi api;
    @Inject
    ExecutorService executorService;

    /**
     * Returns null if called before injection has run.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
