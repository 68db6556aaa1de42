/*
 * Its Builder lets a parent Dagger component produce the injector that sets mapi and executor on a
 * repository instance.
 */
package com.torsavex.cylavik.mp.feedback;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 为 FeedbackMapiBaseRepository 注入依赖的子组件
 */
@Subcomponent
public interface FeedbackMapiRepositorySubcomponent extends AndroidInjector<FeedbackMapiBaseRepository> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackMapiBaseRepository> {
    }
}
