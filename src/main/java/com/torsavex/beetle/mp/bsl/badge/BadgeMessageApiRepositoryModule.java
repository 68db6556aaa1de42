package com.torsavex.beetle.mp.bsl.badge;

@dagger.Module
public abstract class BadgeMessageApiRepositoryModule {

    /**
     * Holds no bindings and cannot be instantiated.
     */
    private BadgeMessageApiRepositoryModule() {};
}
