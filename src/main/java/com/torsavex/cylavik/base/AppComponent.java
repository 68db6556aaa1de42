/*
 * Singleton Dagger component that injects HaocheApplicationExpand through AndroidInjector's
 * builder and lists no modules.
 */
package com.torsavex.cylavik.base;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent extends AndroidInjector<HaocheApplicationExpand> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<HaocheApplicationExpand> {
    }

}
