/*
 * Base for feed repositories that receive their API and executor by field injection; background
 * work runs on the injected executor, which stays null until injection has run.
 */
package com.torsavex.cylavik.bl.content.feed;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class FeedMApiBaseRepository extends
        BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MApi api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
