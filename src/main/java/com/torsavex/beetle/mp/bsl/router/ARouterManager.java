/*
 * Wraps ARouter for the app: initialize sets up the router, inject fills annotated fields, and the
 * navigate methods build a Postcard for a path, attach a bundle and optional flags, then navigate.
 * The plain overloads fill in defaults and all end in navigateFull with greenChannel false.
 * navigateWithPmti goes through Builder instead, which adds the pmti extras but never applies
 * green channel or the transition override.
 */
package com.torsavex.beetle.mp.bsl.router;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;

public class ARouterManager {
    /**
     * Collects extras for a single navigation; the Postcard is built from the path in the
     * constructor, so the path cannot change afterwards.
     */
    public static class Builder {
        final Postcard postcard;
        Bundle bundle;
        NavigationCallback callback;
        int flags;
        String pmti;

        public Builder(final String path) {
            this.postcard = ARouter.getInstance().build(path);
        }

        /**
         * When pmti is non-empty it is stored under both "p_mti" and "pmti"; a bundle passed to
         * setBundle is written into directly, so the caller's object gains these keys.
         */
        public Object build() {
            if (this.bundle == null) {
                this.bundle = new Bundle();
            }
            if (!TextUtils.isEmpty(this.pmti)) {
                this.bundle.putString("p_mti", this.pmti);
                this.bundle.putString("pmti", this.pmti);
            }
            this.postcard.with(this.bundle);
            // Zero or negative flags leave the Postcard's flags as ARouter built them.
            if (this.flags > 0) {
                this.postcard.withFlags(this.flags);
            }
            return this.postcard.navigation(null, this.callback);
        }

        public Builder setBundle(final Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder setPmti(final String pmti) {
            this.pmti = pmti;
            return this;
        }
    }

    public static void initialize(final Application application) {
        // The two extra ARouter calls run only in debug builds and come before ARouter.init, because
        // they take effect only when made before that init call.
        if (Common.getService(IGlobalService.class).getGlobalConfig().isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        ARouter.init(application);
        ARouterRegister.registerAll();
    }

    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * Navigates with no extras, flags 0 and no callback, so navigateFull supplies an empty bundle
     * and sets no flags.
     */
    public static Object navigate(String path) {
        return navigateWithCallback(path, null, 0, null);
    }

    public static Object navigateWithBundle(final String path, @Nullable final Bundle bundle) {
        return navigateWithCallback(path, bundle, 0, null);
    }

    public static Object navigateWithFlags(final String path, final Bundle bundle, final int flags) {
        return navigateWithCallback(path, bundle, flags, null);
    }

    public static Object navigateWithCallback(final String path, @Nullable final Bundle bundle, final int flags, final NavigationCallback navigationCallback) {
        return navigateFull(path, bundle, flags, navigationCallback, false);
    }

    public static Object navigateFull(final String path, @Nullable Bundle bundle, final int flags, final NavigationCallback navigationCallback, final boolean greenChannel) {
        final Postcard postcard = ARouter.getInstance().build(path);
        // A null bundle is replaced here so the url lookup below always has a bundle to read; an
        // empty one has no url and keeps the default transition.
        if (bundle == null) {
            bundle = new Bundle();
        }
        postcard.with(bundle);
        // Only callers passing greenChannel true get postcard.greenChannel applied. No overload in this class
        // does this.
        if (greenChannel) {
            postcard.greenChannel();
        }
        if (flags > 0) {
            postcard.withFlags(flags);
        }
        // the role selection page is opened without transition animation
        if ("demoapp://router/home_main/selectRolePage".equals(bundle.getString("url"))) {
            postcard.withTransition(0, 0);
        }
        return postcard.navigation(null, navigationCallback);
    }

    /**
     * Unlike navigateWithBundle this goes through Builder, so pmti is added to the extras and the
     * role-page transition rule does not apply.
     */
    public static Object navigateWithPmti(final String path, final Bundle bundle, final String pmti) {
        return new Builder(path).setBundle(bundle).setPmti(pmti).build();
    }
}
