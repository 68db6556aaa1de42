/*
 * Dagger subcomponent that injects the members of an Ipv6ApiBaseRepository, built through the
 * standard AndroidInjector builder.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
 public  interface Ipv6ApiRepositorySubcomponent extends AndroidInjector<Ipv6ApiBaseRepository> {

     @Subcomponent.Builder
     abstract class Builder extends AndroidInjector.Builder<Ipv6ApiBaseRepository> {

    }
}
