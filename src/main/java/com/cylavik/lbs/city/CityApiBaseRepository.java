/*
 * Abstract base for network repositories that receive an Api and an ExecutorService by field
 * injection and hand the executor to BaseNetworkRepository through generateExecutorService.
 */
package com.cylavik.lbs.city;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CityApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        // Stays null until member injection has run.
        return executorService;
    }
}
