/*
 * Serves as the base for repositories that call KongApi. Both the API and the executor that
 * BaseNetworkRepository runs requests on are supplied by field injection.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MegliveKongApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected KongApi kongApi;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }

}
