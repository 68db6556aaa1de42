/*
 * Application subclass that fills the base class's injector hook with the Dagger-generated
 * AppComponent, which is built and bound to this instance.
 */
package com.cylavik.android.base;

import com.torsavex.galaxy.common.base.ApplicationExpand;
import com.torsavex.galaxy.common.mvvm.ExpandApplicationExpand;

import dagger.android.AndroidInjector;

public class HaocheApplicationExpand extends ExpandApplicationExpand {

    @Override
    protected AndroidInjector<? extends ApplicationExpand> createInjector() {
        return DaggerAppComponent.builder().create(this);
    }

}
