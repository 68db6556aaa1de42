/*
 * Abstract base for login network repositories. Field injection supplies the Api and an
 * ExecutorService, and generateExecutorService returns that executor, which is null before
 * injection.
 */
package com.cylavik.framework.service.login;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class LoginRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
