/*
 * Holds process-wide settings in one shared instance: an application, its context, a debug flag
 * and a module name. init copies these from a Builder once, and later calls are ignored.
 * getContext returns the stored context, or before init an application context found by reflection
 * and cached in a static field.
 */
package com.torsavex.awesome.utils;

import android.app.Application;
import android.content.Context;

import com.torsavex.awesome.utils.android.ContextGetter;

import java.lang.reflect.Method;

/**
 * 全局设置
 */
public class GlobalConfiguration {

    /**
     * Cache for the reflection fallback. It stays null while lookups fail, so each later call
     * tries again.
     */
    private static Context appContext;

    /**
     * The only instance comes from this create hook, and the private constructor blocks any other.
     */
    private final static Singleton<GlobalConfiguration> instance =
            new Singleton<GlobalConfiguration>() {
                @Override
                protected GlobalConfiguration create() {
                    return new GlobalConfiguration();
                }
            };

    private boolean debugMode;
    private boolean initialized;

    private Context context;
    private Application application;
    private String moduleName;

    /**
     * Defaults in effect until init: debug off and module name "utils".
     */
    private GlobalConfiguration() {
        debugMode = false;
        moduleName = "utils";
    }

    public static GlobalConfiguration getInstance() {
        return instance.get();
    }

    /**
     * The first call wins. builder.application must be non-null, because its application context
     * is read at once. moduleName becomes the builder's value, which is null if setModuleName was
     * never called.
     */
    public void init(Builder builder) {
        if (initialized) {
            return;
        }
        this.application = builder.application;
        this.context = application.getApplicationContext();
        this.debugMode = builder.debugMode;
        this.moduleName = builder.moduleName;

        initialized = true;
    }

    public Context getContext() {
        if (context == null) {
            return resolveAppContext();
        }
        return context;
    }

    public Application getApplication() {
        return this.application;
    }

    /**
     * The second null test inside the lock keeps two threads from both doing the lookup. On
     * failure the stack trace is printed and null is returned.
     */
    private static Context resolveAppContext() {
        if (appContext == null) {
            synchronized (ContextGetter.class) {
                if (appContext == null) {
                    try {
                        Application currentApplication = findCurrentApplication();
                        appContext = currentApplication.getApplicationContext();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return appContext;
    }

    /**
     * Calls the static ActivityThread.currentApplication by reflection, and any failure propagates
     * to resolveAppContext.
     */
    private static Application findCurrentApplication() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method method = activityThread.getMethod("currentApplication");
        return (Application) method.invoke(null, (Object[]) null);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public static class Builder {
        private final Application application;
        private boolean debugMode;
        private String moduleName;

        /**
         * Debug mode starts false and moduleName null until the setters run.
         */
        public Builder(Application application) {
            this.debugMode = false;
            this.application = application;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }
    }
}
