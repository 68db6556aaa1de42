/*
 * Holds the immutable settings an RN host starts with: a Builder collects app identity, the
 * Application, bundle names, React packages, view managers, OkHttp interceptors, a reporter and a
 * user-info provider, and build() copies them into the final fields of a GRNConfig. Building also
 * pushes the builder's permission models into the PermissionRequestManager singleton, so every
 * build() call reinitialises it. User id and token are not stored; they are read from the provider
 * on each request, so they reflect whatever the provider returns at that moment.
 */
package com.torsavex.awesome.grn;

import android.app.Application;
import android.text.TextUtils;

import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.grn.listener.BundleLoadFinishListener;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

public class GRNConfig {

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public Application getApplication() {
        return application;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public GRNCustomAssetsPathGetter getAssetsPathGetter() {
        return assetsPathGetter;
    }

    public String getDefaultBundleName() {
        return defaultBundleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public MainReactPackage getMainReactPackage() {
        return mainReactPackage;
    }

    public List<String> getBundleNames() {
        return bundleNames;
    }

    /**
     * Lets the host decide where an asset of a given bundle lives; it stays null unless
     * setAssetsPathGetter is called.
     */
    public interface GRNCustomAssetsPathGetter {
        String resolveAssetsPath(String bundleName, String assetName);
    }

    private final List<String> bundleNames;

    private final String appName;
    private final int appVersion;
    private final Application application;
    private final List<ReactPackage> reactPackages;
    private final String defaultBundleName;
    private final String mainComponentName;
    private final String moduleName;
    private final GRnReporter reporter;
    private final boolean debugEnabled;
    private final List<Interceptor> interceptors;
    private final MainReactPackage mainReactPackage;
    private final GRNCustomAssetsPathGetter assetsPathGetter;
    /**
     * Public with no getter, unlike the other fields; its value comes from the builder's
     * bundleListener.
     */
    public final BundleLoadFinishListener bundleLoadFinishListener;
    private final Map<String, Object> extras;

    /**
     * Serializable pair of user id and token handed out by the user-info provider; with the
     * no-argument constructor both fields stay null.
     */
    public static class GRnUserInfo implements Serializable {
        public String userId;
        public String token;

        public GRnUserInfo() {
        }

        public GRnUserInfo(String userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }

    /**
     * Queried on each getUserId or getUserToken call rather than cached.
     */
    private final Provider<GRnUserInfo> userInfoProvider;

    private final List<ViewManager> viewManagers;

    /**
     * Copies every builder value by reference, so the lists are the builder's own ArrayList
     * instances; adding to builder.reactPackages, or calling a list setter that clears and refills
     * a list, after build() also changes this config.
     */
    public GRNConfig(Builder builder) {
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.application = builder.application;
        this.defaultBundleName = builder.defaultBundleName;
        this.debugEnabled = builder.debugEnabled;
        this.interceptors = builder.interceptors;
        this.viewManagers = builder.viewManagers;
        this.reactPackages = builder.reactPackages;
        this.moduleName = builder.moduleName;
        this.userInfoProvider = builder.userInfoProvider;
        this.bundleNames = builder.bundleNames;
        this.reporter = builder.reporter;
        this.mainComponentName = builder.mainComponentName;
        this.mainReactPackage = builder.mainReactPackage;
        this.extras = builder.extras;
        this.assetsPathGetter = builder.assetsPathGetter;
        this.bundleLoadFinishListener = builder.bundleListener;
        // Side effect of construction: the permission singleton is initialised with the builder's
        // models each time a config is built.
        PermissionRequestManager.getInstance().initModels(builder.permissionModels);
    }

    public List<ReactPackage> getReactPackages() {
        return reactPackages;
    }

    public GRnReporter getReporter() {
        return reporter;
    }

    /**
     * Returns the provider's token, or an empty string when the provider yields null; for example,
     * a provider returning new GRnUserInfo("u1", null) gives null, not "".
     */
    public String getUserToken() {
        return userInfoProvider.get() != null ? userInfoProvider.get().token : "";
    }

    public String getUserId() {
        return userInfoProvider.get() != null ? userInfoProvider.get().userId : "";
    }

    public List<ViewManager> getViewManagers() {
        return viewManagers;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Fluent builder: required values go through the constructor, and every other value has a
     * setter that returns this, so calls can be chained before build().
     */
    public static class Builder {
        /**
         * Public, so callers can also add packages directly instead of through setReactPackages.
         */
        public final List<ReactPackage> reactPackages = new ArrayList<>();
        private final String appName;
        private final int appVersion;
        private final Application application;
        /**
         * Both default to main; only defaultBundleName rejects empty values when it is changed.
         */
        private String defaultBundleName = "main";
        private String mainComponentName = "main";
        private String moduleName;
        private boolean debugEnabled = false;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<ViewManager> viewManagers = new ArrayList<>();
        private MainReactPackage mainReactPackage = null;
        private final List<PermissionRequestManager.PermissionModel> permissionModels = new ArrayList<>();
        private Provider<GRnUserInfo> userInfoProvider;
        // 数组格式
        private List<String> bundleNames;
        private GRnReporter reporter;
        private GRNCustomAssetsPathGetter assetsPathGetter = null;
        private BundleLoadFinishListener bundleListener;
        private Map<String, Object> extras;

        /**
         * Fails fast on an empty appName or a null application; moduleName and appVersion are
         * accepted unchecked, so a null moduleName reaches the config.
         */
        public Builder(String appName, int appVersion, String moduleName, Application application) {
            if (TextUtils.isEmpty(appName)) {
                throw new IllegalArgumentException("appName 不能为空");
            }

            if (application == null) {
                throw new IllegalArgumentException("application 不能为 null");
            }

            this.appName = appName;
            this.appVersion = appVersion;
            this.application = application;
            this.moduleName = moduleName;
        }

        /**
         * Replaces rather than appends: the list is cleared first, so setReactPackages(a) followed
         * by setReactPackages(new ArrayList<>()) leaves no packages; setViewManagers and
         * setInterceptors follow the same rule.
         */
        public Builder setReactPackages(List<ReactPackage> reactPackages) {
            this.reactPackages.clear();
            if (!EmptyUtil.isEmpty(reactPackages)) {
                this.reactPackages.addAll(reactPackages);
            }
            return this;
        }

        public Builder setUserInfoProvider(Provider<GRnUserInfo> userInfoProvider) {
            this.userInfoProvider = userInfoProvider;
            return this;
        }

        public Builder setViewManagers(List<ViewManager> viewManagers) {
            this.viewManagers.clear();
            if (!EmptyUtil.isEmpty(viewManagers)) {
                this.viewManagers.addAll(viewManagers);
            }
            return this;
        }

        /**
         * Each call creates a new config that shares this builder's lists and reruns the
         * permission initialisation.
         */
        public GRNConfig build() {
            return new GRNConfig(this);
        }

        /**
         * Stored by reference, with no copy or null check, unlike the list setters, so bundleNames
         * stays null until it is set.
         */
        public Builder setBundleNames(List<String> bundleNames) {
            this.bundleNames = bundleNames;
            return this;
        }

        public Builder setAssetsPathGetter(GRNCustomAssetsPathGetter assetsPathGetter) {
            this.assetsPathGetter = assetsPathGetter;
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        /**
         * Throws IllegalArgumentException on null or empty input and keeps the previous name,
         * which defaults to main.
         */
        public Builder setDefaultBundleName(String defaultBundleName) {
            if (TextUtils.isEmpty(defaultBundleName)) {
                throw new IllegalArgumentException("defaultBundleName 不能为空");
            }

            this.defaultBundleName = defaultBundleName;
            return this;
        }

        public Builder setMainComponentName(String mainComponentName) {
            this.mainComponentName = mainComponentName;
            return this;
        }

        public Builder setReporter(GRnReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptor) {
            interceptors.clear();
            if (!EmptyUtil.isEmpty(interceptor)) {
                this.interceptors.addAll(interceptor);
            }
            return this;
        }

        /**
         * Null by default, in which case getMainReactPackage returns null.
         */
        public Builder setMainReactPackage(MainReactPackage reactPackage) {
            this.mainReactPackage = reactPackage;
            return this;
        }
    }

    /**
     * Callback the host supplies for event reporting; it stays null unless setReporter is called.
     */
    public interface GRnReporter {
        void report(String eventName, String eventId, Map<String, String> params);
    }
}
