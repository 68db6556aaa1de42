/*
 * Dagger subcomponent that injects AbtestApiBaseRepository instances, built through an
 * AndroidInjector-based Builder.
 */
package com.torsavex.beetle.mp.bsl.abtest;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 网络仓库子组件
 *
 */
@Subcomponent
public interface AbtestApiRepositorySubcomponent extends AndroidInjector<AbtestApiBaseRepository> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AbtestApiBaseRepository> {

    }
}
