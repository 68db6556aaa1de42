/*
 * Abstract base for network repositories that call ApiCloud. Both fields are filled by member
 * injection, and the executor reaches the base class through generateExecutorService.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 用户登录接口Repository基类
 *
 */
public abstract class UcApiCloudBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected ApiCloud apiCloud;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        // Returns null until injection has run.
        return executor;
    }

}
