/*
 * Dagger module with no bindings; its private constructor blocks instantiation.
 */
package com.torsavex.cylavik.app.ad;

import dagger.Module;

@Module
public abstract class AdApiRepositoryModule {

    private AdApiRepositoryModule() {
    }

}
