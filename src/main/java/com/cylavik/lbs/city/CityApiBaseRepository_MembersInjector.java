package com.cylavik.lbs.city;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

/**
 * Writes the two injected fields directly, which is why they are not private.
 */
public final class CityApiBaseRepository_MembersInjector
        implements MembersInjector<CityApiBaseRepository> {

    public static void injectExecutorService(
            CityApiBaseRepository instance, ExecutorService executorService) {
        // Replaces whatever executor the instance held; no null check is made here.
        instance.executorService = executorService;
    }

    public static void injectApi(
            CityApiBaseRepository instance, Api api) {
        instance.api = api;
    }
}
