/*
 * Base for banner repositories: Dagger fills the Api and executor fields, and
 * generateExecutorService hands the injected executor to BaseNetworkRepository, so injection must
 * come first.
 */
package com.cylavik.framework.service.banner;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class BannerApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected Api api;
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }
}
