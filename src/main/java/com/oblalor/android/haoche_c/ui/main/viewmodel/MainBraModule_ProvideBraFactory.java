/*
 * Factory that supplies the Bra from MainBraModule through a single stateless shared instance.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import com.torsavex.galaxy.bra.Bra;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainBraModule_ProvideBraFactory implements Factory<Bra> {

    private static final MainBraModule_ProvideBraFactory INSTANCE = new MainBraModule_ProvideBraFactory();

    @Override
    public Bra get() {
        return provideBra();
    }

    public Bra provideBra() {
        // A null from the module method becomes a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(
                MainBraModule.provideBra(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Bra> create() {
        return INSTANCE;
    }
}
