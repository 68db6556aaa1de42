/*
 * Base repository for short link requests that holds the injected API and executor for subclasses.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class ShortlinkShortLinkApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected ShortLinkApi shortLinkApi;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
