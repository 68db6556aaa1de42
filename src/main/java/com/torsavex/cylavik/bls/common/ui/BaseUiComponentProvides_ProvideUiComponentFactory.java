/*
 * Dagger factory that serves BaseUiComponent from BaseUiComponentProvides through one shared
 * factory object; a null result throws a NullPointerException with the message below.
 */
package com.torsavex.cylavik.bls.common.ui;

import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUiComponentProvides_ProvideUiComponentFactory implements Factory<BaseUiComponent> {
  private static final BaseUiComponentProvides_ProvideUiComponentFactory INSTANCE = new BaseUiComponentProvides_ProvideUiComponentFactory();

  @Override
  public BaseUiComponent get() {
    return provideInstance();
  }

  public static BaseUiComponentProvides_ProvideUiComponentFactory create() {
    return INSTANCE;
  }

  /**
   * get() delegates here, so each call yields a new component whose getters build fresh views.
   */
  public static BaseUiComponent provideInstance() {
    return Preconditions.checkNotNull(BaseUiComponentProvides.provideUiComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
