/*
 * Base repository for calls through the injected CloudApi service; generateExecutorService hands
 * the injected ExecutorService to BaseNetworkRepository.
 */
package com.cylavik.framework.service.login;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 基于Retrofit<Object> 的Repository公共父类基类
 *
 */
public abstract class LoginCloudApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected CloudApi cloudApi;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
