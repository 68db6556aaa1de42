/*
 * Dagger subcomponent that injects an RtcMApiBaseRepository's fields, built through
 * AndroidInjector.Builder with the instance to inject.
 */
package com.torsavex.cylavik.bl.content.rtc;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RtcMApiRepositorySubcomponent extends AndroidInjector<RtcMApiBaseRepository> {

    @dagger.Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RtcMApiBaseRepository> {
    }
}
