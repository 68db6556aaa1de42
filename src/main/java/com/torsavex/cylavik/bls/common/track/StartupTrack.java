/*
 * Reports a startup page event. reportStartup collects the login state, the first-launch flag and
 * the caller-supplied background-resume flag, adds device and hardware details only after privacy
 * consent, and then sends everything with QIDONG page info and an index mti through
 * TrackingHelper.trackPage. An exception while reading device details is printed and swallowed,
 * keeping the keys already gathered, and the event is still sent.
 */
package com.torsavex.cylavik.bls.common.track;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 启动页上报
 */
public class StartupTrack {

    public static void reportStartup(Activity activity, String resumeFromBackground) {

        // Collects every value in a local map first, and it is copied into the builder in one
        // putAll at the end.
        Map<String, String> params = new HashMap<>();

        String isFirstStart = GlobalCache.isFirstLaunch() ? "1" : "0";
        // 参数
        params.put("is_login", Common.getService(UserService.class).getUserData().hasToken() ? "1" : "0");
        params.put("is_first_start", isFirstStart);
        // 是否从后台恢复启动
        params.put("resume_from_background", resumeFromBackground);
        // 设备信息
        try {
            // 是否授权
            if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
                // Core count as reported by the Java runtime, converted to a string by
                // concatenation.
                params.put("cpu", Runtime.getRuntime().availableProcessors() + "");
                params.put("cpu_name", CPUUtil.getCpuName());
                params.put("frequency", CPUUtil.getCpuFrequency() + "");
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Height comes first; for example, a portrait screen 1080 wide and 2400 high gives
                // "2400*1080".
                params.put("screen_resolution", height + "*" + width);
                // The short standard-time name of the default zone, ignoring daylight saving.
                params.put("time_zone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                params.put("model", Build.MODEL);
                params.put("storage", DeviceUtil.getExternalStorageSize());
                params.put("os", Build.DEVICE);
                params.put("os_version", Build.VERSION.RELEASE);
                params.put("friendlyname", Build.MODEL);
                params.put("model", Build.MODEL);
                params.put("manufacturer", Build.BRAND);
                params.put("brand", Build.BRAND);
                params.put("device", DeviceUtil.isTablet(activity) ? "tablet" : "phone");
                params.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
                params.put("oaid", Common.getService(IGService.class).getOAID());
                params.put("unknown", DeviceInfoManager.getInstance().getAndroidId());
                params.put("run_ram", DeviceUtil.getTotalMemorySize(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 页面上报事件
        ITrackingService.ParamsBuilder builder =
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.QIDONG.getName(), "", activity.getClass().getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("index", "", "", ""))
                        .putAll(params);

        // The page info carries the activity's full class name as its third argument, and params
        // are added after the page info and mti before the builder's map is handed to trackPage.
        TrackingHelper.trackPage(builder.getParams());
    }
}
