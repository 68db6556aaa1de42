/*
 * Dagger Factory for the fragment lifecycle callback, kept as one shared static instance. get and
 * provideFragmentLifecycleCallbacks call the module on each call and throw if it returns null. The
 * static getFragmentLifecycleCallbacks returns the module's result without that check. Every
 * callback obtained either way records into the same static start-time map in the module.
 */
package com.oblalor.android.base;

import com.torsavex.galaxy.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "rawtypes",
        "unchecked",
        "cast"
})
public final class FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory implements Factory {
  private static final FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory INSTANCE = new FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory();
  
  @Override
  public Object get() {
    return provideFragmentLifecycleCallbacks();
  }
  
  public FragmentLifecycleCallbacks provideFragmentLifecycleCallbacks() {
    // checkNotNull throws with the message shown when the module returns null.
    return Preconditions.checkNotNull(FragmentLifecycleCallbacksProvides.createLifecycleCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<FragmentLifecycleCallbacks> create() {
    return INSTANCE;
  }
  
  public static FragmentLifecycleCallbacks getFragmentLifecycleCallbacks() {
    return FragmentLifecycleCallbacksProvides.createLifecycleCallbacks();
  }
}
