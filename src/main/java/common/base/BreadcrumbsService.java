/*
 * Process-wide service that collects breadcrumbs made with BreadcrumbBuilder, keeping them in
 * insertion order. Adding is synchronized. The singleton is created on the first getInstance, and
 * Common.init registers it as a service through getSelf. Its memory and configuration callbacks do
 * nothing, and the list is never trimmed.
 */
package common.base;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Breadcrumbs in the order they were left.
     */
    private final List<Breadcrumb> breadcrumbs;

    private BreadcrumbsService() {
        breadcrumbs = new ArrayList<>();
    }

    /**
     * Synchronized so that callers on different threads do not add to the ArrayList at the same
     * time.
     */
    public synchronized void leaveBreadcrumb(Breadcrumb breadcrumb) {
        breadcrumbs.add(breadcrumb);
    }

    /**
     * One trail entry; level follows android.util.Log (3 debug, 4 info, 6 error, 7 critical).
     */
    public static class Breadcrumb {
        public final int level;
        public final String category;
        public final String message;
        public final long timestamp;

        Breadcrumb(int level, String category, String message, long timestamp) {
            this.level = level;
            this.category = category;
            this.message = message;
            this.timestamp = timestamp;
        }
    }

    public static class BreadcrumbBuilder {
        private final int level;
        /**
         * Stays "default" unless category is called; message stays null unless set.
         */
        private String category = "default";
        private String message;
        /**
         * Fixed when the builder is constructed, not when build runs, so two breadcrumbs built
         * from one builder share the same time.
         */
        private final long timestamp = System.currentTimeMillis();

        public BreadcrumbBuilder(int level) {
            this.level = level;
        }

        public BreadcrumbBuilder category(String category) {
            this.category = category;
            return this;
        }

        public BreadcrumbBuilder message(String message) {
            this.message = message;
            return this;
        }

        public Breadcrumb build() {
            return new Breadcrumb(level, category, message, timestamp);
        }
    }

    @Override
    public void onLowMemory() {

    }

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
