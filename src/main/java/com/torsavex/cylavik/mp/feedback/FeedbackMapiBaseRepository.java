/*
 * Gives each Mapi-backed repository the Retrofit interface for its onProcess and, through
 * generateExecutorService, the injected executor. Both fields must be injected before a request is
 * loaded.
 */
package com.torsavex.cylavik.mp.feedback;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * FeedbackMapi 各 Repository 的基类，注入 Mapi 与执行请求的线程池
 */

public abstract class FeedbackMapiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {


    @Inject
    protected Mapi mapi;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
