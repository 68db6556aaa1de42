/*
 * Application expansion that supplies its injector by building DaggerAppComponent with this
 * instance as the seed, so the component can inject it.
 */
package com.torsavex.cylavik.base;

import com.torsavex.awesome.common.base.ApplicationExpand;
import com.torsavex.awesome.common.mvvm.ExpandApplicationExpand;

import dagger.android.AndroidInjector;

public class HaocheApplicationExpand extends ExpandApplicationExpand {

    @Override
    protected AndroidInjector<? extends ApplicationExpand> applicationInjector2() {
        return DaggerAppComponent.builder().create(this);
    }
}
