/*
 * Exposes the injector for BaseListFragment; ExpandInjection looks for it on the application
 * object.
 */
package com.torsavex.awesome.common.mvvm;

import com.torsavex.awesome.common.mvvm.view.BaseListFragment;

import dagger.android.AndroidInjector;

public interface HasBaseListFragmentInjector {
    AndroidInjector<BaseListFragment> baseListFragmentInjector();
}
