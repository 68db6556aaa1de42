/*
 * Empty module with no bindings; the private constructor blocks instantiation.
 */
package com.torsavex.cylavik.bl.net.security;

@dagger.Module
public abstract class SecurityApiRepositoryModule {

    private SecurityApiRepositoryModule() {}

}
