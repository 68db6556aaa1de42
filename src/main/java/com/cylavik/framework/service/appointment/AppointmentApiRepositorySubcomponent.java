/*
 * Dagger subcomponent whose AndroidInjector injects an AppointmentApiBaseRepository's fields,
 * built through the nested Builder.
 */
package com.cylavik.framework.service.appointment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppointmentApiRepositorySubcomponent extends AndroidInjector<AppointmentApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppointmentApiBaseRepository> {}
}
