/*
 * Base for repositories that receive a Retrofit Api and an ExecutorService by field injection and
 * return that injected executor from generateExecutorService.
 */
package com.cylavik.mine;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MineApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    protected @Inject Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
