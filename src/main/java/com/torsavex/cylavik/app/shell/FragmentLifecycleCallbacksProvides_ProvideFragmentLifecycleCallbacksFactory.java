/*
 * Supplies FragmentLifecycleCallbacks to the dependency graph. get() and the static
 * provideInstance both call the module's static createLifecycleCallbacks on every call and pass
 * the result through a null check before returning it.
 */
package com.torsavex.cylavik.app.shell;

import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Single shared factory; get() builds new callbacks on every call.
 */
public final class FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory implements Factory<FragmentLifecycleCallbacks> {
  /**
   * The factory has no fields, so this one eagerly created instance can serve every caller.
   */
  private static final FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory INSTANCE = new FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory();

  @Override
  public FragmentLifecycleCallbacks get() {
    return provideInstance();
  }

  /**
   * Returns the shared INSTANCE and never allocates.
   */
  public static FragmentLifecycleCallbacksProvides_ProvideFragmentLifecycleCallbacksFactory create() {
    return INSTANCE;
  }

  public static FragmentLifecycleCallbacks provideInstance() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; otherwise it returns the callbacks unchanged.
    return Preconditions.checkNotNull(FragmentLifecycleCallbacksProvides.createLifecycleCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
