package com.torsavex.beetle.mp.bsl.router;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Hands ARouter the route tables in com.alibaba.android.arouter.routes by name, the way the
 * arouter-register build plugin does from LogisticsCenter.loadRouterMap, so that routes are known
 * without scanning the dex files for them.
 */
final class ARouterRegister {

    private static final String TAG = "ARouterRegister";

    /**
     * One entry per generated root, provider or interceptor table.
     */
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$haoche_c",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$haoche_c",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private ARouterRegister() {
    }

    /**
     * Registers every table through LogisticsCenter.register(String), which loads it into
     * ARouter's indexes; a table whose class is missing is logged by ARouter and skipped. Then
     * ARouter's afterInit runs again: it looks up the interceptor service (ARouter's own
     * "arouterapi" tables), which activity routes pass through, and found nothing in init.
     */
    static void registerAll() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "route tables not registered", e);
        }
    }
}
