/*
 * Provides the Bra opened under the name "main", scoped as a singleton per component.
 */
package com.oblalor.android.haoche_c.ui.main.viewmodel;

import com.torsavex.galaxy.bra.Bra;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class MainBraModule {
    @Provides
    @Singleton
    public static Bra provideBra() {
        return Bra.open("main");
    }
}
