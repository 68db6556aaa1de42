/*
 * Dagger subcomponent whose builder yields an injector that fills the fields of
 * AppointmentBaseRepository instances.
 */
package com.cylavik.framework.service.appointment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppointmentRepositorySubcomponent extends AndroidInjector<AppointmentBaseRepository> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<AppointmentBaseRepository> {}
}
