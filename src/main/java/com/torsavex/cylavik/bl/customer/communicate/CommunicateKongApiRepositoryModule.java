/*
 * Empty Dagger module with a private constructor, contributing no bindings.
 */
package com.torsavex.cylavik.bl.customer.communicate;

@dagger.Module
public abstract class CommunicateKongApiRepositoryModule {
    private CommunicateKongApiRepositoryModule() {
    }
}
