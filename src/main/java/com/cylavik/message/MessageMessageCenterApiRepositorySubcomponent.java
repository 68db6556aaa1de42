/*
 * Dagger subcomponent that injects MessageMessageCenterApiBaseRepository instances through the
 * nested AndroidInjector builder.
 */
package com.cylavik.message;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MessageMessageCenterApiRepositorySubcomponent extends AndroidInjector<MessageMessageCenterApiBaseRepository> {

  abstract class Builder extends AndroidInjector.Builder<MessageMessageCenterApiBaseRepository> {

  }
}
