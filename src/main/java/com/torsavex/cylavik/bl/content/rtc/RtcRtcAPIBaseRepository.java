/*
 * Base for repositories that call RtcAPI. Dagger field injection supplies the service and the
 * ExecutorService that createExecutor returns to BaseNetworkRepository, so injection must come
 * first.
 */
package com.torsavex.cylavik.bl.content.rtc;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class RtcRtcAPIBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected RtcAPI api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
