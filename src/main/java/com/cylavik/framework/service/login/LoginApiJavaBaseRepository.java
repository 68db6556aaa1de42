/*
 * Base repository for calls through the injected ApiJava service; generateExecutorService hands
 * the injected ExecutorService to BaseNetworkRepository.
 */
package com.cylavik.framework.service.login;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class LoginApiJavaBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected ApiJava api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
