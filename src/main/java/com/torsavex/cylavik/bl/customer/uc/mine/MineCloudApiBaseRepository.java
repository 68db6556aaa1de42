/*
 * Base for repositories that call CloudApi; Dagger sets cloudApi and executorService by field
 * injection, and createExecutor hands that executor to BaseNetworkRepository.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MineCloudApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected CloudApi cloudApi;

    @Override
    protected ExecutorService createExecutor() {
        // Returns null if called before injection has run.
        return executorService;
    }

    @Inject
    ExecutorService executorService;
}
