/*
 * Base class for repositories that call QtsApi. Both fields are filled by injection, and the
 * executor is handed to BaseNetworkRepository through generateExecutorService, so injection must
 * happen before any load.
 */
package com.torsavex.cylavik.mp.qts;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class QtsQtsApiBaseRepository extends BaseNetworkRepository<Object, Model<?>>{
    @Inject
    protected QtsApi api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
