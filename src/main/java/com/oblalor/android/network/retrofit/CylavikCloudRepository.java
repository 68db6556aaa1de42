package com.oblalor.android.network.retrofit;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * This repository uses CylavikCloudApi, and its fields are package-private, so it can only be
 * injected from this package.
 */
public abstract class CylavikCloudRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    ExecutorService mExecutorService;
    @Inject
    protected CylavikCloudApi mCylavikCloudApi;

    /**
     * Returns null until CylavikCloudRepository_MembersInjector has run.
     */
    @Override
    protected ExecutorService generateExecutorService() {
        return mExecutorService;
    }
}
