/*
 * Base for repositories that call Api: subclasses get the injected Api, and createExecutor hands
 * the base class the injected ExecutorService instead of creating one.
 */
package com.torsavex.cylavik.bls.page.ab;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AbApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
