package com.torsavex.beetle.mp.cbl.ai.network;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base for repositories that call the AI agent Api; subclasses supply performRequest and inherit
 * the injected api and executor.
 */
public abstract class NetworkApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api; // 通过 {@link NetworkApiBaseRepository_MembersInjector}注入

    @Inject
    ExecutorService executor; // 通过 {@link NetworkApiBaseRepository_MembersInjector}注入

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
