package com.cylavik.optimus.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * android路由思想开发
 */
public class ARouterUtils {

    /**
     * 初始化路由
     *
     * @param application app
     */
    public static void init(Application application) {
        ARouter.init(application);
    }

    /**
     * 注入
     *
     * @param thiz 调用此方法的对象
     */
    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    /**
     * 路由跳转
     *
     * @param path 路由路径
     */
    public static Object navigateTo(String path) {
        return navigate(path, null, 0, null);
    }

    /**
     * 路由跳转,并设置FLAGS
     *
     * @param path  路由路径
     * @param flags intent flags
     */
    public static Object navigateWithFlags(String path, Bundle bundle, int flags) {
        return navigate(path, bundle, flags, null);
    }

    /**
     * 路由跳转
     *
     * @param path   路由路径
     * @param bundle 参数
     */
    public static Object navigateWithBundle(String path, @Nullable Bundle bundle) {
        return navigate(path, bundle, 0, null);
    }

    /**
     * 路由跳转,可跟踪跳转过程
     *
     * @param path     路由路径
     * @param bundle   参数
     * @param callback 监听跳转成功或失败
     */
    public static Object navigateWithCallback(String path, @Nullable Bundle bundle,
                                              NavigationCallback callback) {
        return navigate(path, bundle, 0, callback);
    }

    /**
     * 路由统一跳转
     *
     * @param path     路由路径
     * @param bundle   参数
     * @param flags    intent flags
     * @param callback 监听跳转成功或失败
     */
    public static Object navigate(String path, @Nullable Bundle bundle, int flags,
                                  NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build(path);

        // 创建bundle
        Bundle argument = bundle == null ? new Bundle() : bundle;

        // 设置bundle
        postcard.with(argument);

        // 设置intent flags
        if (flags > 0) {
            postcard.withFlags(flags);
        }

        return postcard.navigation(null, callback);
    }


    /**
     * 路由跳转,并接收返回
     *
     * @param path        请求页面路由
     * @param bundle      参数
     * @param requestCode 请求码
     */
    public static void navigateForResult(Activity activity, String path,
                                         @Nullable Bundle bundle, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(path);

        // 创建bundle
        Bundle argument = bundle == null ? new Bundle() : bundle;

        // 设置bundle
        postcard.with(argument);

        postcard.navigation(activity, requestCode);
    }
}
