/*
 * Dagger subcomponent that injects a short link base repository, with a builder from
 * AndroidInjector.Builder to create it.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ShortlinkShortLinkApiRepositorySubcomponent extends AndroidInjector<ShortlinkShortLinkApiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortlinkShortLinkApiBaseRepository> {
    }
}
