/*
 * Base for repositories that call CloudApi. Both fields are filled by injection, and
 * generateExecutorService hands the injected pool to BaseNetworkRepository, so injection must
 * happen before a request uses either field.
 */
package com.torsavex.cylavik.mp.lbs;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * CloudApi 接口的 Repository 基类
 */
public abstract class LbsCloudApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected CloudApi cloudApi;

    @Inject
    ExecutorService executorService;

    /**
     * 使用注入的 executorService
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }

}
