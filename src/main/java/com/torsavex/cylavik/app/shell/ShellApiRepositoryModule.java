/*
 * Dagger module with no bindings; its private constructor blocks instances.
 */
package com.torsavex.cylavik.app.shell;

@dagger.Module
public abstract class ShellApiRepositoryModule {
    private ShellApiRepositoryModule() {
    }
}
