/*
 * Base class for the two IPv6 repositories: it receives the Retrofit Api and an ExecutorService by
 * injection, and createExecutor hands that injected executor to the parent repository.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class Ipv6ApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
