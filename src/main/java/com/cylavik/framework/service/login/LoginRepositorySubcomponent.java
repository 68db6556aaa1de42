/*
 * Dagger subcomponent that injects LoginRepository instances through the AndroidInjector builder
 * declared inside it.
 */
package com.cylavik.framework.service.login;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LoginRepositorySubcomponent extends AndroidInjector<LoginRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginRepository> {
    }
}
