/*
 * Dagger subcomponent that injects the fields of a UserCenterRepository through the
 * AndroidInjector builder nested below.
 */
package com.oblalor.android.network.retrofit;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UserCenterRepositorySubcomponent extends AndroidInjector<UserCenterRepository> {

    abstract class Builder extends AndroidInjector.Builder<UserCenterRepository>{}
}
