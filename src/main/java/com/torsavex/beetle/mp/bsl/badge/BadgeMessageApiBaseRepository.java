package com.torsavex.beetle.mp.bsl.badge;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * base repository
 */
public abstract class BadgeMessageApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject protected MessageApi messageApi;
    @Inject ExecutorService executor;
    /**
     * ネットワークリクエスト実行用の注入されたスレッドプールを使用する
     * @return ExecutorService
     */
    @Override
    protected ExecutorService createExecutor() {
        // Returns whatever was injected. Before injection this is null.
        return executor;
    }
}
