/*
 * Fills BaseUiFragment's two @Inject fields from Dagger providers: injectMembers takes one value
 * from each provider and passes it to a static setter. Each setter assigns the package-private
 * field directly, which works only because this class shares the fragment's package.
 */
package common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUiFragment_MembersInjector implements MembersInjector<BaseUiFragment> {
    private final Provider<BaseUiComponent> mBaseUiComponentProvider;

    private final Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacksProvider;

    public BaseUiFragment_MembersInjector(
            Provider<BaseUiComponent> mBaseUiComponentProvider,
            Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacksProvider) {
        this.mBaseUiComponentProvider = mBaseUiComponentProvider;
        this.mFragmentLifecycleCallbacksProvider = mFragmentLifecycleCallbacksProvider;
    }

    /**
     * Factory that does the same as the constructor.
     */
    public static MembersInjector<BaseUiFragment> create(
            Provider<BaseUiComponent> mBaseUiComponentProvider,
            Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacksProvider) {
        return new BaseUiFragment_MembersInjector(mBaseUiComponentProvider, mFragmentLifecycleCallbacksProvider);
    }

    @Override
    public void injectMembers(BaseUiFragment instance) {
        // Every call asks each provider again; whether the fragments share one instance depends on
        // the providers' bindings.
        injectMBaseUiComponent(instance, mBaseUiComponentProvider.get());
        injectMFragmentLifecycleCallbacks(instance, mFragmentLifecycleCallbacksProvider.get());
    }

    /**
     * Static, so a field can be set without building an injector.
     */
    public static void injectMBaseUiComponent(BaseUiFragment instance, BaseUiComponent mBaseUiComponent) {
        instance.mBaseUiComponent = mBaseUiComponent;
    }

    public static void injectMFragmentLifecycleCallbacks(BaseUiFragment instance, FragmentLifecycleCallbacks mFragmentLifecycleCallbacks) {
        instance.mFragmentLifecycleCallbacks = mFragmentLifecycleCallbacks;
    }
}
