/*
 * Wraps BaseListComponentProvides.createBaseListComponent in a Dagger Factory kept as one shared
 * static instance. Both get and provideBaseListComponent call the module method anew on each call
 * and reject a null result.
 */
package com.oblalor.android.base;

import com.torsavex.galaxy.common.mvvm.view.BaseListComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "rawtypes",
        "unchecked",
        "cast"
})
public final class BaseListComponentProvides_ProvideBaseListComponentFactory implements Factory {
  private static final BaseListComponentProvides_ProvideBaseListComponentFactory INSTANCE = new BaseListComponentProvides_ProvideBaseListComponentFactory();
  
  @Override
  public Object get() {
    return provideBaseListComponent();
  }
  
  public BaseListComponent provideBaseListComponent() {
    // checkNotNull throws with this message if the module returns null, so callers never receive a
    // null component.
    return Preconditions.checkNotNull(BaseListComponentProvides.createBaseListComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<BaseListComponent> create() {
    return INSTANCE;
  }
}
