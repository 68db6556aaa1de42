/*
 * Base for repositories that call the ApiPhp Retrofit service. Dagger field injection supplies
 * apiPhp and an ExecutorService, and generateExecutorService hands that executor to
 * BaseNetworkRepository.
 */
package com.cylavik.detail;

import com.cylavik.android.network.Model;

import common.mvvm.model.BaseNetworkRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * api_php 网络请求基类
 */
public abstract class DetailApiPhpBaseRepository extends BaseNetworkRepository<Object, Model<?>> {
    @Inject
    protected ApiPhp apiPhp;
    @Inject
    ExecutorService executorService;

    @Override
    protected ExecutorService generateExecutorService() {
        return executorService;
    }

}
