/*
 * Injects a BaseViewModel by setting its injector field from the provider and then calling
 * markInjected, which clears the flag that BaseViewModel checks after inject.
 */
package common.mvvm.viewmodel;

import common.base.DispatchingAndroidInjector;
import common.base.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {

    private final Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider;

    public BaseViewModel_MembersInjector(
            Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider) {
        this.repositoryInjectorProvider = repositoryInjectorProvider;
    }

    /**
     * Each call returns a new injector bound to the given provider; the provider's get runs on
     * each injectMembers.
     */
    public static MembersInjector<BaseViewModel> create(
            Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider) {
        return new BaseViewModel_MembersInjector(repositoryInjectorProvider);
    }

    @Override
    public void injectMembers(BaseViewModel instance) {
        // The field is set first and markInjected runs second, so the flag clears only once the
        // field holds a value; BaseViewModel throws if the flag stays set.
        injectRepositoryInjector(instance, repositoryInjectorProvider.get());
        markInjected(instance);
    }

    public static void injectRepositoryInjector(BaseViewModel instance,
                                                DispatchingAndroidInjector<Repository> repositoryDispatchingAndroidInjector) {
        instance.injector = repositoryDispatchingAndroidInjector;
    }

    public static void markInjected(BaseViewModel instance) {
        instance.markInjected();
    }
}
