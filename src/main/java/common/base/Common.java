/*
 * Process-wide singleton holding the application, its context, the build flags and the resumed
 * activity, and acting as a registry of services. init must run first, on the main thread. It
 * records the start time, registers for activity and component callbacks, applies the AsyncTask
 * patch, sets up logging and reporting, and adds the breadcrumbs service. Services live in static
 * maps keyed by class; each is either added directly or built on the first getService from a
 * registered supplier.
 */
package common.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.torsavex.galaxy.common.base.ApplicationExpand;
import com.torsavex.galaxy.common.base.function.Supplier;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class Common implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    private static final Singleton<Common> instance = new Singleton<Common>() {
        @Override
        protected Common create() {
            return new Common();
        }
    };
    public static Common getInstance() {
        return instance.get();
    }

    /**
     * Both maps are keyed by service class; instances built from suppliers are cached in services.
     */
    private final static Map<Class<? extends Service>, Service> services = new ArrayMap<>();
    private final static Map<Class<? extends Service>, Supplier<? extends Service>> serviceSuppliers = new ArrayMap<>();

    /**
     * Searches the class's own interfaces depth-first, not its superclasses, and returns the class
     * that lists Service directly. For X implements Foo, with Foo extending Service, it returns
     * Foo; for BreadcrumbsService, which implements Service itself, it returns BreadcrumbsService.
     * It returns null when nothing is found.
     */
    @Nullable
    public static Class findServiceClass(Class clz) {
        for (final Class cls : clz.getInterfaces()) {
            if (cls == Service.class) {
                return clz;
            } else {
                final Class result = findServiceClass(cls);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * A weak reference, so a finished activity is not kept alive; pause does not clear it, so it
     * can point to an activity that is no longer resumed.
     */
    private WeakReference<Activity> resumedActivity;
    private Application application;
    private Context context;
    private ApplicationExpand applicationExpand;
    /**
     * Uptime in milliseconds taken by init; 0 until then.
     */
    private long startTime = 0;
    private boolean debug = false;
    private boolean strictMode = false;
    private String tag = "Common";

    private boolean initialized;

    @NonNull
    public Application getApplication() {
        return application;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public ApplicationExpand getApplicationExpand() {
        return applicationExpand;
    }

    @Nullable
    public Activity getResumedActivity() {
        return resumedActivity == null ? null : resumedActivity.get();
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Same as isDebug().
     */
    public boolean isDebuggable() {
        return debug;
    }

    /**
     * Whether errors in callbacks are caught and reported instead of thrown: in release builds.
     */
    public boolean shouldCatchErrors() {
        return !debug;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static class Configuration {
        private final Application application;
        private boolean debug = false;
        private boolean strictMode = false;
        private String tag;
        private LogHelper.Printer printer;
        private Report.Reporter reporter;

        public Configuration(@NonNull Application application) {
            this.application = application;
        }

        public Configuration setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Configuration setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Configuration setPrinter(LogHelper.Printer printer) {
            this.printer = printer;
            return this;
        }

        public Configuration setReporter(Report.Reporter reporter) {
            this.reporter = reporter;
            return this;
        }
    }

    @MainThread
    public void init(@NonNull Configuration configuration) {
        // A later call is ignored, along with its configuration.
        if (initialized) {
            return;
        }
        startTime = SystemClock.uptimeMillis();
        application = configuration.application;
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
        SystemAsyncTaskPatch.apply();

        this.debug = configuration.debug;
        this.strictMode = configuration.strictMode;
        // Without a configured tag the default "Common" is kept.
        if (configuration.tag != null) {
            this.tag = configuration.tag;
        }
        // Debug builds log at VERBOSE and others only at ERROR; the default printer is used when
        // none is configured.
        LogHelper.init(configuration.printer == null ? new LogHelper.Default() : configuration.printer,
                configuration.tag == null ? this.tag : configuration.tag,
                configuration.debug ? Log.VERBOSE : Log.ERROR);
        // Report.Empty stands in when no reporter is configured.
        Report.setReporter(configuration.reporter == null ? new Report.Empty() : configuration.reporter);

        BreadcrumbsService service = BreadcrumbsService.getInstance();
        // Stored under the key findServiceClass gives, which here is BreadcrumbsService.class.
        addService(service.getSelf());
        initialized = true;
    }

    private Common() {
    }


    public void setApplicationExpand(ApplicationExpand applicationExpand) {
        this.applicationExpand = applicationExpand;
    }

    public <T extends Service> T getService(@NonNull Class<T> serviceClz) {
        // Direct instances win. On a miss the supplier's result is cached, so later calls skip the
        // supplier unless it returned null. Null comes back when neither map has the class.
        T ret = (T) services.get(serviceClz);
        if (ret == null) {
            Supplier<? extends Service> supplier = serviceSuppliers.get(serviceClz);
            if (supplier != null) {
                ret = (T) supplier.get();
                services.put(serviceClz, ret);
            }
        }
        return ret;
    }

    public <T extends Service> void addService(@NonNull T service) {
        // The key is the class findServiceClass picks, not necessarily the runtime class, so
        // getService finds the service only by that class.
        Class cs = findServiceClass(service.getClass());
        services.put(cs, service);
    }

    public void registerService(@NonNull Class<? extends Service> serviceClz, @NonNull Supplier<? extends Service> supplier) {
        // Replaces any earlier supplier, but not an instance already cached for the class.
        serviceSuppliers.put(serviceClz, supplier);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the reference with the newly resumed activity.
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
