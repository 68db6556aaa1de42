/*
 * Dagger Factory for BaseUiComponent, kept as one shared static instance. get and
 * provideUiComponent call the module method on each call and reject null. The static
 * getUiComponent calls the module directly, without that check.
 */
package com.oblalor.android.base;

import com.torsavex.galaxy.common.mvvm.view.BaseUiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "rawtypes",
        "unchecked",
        "cast"
})
public final class BaseUiComponentProvides_ProvideUiComponentFactory implements Factory {
  private static final BaseUiComponentProvides_ProvideUiComponentFactory INSTANCE = new BaseUiComponentProvides_ProvideUiComponentFactory();
  
  @Override
  public Object get() {
    return provideUiComponent();
  }
  
  public BaseUiComponent provideUiComponent() {
    // A null result makes checkNotNull throw with the message shown rather than hand null to the
    // injector.
    return Preconditions.checkNotNull(BaseUiComponentProvides.createBaseUiComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<BaseUiComponent> create() {
    return INSTANCE;
  }
  
  public static BaseUiComponent getUiComponent() {
    return BaseUiComponentProvides.createBaseUiComponent();
  }
}
