/*
 * Empty module whose private constructor keeps it from being instantiated.
 */
package com.torsavex.cylavik.app.shell.shortlink;

@dagger.Module
public abstract class ShortlinkShortLinkApiRepositoryModule {
    private ShortlinkShortLinkApiRepositoryModule() {
    }
}
