/*
 * Declares an empty Dagger module with a private constructor; it binds nothing.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

@dagger.Module
public abstract class Ipv6ApiRepositoryModule {
private Ipv6ApiRepositoryModule(){}

}
