/*
 * Fills a BaseViewModel's @Inject members: it first sets repositoryInjector from the provider,
 * then calls setInjected. That order means the flag is cleared only after the field holds its
 * value.
 */
package com.torsavex.awesome.common.mvvm.viewmodel;

import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
    private final Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider;

    public BaseViewModel_MembersInjector(
            Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider) {
        this.repositoryInjectorProvider = repositoryInjectorProvider;
    }

    @Override
    public void injectMembers(BaseViewModel instance) {
        // The provider is asked again on every injectMembers call, so each instance receives
        // whatever the provider supplies at that time.
        injectRepositoryInjector(instance, repositoryInjectorProvider.get());
        injectSetInjected(instance);
    }

    public static void injectRepositoryInjector(
            BaseViewModel instance, DispatchingAndroidInjector<Repository> repositoryInjector) {
        // Writes the package-private field directly, which only works from the same package as
        // BaseViewModel.
        instance.repositoryInjector = repositoryInjector;
    }

    public static void injectSetInjected(BaseViewModel instance) {
        // Calls the package-private @Inject method that clears needToInject, which the check in
        // injectIfNecessary relies on.
        instance.setInjected();
    }
}
