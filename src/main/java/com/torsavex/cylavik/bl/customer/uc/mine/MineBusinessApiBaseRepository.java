/*
 * Base for repositories that call BusinessApi; Dagger sets businessApi and executorService by
 * field injection, and createExecutor hands that executor to BaseNetworkRepository.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MineBusinessApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected BusinessApi businessApi;

    @Override
    protected ExecutorService createExecutor() {
       // Returns null if called before injection has run.
       return executorService;
    }

    @Inject
    ExecutorService executorService;
}
