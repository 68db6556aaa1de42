/*
 * Empty Dagger module that declares no bindings.
 */
package com.torsavex.cylavik.app.shell.set;

@dagger.Module
public abstract class SetBusinessApiRepositoryModule {
    private SetBusinessApiRepositoryModule(){

    }
}
