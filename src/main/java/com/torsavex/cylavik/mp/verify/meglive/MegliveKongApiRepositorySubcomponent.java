/*
 * A Dagger subcomponent whose AndroidInjector injects MegliveKongApiBaseRepository instances. Its
 * Builder adds nothing to the inherited builder.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MegliveKongApiRepositorySubcomponent extends
        AndroidInjector<MegliveKongApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MegliveKongApiBaseRepository> {
    }
}
