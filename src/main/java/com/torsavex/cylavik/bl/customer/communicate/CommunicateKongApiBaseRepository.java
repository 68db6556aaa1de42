/*
 * Abstract base for network repositories that call KongApi. Its api and executor are
 * field-injected, and createExecutor gives that executor to BaseNetworkRepository.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 消息api基类
 *
 */
public abstract class CommunicateKongApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected KongApi kongApi;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
