package com.cylavik.liveroom;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Base for repositories that call LiveRoomApi; both fields must be injected before load runs,
 * since requests go through them.
 */
public abstract class LiveroomLiveRoomApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected LiveRoomApi liveRoomApi;

    @Inject
    ExecutorService executor;

    /**
     * Requests run on the injected executor, so it is null until injection has happened.
     */
    @Override
    protected ExecutorService getExecutor() {
        return executor;
    }
}
