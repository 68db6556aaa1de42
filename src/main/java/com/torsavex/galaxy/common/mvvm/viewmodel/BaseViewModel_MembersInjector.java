/*
 * Injects a BaseViewModel by assigning repositoryInjector from the provider and then calling
 * markInjected to clear its needsInjection flag. BaseViewModel.inject throws if that second step
 * is skipped.
 */
package com.torsavex.galaxy.common.mvvm.viewmodel;

import com.torsavex.galaxy.common.base.DispatchingAndroidInjector;
import com.torsavex.galaxy.common.base.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
    private Provider<DispatchingAndroidInjector<Repository>> repositoryProvider;

    public BaseViewModel_MembersInjector(
            Provider<DispatchingAndroidInjector<Repository>> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(BaseViewModel instance) {
        // Provider.get runs on every injection, so each view model receives whatever the provider
        // returns at that moment.
        injectRepositoryInjector(instance, this.repositoryProvider.get());
        finishInjection(instance);
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantSuppression"})
    public static void injectRepositoryInjector(BaseViewModel instance, DispatchingAndroidInjector<Repository>
            repositoryInjector) {
        instance.repositoryInjector = repositoryInjector;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "RedundantSuppression"})
    public static void finishInjection(BaseViewModel instance) {
        // Must stay after the field assignment, because it is how the view model learns that
        // injection finished.
        instance.markInjected();
    }
}
