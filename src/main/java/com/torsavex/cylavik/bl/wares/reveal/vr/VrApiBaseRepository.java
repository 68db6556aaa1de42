/*
 * Base for the VR repositories, holding the injected Api and executor.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class VrApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    /**
     * Returns null until the executor field has been injected, so injection must come before any
     * call.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
