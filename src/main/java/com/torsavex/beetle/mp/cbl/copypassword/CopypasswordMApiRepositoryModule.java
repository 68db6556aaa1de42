/*
 * An empty Dagger module with a private constructor; it declares no bindings.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

@dagger.Module
public abstract class CopypasswordMApiRepositoryModule {
  private CopypasswordMApiRepositoryModule() {
  }
}
