/*
 * Base network repository whose subclasses call WuxianApi through an injected field and run their
 * requests on an injected ExecutorService.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class GrowthWuxianApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected WuxianApi wuxianApi;
    @Inject
    ExecutorService executor;

    /**
     * Returns the injected executor as is, so it is null until members injection has filled the
     * field.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }

}
