/*
 * Base for appointment API repositories: Api and ExecutorService arrive by field injection, and
 * generateExecutorService returns the injected executor, so injection must precede that call.
 */
package com.cylavik.framework.service.appointment;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AppointmentApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
