/*
 * Extends ApplicationExpand with injectors for support fragments, Repository objects and
 * BaseListFragment, and builds the last one in the constructor. The superclass constructor runs
 * first and calls ensureInjected, which injects this object through applicationInjector2.
 * initBaseListFragmentInjector then takes a factory that creates a
 * BaseListFragmentSubcomponentBuilder from the three injected providers and puts it into one-entry
 * maps keyed by class and by name. It then replaces baseListFragmentInjector with a dispatching
 * injector over those maps. The getters return the fields as they stand.
 */
package com.torsavex.awesome.common.mvvm;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.ApplicationExpand;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector_Factory;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.common.mvvm.view.BaseListFragmentSubcomponent;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 支持跟复杂的依赖注入
 * <p>
 * 1.注入Activity
 * 2.注入Fragment
 * 3.注入Service
 * 4.注入BroadcastReceiver
 * 5.注入ContentProvider
 * 6.注入Repository
 * 7.注入BaseListFragment
 */
public abstract class ExpandApplicationExpand extends ApplicationExpand
        implements HasSupportFragmentInjector,
        HasBaseListFragmentInjector,
        HasRepositoryInjector {

    /**
     * Passed, not resolved, to each BaseListFragmentSubcomponentBuilder. The factory reads these
     * fields on every get(), after construction has set them.
     */
    @Inject
    Provider<BaseUiComponent> uiComponentProvider;
    @Inject
    Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider;
    @Inject
    Provider<BaseListComponent> baseListComponentProvider;

    /**
     * Hides ApplicationExpand.fragmentInjector, which holds android.app.Fragment injectors. This
     * one is for androidx fragments and is what supportFragmentInjector returns.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<Repository> repositoryInjector;
    /**
     * Set by injection during superclass construction, then overwritten by
     * initBaseListFragmentInjector in the constructor.
     */
    @Inject
    DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector;

    private Provider<BaseListFragmentSubcomponent.Builder> baseListFragmentSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends BaseListFragment>> baseListFragmentFactoryProvider;
    private Provider<Map<Class<? extends BaseListFragment>, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapProvider;
    private Provider<Map<Class<? extends BaseListFragment>, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapByClassProvider;
    private Provider<Map<String, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapByNameProvider;

    @SuppressWarnings("unchecked")
    private void initBaseListFragmentInjector() {
        // The builder reads the injected providers each time get() is called.
        baseListFragmentSubcomponentBuilderProvider =
                new Factory<BaseListFragmentSubcomponent.Builder>() {
                    @Override
                    public BaseListFragmentSubcomponent.Builder get() {
                        return new BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder(
                                uiComponentProvider, fragmentLifecycleCallbacksProvider, baseListComponentProvider);
                    }
                };
        // The raw cast lets the builder provider stand where the maps expect a provider of
        // AndroidInjector.Factory; the generic types are not checked here.
        baseListFragmentFactoryProvider = (Provider) baseListFragmentSubcomponentBuilderProvider;
        baseListFragmentFactoryMapProvider =
                MapProviderFactory.<Class<? extends BaseListFragment>,
                        AndroidInjector.Factory<? extends BaseListFragment>>builder(1)
                        .put(BaseListFragment.class, (Provider) baseListFragmentFactoryProvider)
                        .build();
        // Single entry keyed by BaseListFragment.class; builder(1) sizes the map for it.
        baseListFragmentFactoryMapByClassProvider =
                MapProviderFactory.<Class<? extends BaseListFragment>,
                        AndroidInjector.Factory<? extends BaseListFragment>>builder(1)
                        .put(BaseListFragment.class, (Provider) baseListFragmentFactoryProvider)
                        .build();
        // The same factory provider is keyed here by the string "BaseListFragment", so lookups by
        // name reach the same builder source.
        baseListFragmentFactoryMapByNameProvider =
                MapProviderFactory.<String, AndroidInjector.Factory<? extends BaseListFragment>>builder(
                        1)
                        .put("BaseListFragment", (Provider) baseListFragmentFactoryProvider)
                        .build();
        // get() is called once, so the field keeps one dispatching injector over both maps.
        baseListFragmentInjector =
                DispatchingAndroidInjector_Factory.create(
                        baseListFragmentFactoryMapByClassProvider, baseListFragmentFactoryMapByNameProvider)
                        .get();
    }

    @Override
    public DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector() {
        return baseListFragmentInjector;
    }

    @Override
    public DispatchingAndroidInjector<Repository> repositoryInjector() {
        return repositoryInjector;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * super() has already run ensureInjected before this line. None of the injected fields has an
     * initializer, so Java keeps the values set during super(); giving one an initializer would
     * reset it after injection.
     */
    public ExpandApplicationExpand() {
        initBaseListFragmentInjector();
    }
}
