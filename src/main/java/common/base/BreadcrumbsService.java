package common.base;

import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * Lazily created singleton service; its memory and configuration callbacks do nothing.
 */
public class BreadcrumbsService implements Service {
    private static final Singleton<BreadcrumbsService> instance = new Singleton<BreadcrumbsService>() {
        @Override
        protected BreadcrumbsService create() {
            return new BreadcrumbsService();
        }
    };

    public static BreadcrumbsService getInstance() {
        return instance.get();
    }

    private BreadcrumbsService() {
        new ArrayList<>();
    }

    @Override
    public void onLowMemory() {

    }

    /**
     * Lets Common register the singleton under its Service interface.
     */
    public BreadcrumbsService getSelf() {
        return this;
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
