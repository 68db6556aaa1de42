/*
 * Base for appointment repositories whose Api and executor are field-injected rather than built
 * locally.
 */
package com.cylavik.framework.service.appointment;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class AppointmentBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        // This is null until members injection has run, because only injection assigns the field.
        return executorService;
    }
}
