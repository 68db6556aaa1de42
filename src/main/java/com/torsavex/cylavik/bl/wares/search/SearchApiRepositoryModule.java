/*
 * Dagger module with no bindings; the private constructor blocks instantiation and subclassing
 * outside this class.
 */
package com.torsavex.cylavik.bl.wares.search;

import dagger.Module;

/**
 * 搜索接口
 */

@Module
public abstract class SearchApiRepositoryModule {

    private SearchApiRepositoryModule() {

    }
}
