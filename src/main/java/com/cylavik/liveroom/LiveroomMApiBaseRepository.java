package com.cylavik.liveroom;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base for repositories that call MApi; mApi and executor stay null until injection.
 */
public abstract class LiveroomMApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected MApi mApi;

    @Inject
    ExecutorService executor;

    /**
     * Network work runs on the injected executor.
     */
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }
}
