/*
 * Dagger subcomponent that injects a BaseListFragment. The builder takes three providers in its
 * constructor and the fragment through seedInstance, and build refuses to run without that
 * fragment. The implementation wraps the builder's providers in a
 * BaseListFragment_MembersInjector, and inject fills the fragment's fields from them.
 */
package common.mvvm.view;

import dagger.MembersInjector;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@Subcomponent
public interface BaseListFragmentSubcomponent extends AndroidInjector<BaseListFragment> {
  final class BaseListFragmentSubcomponentBuilder extends BaseListFragmentSubcomponent.Builder {
    private BaseListFragment seedInstance;

    Provider<BaseUiComponent> uiComponentProvider;

    Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;

    Provider<BaseListComponent> listComponentProvider;

    public BaseListFragmentSubcomponentBuilder(
        Provider<BaseUiComponent> uiComponentProvider,
        Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
        Provider<BaseListComponent> listComponentProvider) {
      this.uiComponentProvider = uiComponentProvider;
      this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
      this.listComponentProvider = listComponentProvider;
    }

    @Override
    public BaseListFragmentSubcomponent build() {
      // Building without a seed fragment throws IllegalStateException naming the fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            BaseListFragment.class.getCanonicalName() + " must be set");
      }
      return new BaseListFragmentSubcomponentImpl<>(this);
    }

    @Override
    public void seedInstance(BaseListFragment instance) {
      // A null fragment is rejected here with a NullPointerException rather than later at build.
      Preconditions.checkNotNull(instance);
      seedInstance = instance;
    }
  }

  final class BaseListFragmentSubcomponentImpl<ITEM> implements BaseListFragmentSubcomponent {
    MembersInjector<BaseListFragment<ITEM>> membersInjector;

    public BaseListFragmentSubcomponentImpl(
        BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(
        BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder builder) {
      // The injector is created once per subcomponent and reused on each inject call.
      membersInjector =
          BaseListFragment_MembersInjector.create(
              builder.uiComponentProvider,
              builder.lifecycleCallbacksProvider,
              builder.listComponentProvider);
    }

    @Override
    public void inject(BaseListFragment instance) {
      membersInjector.injectMembers(instance);
    }
  }

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<BaseListFragment> {}
}
