/*
 * Dagger singleton component that injects HaocheApplicationExpand; instances are created through
 * its nested Builder.
 */
package com.cylavik.android.base;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent extends AndroidInjector<HaocheApplicationExpand> {
    abstract class Builder extends AndroidInjector.Builder<HaocheApplicationExpand> {}
}
