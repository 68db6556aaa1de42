/*
 * Base for repositories that call UserCenterApi. Dagger field-injects the API and an
 * ExecutorService, and generateExecutorService hands that executor to BaseNetworkRepository; it
 * returns null if called before injection.
 */
package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * MVVM模式的网络request的管理类
 */
public abstract class UserCenterRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected UserCenterApi userCenterApi;
    @Inject ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }
}
