package com.cylavik.message;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MessageMessageCenterApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    /**
     * Filled in by the generated members injector; subclasses call it from executeRequest.
     */
    @Inject
    protected MessageCenterApi messageCenterApi;

    @Inject
    ExecutorService executor;

    /**
     * Returns whatever executor was injected, null before injection.
     */
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }

}
