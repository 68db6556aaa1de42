package com.torsavex.cylavik.bl.mc;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base for the message-center network repositories. The api and executor fields come from injection.
 */
public abstract class McMessageCenterApiBaseRepository extends BaseNetworkRepository<Object, Model<?>>{
    @Inject
    protected MessageCenterApi messageCenterApi;

    @Inject
    ExecutorService executor;

    /**
     * Returns the injected executor, so injection must finish before the first request.
     */
    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
