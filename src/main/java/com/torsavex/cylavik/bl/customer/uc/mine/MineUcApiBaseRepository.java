/*
 * Abstract base for this module's network repositories: it receives an injected UcApi and
 * ExecutorService and hands that injected executor back from createExecutor instead of building
 * one.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MineUcApiBaseRepository extends BaseNetworkRepository<Object, Model<?>>{
    @Inject
    protected UcApi api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
