/*
 * Base for the security repositories. It receives the Retrofit Api and an ExecutorService by field
 * injection, and gives that executor to the network base class through createExecutor.
 */
package com.torsavex.cylavik.bl.net.security;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SecurityApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        // Returns null until the executor has been injected.
        return executor;
    }

}
