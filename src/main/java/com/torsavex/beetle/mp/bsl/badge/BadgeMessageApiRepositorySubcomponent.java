package com.torsavex.beetle.mp.bsl.badge;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a BadgeMessageApiBaseRepository with no extra bindings beyond its parent component.
 */
@Subcomponent
public interface BadgeMessageApiRepositorySubcomponent extends AndroidInjector<BadgeMessageApiBaseRepository> {
    // 这里如果什么都不写，则使用默认的
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BadgeMessageApiBaseRepository> {}
}
