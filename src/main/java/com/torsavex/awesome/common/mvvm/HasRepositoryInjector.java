/*
 * Exposes a Repository injector, which ExpandInjection seeks on the ViewModel, then the
 * application.
 */
package com.torsavex.awesome.common.mvvm;

import com.torsavex.awesome.common.base.Repository;

import dagger.android.AndroidInjector;

public interface HasRepositoryInjector {
    AndroidInjector<Repository> repositoryInjector();
}
