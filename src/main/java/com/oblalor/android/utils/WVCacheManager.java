/*
 * Holds one lazily created manager that forwards to the WVCache singleton. init sets up WVCache
 * and its debug helper only when manual A/B test "2254" is on or the build is not online, passing
 * the test-environment flag and its negation plus the device id and version name. The other
 * methods map directly onto WVCache calls: clearCache and preload both call start, trimCache calls
 * onAppResume and releaseCache calls onAppPause.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.wvcache.WVCache;
import com.torsavex.awesome.wvcache.tools.DebugEntranceActivity;
import com.torsavex.awesome.wvcache.tools.float_extension.floatview.WvCacheDebugHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.service.AbTestService;

public final class WVCacheManager {

    private static final Singleton<WVCacheManager> singleton = new Singleton<WVCacheManager>() {
        @Override
        protected WVCacheManager create() {
            return createInstance();
        }

        // create delegates here, so the Singleton builds the instance only on the first get.
        protected WVCacheManager createInstance() {
            return new WVCacheManager();
        }
    };

    public static WVCacheManager getInstance() {
        return singleton.get();
    }

    private WVCacheManager() {
    }

    public void init() {
        if (Common.getInstance().getService(AbTestService.class).isManualAbTestOn("2254") || !ConfigHostUtil.isOnline) {
            WVCache.getInstance().init(Common.getInstance().getApplication(), "c2c", !ConfigHostUtil.isTestEnv, ConfigHostUtil.isTestEnv, DeviceId.getDeviceId(Common.getInstance().getApplication()), PackageUtil.getVersionName());
            WvCacheDebugHelper.getInstance().init(Common.getInstance().getApplication(), true);
        }
    }

    public void clearCache() {
        WVCache.getInstance().start();
    }

    /**
     * 启动离线包：拉取更新包
     */
    public void preload() {
        WVCache.getInstance().start();
    }

    public void trimCache() {
        WVCache.getInstance().onAppResume();
    }

    public void releaseCache() {
        WVCache.getInstance().onAppPause();
    }

    public void openDebugEntrance(Context context) {
        // No new-task flag is set, so starting this from a non-Activity context can throw.
        context.startActivity(new Intent(context, DebugEntranceActivity.class));
    }
}
