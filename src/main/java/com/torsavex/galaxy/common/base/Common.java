/*
 * Holds process-wide app state: the Application and its context, the last resumed activity, debug
 * flags and a registry of Service instances. init must run with a Configuration. It hooks this
 * object into activity and component callbacks, configures LogHelper and Report, and registers
 * BreadcrumbsService. Services are keyed by the type that directly declares Service. getService
 * returns a registered instance, or builds one from a registered factory and caches it.
 */
package com.torsavex.galaxy.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.function.Supplier;
import common.base.SystemAsyncTaskPatch;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * [Common]是一个上下文管理类，提供了整个App生命周期上下文管理
 * <p>
 * {@link Service}通过{@link #registerService(Service)}方法进行服务注册，通过{@link #getService(Class)}方法获取服务
 * {@link com.torsavex.galaxy.common.base.function.Supplier}通过{@link #registerFactory(Class, Supplier)}方法注册服务工厂，通过{@link #getService(Class)}方法
 * <p>
 */

public final class Common implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private final static Singleton<Common> instance = new Singleton<Common>() {
        @Override
        protected Common create() {
            return createCommon();
        }

        protected Common createCommon() {
            return new Common();
        }
    };

    public static Common getInstance() {
        return instance.get();
    }

    private Application application;
    private Context appContext;

    private ApplicationExpand applicationExpand;

    private WeakReference<Activity> currentActivity;

    private boolean initialized;
    private long startTime = 0;

    private boolean debug = false;
    private boolean verbose = false;
    private String logTag = "Common";

    private static final Map<Class<? extends Service>, Service> services = new ArrayMap<>();
    private static final Map<Class<? extends Service>, Supplier<? extends Service>> factories = new ArrayMap<>();

    private Common() {
    }

    @SuppressWarnings("deprecation")
    public void init(Configuration configuration) {
        // Repeat calls return at once, so callbacks are registered and LogHelper and Report are
        // configured only the first time; initialized is set only after every step has run.
        if (initialized) {
            return;
        }
        // getStartTime reports this uptime value, and 0 before init.
        startTime = SystemClock.uptimeMillis();

        application = configuration.application;
        appContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);

        SystemAsyncTaskPatch.apply();

        debug = configuration.debug;
        verbose = configuration.verbose;
        if (configuration.tag != null) {
            logTag = configuration.tag;
        }

        // Debug configurations log from VERBOSE upward and others only from ERROR upward. With no
        // printer a LogHelper.Default is used, and the tag resolves to the configured one or the
        // default logTag.
        LogHelper.configure(configuration.printer != null ? configuration.printer
                        : new LogHelper.Default(),
                configuration.tag != null ? configuration.tag : logTag,
                configuration.debug ? Log.VERBOSE : Log.ERROR);

        // An Empty reporter is used when none is configured, so Report calls have a target after
        // init.
        Report.setReporter(configuration.reporter != null ? configuration.reporter : new Report.Empty());

        // Stored under BreadcrumbsService.class, since that class declares Service directly.
        registerService(BreadcrumbsService.getInstance().self());

        initialized = true;

    }

    public boolean isInitialized() {
        return initialized;
    }

    //get global context
    public Context getAppContext() {
        return appContext;
    }

    /**
     * Same as getAppContext.
     */
    public Context getContext() {
        return getAppContext();
    }

    /**
     * Same as getAppContext.
     */
    public Context getApplicationContext() {
        return getAppContext();
    }

    /**
     * The same as getApplication.
     */
    public Application getApp() {
        return getApplication();
    }

    public Application getApplication() {
        return application;
    }

    public void setApplicationExpand(ApplicationExpand applicationExpand){
        this.applicationExpand = applicationExpand;
    }

    public ApplicationExpand getApplicationExpand(){
        return applicationExpand;
    }

    /**
     * The same as getCurrentActivity.
     */
    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getCurrentActivity() {
        // Null before any activity has resumed, or once the referenced activity has been garbage
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isVerbose() {
        return verbose;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T getService(Class<T> clazz) {
        // A registered instance wins over a factory. Otherwise the factory's non-null product is
        // stored, so a later call returns it without running the factory again. The result is null
        // when neither exists.
        Service service = services.get(clazz);
        if (service != null) {
            return (T) service;
        }

        Supplier<? extends Service> builder = Common.factories.get(clazz);
        if (builder != null) {
            service = builder.get();
            services.put(clazz, service);
            return (T) service;
        }

        return null;
    }

    public <T extends Service> void registerService(T service) {
        // The key comes from findServiceInterface, so getService must be called with that class or
        // interface, not necessarily with the implementation class.
        services.put(findServiceInterface(service.getClass()), service);
    }

    public void registerFactory(Class<? extends Service> clazz, Supplier<? extends Service> builder) {
        // Replacing a factory does not affect an instance already cached in services.
        Common.factories.put(clazz, builder);
    }

    /**
     * Find service interface class
     *
     * @param clazz impl class which implement one service interface
     * @return the class or interface that directly declares {@link Service}, or null
     */
    public static Class findServiceInterface(Class clazz) {
        // Only the interfaces the given class declares itself are searched, not those of its
        // superclasses. Example: Impl implements Foo and Foo extends Service; Impl's interfaces
        // give Foo, the recursion finds Service among Foo's interfaces, and Foo is returned. For a
        // class implementing Service directly, the class itself is returned.
        for (Class iface : clazz.getInterfaces()) {
            if (iface == Service.class) {
                return clazz;
            }

            //search recursively
            Class res = findServiceInterface(iface);
            if (res != null) {
                return res;
            }
        }

        return null;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Held weakly, so this holder does not keep the activity alive; it is replaced on each
        // resume and not cleared on pause or destroy.
        currentActivity = new WeakReference<>(activity);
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

    /**
     * Builder passed to init; its setters return this for chaining, and unset fields keep their
     * defaults.
     */
    public static class Configuration {

        private final Application application;

        private boolean debug = false;
        private boolean verbose = false;
        private String tag;

        private LogHelper.Printer printer;

        private Report.Reporter reporter;

        public Configuration(Application application) {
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

        public Configuration setReporter(Report.Reporter reporter) {
            this.reporter = reporter;
            return this;
        }
    }

}
