package common.mvvm.view;

import dagger.MembersInjector;

public final class BaseUiFragment_MembersInjector implements MembersInjector<BaseUiFragment> {

    public static void injectMBaseUiComponent(BaseUiFragment instance, BaseUiComponent mBaseUiComponent) {
        instance.mBaseUiComponent = mBaseUiComponent;
    }

    public static void injectMFragmentLifecycleCallbacks(BaseUiFragment instance, FragmentLifecycleCallbacks mFragmentLifecycleCallbacks) {
        instance.mFragmentLifecycleCallbacks = mFragmentLifecycleCallbacks;
    }
}
