/*
 * Abstract network repository whose Api and ExecutorService arrive by field injection; the base
 * class gets the injected executor from generateExecutorService, so injection has to happen before
 * that call.
 */
package com.cylavik.buy;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 买车 Repository 基类
 **/
public abstract class BuyApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api; // 初始值将在 Component 中自动注入

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
