package common.mvvm.viewmodel;

import common.base.DispatchingAndroidInjector;
import common.base.Repository;

import dagger.MembersInjector;

/**
 * Sets the repository injector field and marks injection done. markInjected must run after the
 * field is set, since the flag is what ensureInjected checks.
 */
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {

    public static void injectRepositoryInjector(BaseViewModel instance,
                                                DispatchingAndroidInjector<Repository> repositoryDispatchingAndroidInjector) {
        instance.injector = repositoryDispatchingAndroidInjector;
    }

    public static void markInjected(BaseViewModel instance) {
        instance.markInjected();
    }
}
