/*
 * Dagger subcomponent that injects a BaseListFragment. The builder holds the three providers,
 * requires the fragment to be seeded (non-null) before build, and hands the providers to the
 * implementation. The implementation turns them into one BaseListFragment_MembersInjector and
 * passes every inject call to it.
 */
package com.torsavex.awesome.common.mvvm.view;

import dagger.MembersInjector;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@Subcomponent
public interface BaseListFragmentSubcomponent extends AndroidInjector<BaseListFragment> {

    final class BaseListFragmentSubcomponentBuilder extends BaseListFragmentSubcomponent.Builder {
        private BaseListFragment fragment;
        Provider<BaseUiComponent> uiComponentProvider;
        Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;
        Provider<BaseListComponent> listComponentProvider;

        public BaseListFragmentSubcomponentBuilder(Provider<BaseUiComponent> uiComponentProvider,
                                                   Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
                                                   Provider<BaseListComponent> listComponentProvider) {
            this.uiComponentProvider = uiComponentProvider;
            this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
            this.listComponentProvider = listComponentProvider;
        }

        @Override
        public BaseListFragmentSubcomponent build() {
            // Checks only that a fragment was seeded; the instance itself is not passed to the
            // implementation, since injection receives its target through inject.
            if (fragment == null) {
                throw new IllegalStateException(BaseListFragment.class.getCanonicalName() + " must be set");
            }
            return new BaseListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BaseListFragment fragment) {
            // A null fragment fails here, before build can run.
            this.fragment = Preconditions.checkNotNull(fragment);
        }
    }

    final class BaseListFragmentSubcomponentImpl implements BaseListFragmentSubcomponent {
        MembersInjector<BaseListFragment> membersInjector;

        public BaseListFragmentSubcomponentImpl(BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder builder) {
            // One members injector is made per subcomponent and reused for every inject call.
            membersInjector = BaseListFragment_MembersInjector.create(builder.uiComponentProvider,
                    builder.lifecycleCallbacksProvider, builder.listComponentProvider);
        }

        @Override
        public void inject(BaseListFragment fragment) {
            membersInjector.injectMembers(fragment);
        }
    }

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseListFragment> {}
}
