/*
 * Base repository for settings requests. It holds the BusinessApi and ExecutorService that
 * SetBusinessApiBaseRepository_MembersInjector assigns, and gives that executor to
 * BaseNetworkRepository through createExecutor.
 */
package com.torsavex.cylavik.app.shell.set;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 标记所有请求的基类 方便注入一公共的executor
 *
 */
public abstract class SetBusinessApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected BusinessApi businessApi; // 通过 {@link SetBusinessApiBaseRepository_MembersInjector}注入

    @Inject
    ExecutorService executor; // 通过 {@link SetBusinessApiBaseRepository_MembersInjector}注入

    /**
     * Returns whatever executor injection assigned; before injection the field is still null.
     */
    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
