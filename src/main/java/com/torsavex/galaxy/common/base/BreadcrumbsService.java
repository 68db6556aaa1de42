/*
 * Process-wide service holding a list of breadcrumb objects, created lazily through Singleton;
 * Common.init registers it under its own class. Its configuration and memory callbacks do nothing.
 */
package com.torsavex.galaxy.common.base;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbsService implements Service  {

    /**
     * The instance is built on the first getInstance call, not at class load.
     */
    private final static Singleton<BreadcrumbsService> instance = new Singleton<BreadcrumbsService>() {
        @Override
        protected BreadcrumbsService create() {
            return createService();
        }

        protected BreadcrumbsService createService() {
            return new BreadcrumbsService();
        }
    };

    private final List<Object> breadcrumbs;

    private BreadcrumbsService() {
        this.breadcrumbs = new ArrayList<>();
    }

    public static BreadcrumbsService getInstance() {
        return instance.get();
    }

    public BreadcrumbsService self() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
