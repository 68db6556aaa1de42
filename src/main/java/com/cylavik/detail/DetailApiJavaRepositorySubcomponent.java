/*
 * Dagger subcomponent that injects DetailApiJavaBaseRepository instances, built through the nested
 * AndroidInjector builder.
 */
package com.cylavik.detail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DetailApiJavaRepositorySubcomponent extends AndroidInjector<DetailApiJavaBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<DetailApiJavaBaseRepository> {}
}
