/*
 * Empty Dagger module with no bindings; its private constructor blocks instantiation.
 */
package com.torsavex.cylavik.bl.customer.history;

@dagger.Module
public abstract class HistoryCloudApiRepositoryModule {

    private HistoryCloudApiRepositoryModule() {
    }
}
