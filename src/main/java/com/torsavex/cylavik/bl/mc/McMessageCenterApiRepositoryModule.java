/*
 * Dagger module that declares no bindings and cannot be instantiated.
 */
package com.torsavex.cylavik.bl.mc;

@dagger.Module
public abstract class McMessageCenterApiRepositoryModule {
  /**
   * Private constructor: no other class can subclass this abstract module.
   */
  private McMessageCenterApiRepositoryModule() {
  }
}
