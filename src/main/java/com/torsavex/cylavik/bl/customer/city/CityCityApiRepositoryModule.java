/*
 * Empty Dagger module with a private constructor, so it adds no bindings.
 */
package com.torsavex.cylavik.bl.customer.city;

import dagger.Module;

@Module
public abstract class CityCityApiRepositoryModule {
    private CityCityApiRepositoryModule() {
    }
}
