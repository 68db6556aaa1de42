/*
 * Looks up a fragment by route path through ARouter and casts the navigation result to
 * ExpandFragment.
 */
package com.oblalor.android.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

/**
 * 通过路由获取fragment
 */
public class RouteUtil {
    public static ExpandFragment getFragmentByPath(String path) {
        return (ExpandFragment) ARouter.getInstance().build(path).navigation();
    }
}
