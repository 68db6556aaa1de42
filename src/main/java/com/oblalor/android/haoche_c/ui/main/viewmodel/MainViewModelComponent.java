/*
 * Singleton-scoped Dagger injector for MainViewModel, built through an AndroidInjector builder
 * seeded with the instance.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component
public interface MainViewModelComponent extends AndroidInjector<MainViewModel> {
    @SuppressWarnings("unused")
    abstract class Builder extends AndroidInjector.Builder<MainViewModel> {
    }
}
