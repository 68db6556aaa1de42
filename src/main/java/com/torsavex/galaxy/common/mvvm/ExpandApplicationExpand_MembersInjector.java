/*
 * Static writers for the six injected fields of ExpandApplicationExpand, one method per field.
 * Each stores the given reference straight into the instance. The fields are package-private,
 * which is why this class lives in the same package. Nothing is checked, so a null argument leaves
 * the field null.
 */
package com.torsavex.galaxy.common.mvvm;

import android.app.Service;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.base.DispatchingAndroidInjector;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.mvvm.view.BaseListComponent;
import com.torsavex.galaxy.common.mvvm.view.BaseUiComponent;
import com.torsavex.galaxy.common.mvvm.view.FragmentLifecycleCallbacks;

import javax.inject.Provider;

/**
 * The static setters that a generated component calls to fill ExpandApplicationExpand's fields.
 */
public final class ExpandApplicationExpand_MembersInjector {
    /**
     * Stores the Provider itself, not a component; each later get on that Provider yields a
     * BaseUiComponent.
     */
    public static void setMUiComponent(ExpandApplicationExpand instance,
            Provider<BaseUiComponent> mUiComponent) {
        instance.mUiComponent = mUiComponent;
    }

    public static void setMFragmentLifecycleCallbacks(ExpandApplicationExpand instance,
            Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacks) {
        instance.mFragmentLifecycleCallbacks = mFragmentLifecycleCallbacks;
    }

    public static void setMBaseListListComponent(ExpandApplicationExpand instance,
            Provider<BaseListComponent> mBaseListListComponent) {
        instance.mBaseListListComponent = mBaseListListComponent;
    }

    /**
     * Writes the androidx-fragment injector; the parent's platform-fragment field is set
     * separately.
     */
    public static void setMFragmentInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Fragment> mFragmentInjector) {
        instance.mFragmentInjector = mFragmentInjector;
    }

    public static void setMAndroidInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Repository> mAndroidInjector) {
        // This is the injector that androidInjector() returns for ExpandInjection's Repository
        // path. While unset, that call returns null and ExpandInjection throws a
        // NullPointerException.
        instance.mAndroidInjector = mAndroidInjector;
    }

    public static void setMServiceInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Service> mServiceInjector) {
        instance.mServiceInjector = mServiceInjector;
    }
}
