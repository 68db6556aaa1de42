package com.torsavex.cylavik.mp.router;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 页面路由分发
 *
 */
public class ARouterManager {

    /**
     * Arouter初始化
     *
     * @param application
     */
    public static void init(Application application) {
        // Must run before any inject or navigate call below, which all go through
        // ARouter.getInstance().
        ARouter.init(application);
    }

    /**
     * 注入给定的目标环境
     *
     * @param object 目标环境
     */
    public static void inject(Object object) {
        ARouter.getInstance().inject(object);
    }

    /**
     * 路由分发
     *
     * @param path 路径
     * @return 路由结果
     */
    public static Object navigate(String path) {
        // Shorthand for no bundle, no request code and no callback.
        return navigate(path, null, 0, null);
    }

    /**
     * 路由分发
     *
     * @param path        路径
     * @param bundle      参数
     * @param requestCode 请求码
     * @return 路由结果
     */
    public static Object navigate(String path, Bundle bundle, int requestCode) {
        return navigate(path, bundle, requestCode, null);
    }

    /**
     * 路由分发
     *
     * @param path   路径
     * @param bundle 参数
     * @return 路由结果
     */
    public static Object navigate(String path, Bundle bundle) {
        return navigate(path, bundle, 0, null);
    }

    /**
     * 路由分发
     *
     * @param path     路径
     * @param bundle   参数
     * @param callback 路由回调
     * @return 路由结果
     */
    public static Object navigate(String path, Bundle bundle, NavigationCallback callback) {
        return navigate(path, bundle, 0, callback);
    }

    /**
     * The fragment routed at path, built by ARouter with a copy of extras plus the page's
     * "tk_p_mti" string; null when nothing is routed there.
     *
     * @param path   路径
     * @param extras 参数
     * @param tkPmti 来源页面mti
     * @return 路由到的fragment
     */
    public static Object getFragment(String path, Bundle extras, String tkPmti) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putString("tk_p_mti", tkPmti);
        return navigate(path, bundle);
    }

    /**
     * Routes path with a copy of params plus "tk_p_mti"; the route result (a fragment for a
     * fragment route), as getFragment.
     */
    public static Object route(String path, Bundle params, String tkPmti) {
        return getFragment(path, params, tkPmti);
    }

    /**
     * 路由分发
     *
     * @param path        路径
     * @param bundle      参数
     * @param requestCode 请求码
     * @param callback    路由回调
     * @return 路由结果
     */
    public static Object navigate(String path, Bundle bundle, int requestCode, NavigationCallback callback) {
        // Every navigate overload ends here, so the empty-bundle and request-code rules apply to
        // all of them.
        Postcard postcard = ARouter.getInstance().build(path);
        // A null bundle is replaced by an empty one, so with() always gets a real Bundle.
        postcard.with(bundle == null ? new Bundle() : bundle);
        // Zero or a negative request code is left off the postcard, so 0 means "no result wanted".
        if (requestCode > 0) {
            postcard.withFlags(requestCode);
        }
        // No context is passed, so ARouter uses the one it was given in init.
        return postcard.navigation(null, callback);
    }

    /**
     * 无返回路由
     *
     * @param activity    发起者
     * @param path        路径
     * @param bundle      参数
     * @param requestCode 请求码
     */
    public static void navigateForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        // Unlike navigate, the requestCode is passed straight through with the activity and is not
        // filtered by sign.
        Postcard postcard = ARouter.getInstance().build(path);
        postcard.with(bundle == null ? new Bundle() : bundle);
        postcard.navigation(activity, requestCode);
    }
}
