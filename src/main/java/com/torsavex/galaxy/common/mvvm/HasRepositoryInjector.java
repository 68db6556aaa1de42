package com.torsavex.galaxy.common.mvvm;

import com.torsavex.galaxy.common.base.Repository;

import dagger.android.AndroidInjector;

/**
 * Implemented by whatever can inject {@link Repository Repositories}: a ViewModel or the application.
 */
public interface HasRepositoryInjector {
    AndroidInjector<Repository> androidInjector();
}
