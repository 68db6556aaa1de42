package com.torsavex.galaxy.common.mvvm;

import android.app.Service;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.base.ApplicationExpand;
import com.torsavex.galaxy.common.base.DispatchingAndroidInjector;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.mvvm.view.BaseListComponent;
import com.torsavex.galaxy.common.mvvm.view.BaseUiComponent;
import com.torsavex.galaxy.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 支持跟复杂的依赖注入
 * <p>
 * Besides the injectors of {@link ApplicationExpand}, holds the support-fragment injector (used by
 * {@link ExpandInjection} for BaseUiFragments) and the repository injector (used by
 * {@link ExpandInjection} for Repositories).
 */
public abstract class ExpandApplicationExpand extends ApplicationExpand
        implements HasSupportFragmentInjector,
        HasRepositoryInjector {

    // No field here has an initializer: ApplicationExpand's constructor injects them before this
    // class's field initializers would run, and an initializer would overwrite the injected value.
    @Inject
    Provider<BaseUiComponent> mUiComponent;
    @Inject
    Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacks;
    @Inject
    Provider<BaseListComponent> mBaseListListComponent;

    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentInjector;
    @Inject
    DispatchingAndroidInjector<Repository> mAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Service> mServiceInjector;

    /**
     * Builds the component that injects this instance; called once, from ApplicationExpand's
     * constructor.
     */
    protected abstract AndroidInjector<? extends ApplicationExpand> createInjector();

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends ApplicationExpand> AndroidInjector<T> applicationInjector2() {
        return (AndroidInjector<T>) createInjector();
    }

    @Override
    public AndroidInjector<Repository> androidInjector() {
        return mAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentInjector;
    }
}
