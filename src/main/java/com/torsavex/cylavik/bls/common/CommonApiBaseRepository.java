/*
 * Base for the common API network repositories: subclasses call the injected Api in onProcess, and
 * generateExecutorService hands the injected ExecutorService to the base class.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CommonApiBaseRepository extends
        BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    /**
     * The field has package access, so whatever injects it must sit in this package.
     */
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
