/*
 * Abstract base for repositories that call CylavikApi. Dagger fills mLoginFreeApi and
 * mExecutorService after construction, and generateExecutorService returns that executor to the
 * parent class.
 */
package com.oblalor.android.network.retrofit;

import androidx.lifecycle.ViewModel;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 未经缓存的接口数据仓库
 */
public abstract class CylavikApiRepository extends BaseNetworkRepository<Object, Model<?>> {

    /**
     * Injected by CylavikApiRepository_MembersInjector; the field is null until that runs.
     */
    @Inject
    protected CylavikApi mLoginFreeApi;
    /**
     * Package-private so CylavikApiRepository_MembersInjector, in this package, can assign it.
     */
    @Inject
    ExecutorService mExecutorService;

    public CylavikApiRepository(ViewModel viewModel) {
        super(viewModel);
    }

    public CylavikApiRepository() {
    }

    @Override
    protected ExecutorService generateExecutorService() {
        return mExecutorService;
    }
}
