/*
 * Dagger subcomponent whose builder yields an AndroidInjector that fills a
 * BannerApiBaseRepository's injected fields.
 */
package com.cylavik.framework.service.banner;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BannerApiRepositorySubcomponent extends AndroidInjector<BannerApiBaseRepository> {
    abstract class Builder extends AndroidInjector.Builder<BannerApiBaseRepository> {}
}
