/*
 * Dagger factory that serves BaseListComponent from BaseListComponentProvides through one shared
 * factory object; each get() builds a new component, and a null result throws a
 * NullPointerException with the message below.
 */
package com.torsavex.cylavik.bls.common.ui;

import com.torsavex.awesome.common.mvvm.view.BaseListComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseListComponentProvides_ProvideBaseListComponentFactory
    implements Factory<BaseListComponent> {
  private static final BaseListComponentProvides_ProvideBaseListComponentFactory INSTANCE = new BaseListComponentProvides_ProvideBaseListComponentFactory();

  @Override
  public BaseListComponent get() {
    return provideInstance();
  }

  public static BaseListComponentProvides_ProvideBaseListComponentFactory create() {
    return INSTANCE;
  }

  /**
   * get() delegates here, so every call creates a separate component.
   */
  public static BaseListComponent provideInstance() {
    return Preconditions.checkNotNull(BaseListComponentProvides.provideBaseListComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
