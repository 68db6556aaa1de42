/*
 * Builds the startup statistics event for an activity. The constructor fixes the STARTUP type,
 * keys the track by the activity's hash code and class name, and adds an mti key built for the
 * index page. buildStartupParams then adds login, first-launch and background-resume flags and,
 * only when the permission-guide preference reads true, device details and phone identifiers. It
 * returns the same instance, so callers can chain the next call on it.
 */
package com.oblalor.android.statistic.track;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.service.PrivanceSenseService;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.PhoneStateHelper;

import java.lang.reflect.Method;
import java.util.TimeZone;

public class StartupTrack extends BaseStatisticTrack {

    /**
     * Kept so buildStartupParams can read resources, preferences and system services after
     * construction.
     */
    private Activity activity;

    public StartupTrack(PageType pageType, Activity activity) {
        super(StatisticTrack.StatisticTrackType.STARTUP, pageType, activity.hashCode(), activity.getClass().getName());
        this.activity = activity;
        String mti = MtiTrackCarExchangeConfig.buildTrackKey("index", "", "", "");
        putParams("mti", mti);
    }

    /**
     * resumeFromBackground is stored exactly as given, so the caller chooses its encoding.
     */
    public BaseStatisticTrack buildStartupParams(String resumeFromBackground) {

        // Flags are encoded as "1" or "0". The user-service lookup sits outside the try block, so
        // a failure there reaches the caller and no params are added.
        String isFirstStart = GlobalCache.isFirstLaunch() ? "1" : "0";
        String isLogin =
                Common.getInstance().getService(UserService.class).getUserInfo().isLogin() ? "1" : "0";
        putParams("is_login", isLogin);
        putParams("is_first_start", isFirstStart);
        putParams("resume_from_background", resumeFromBackground);
        // Everything from here on is wrapped: any exception is only printed, and the method still
        // returns the track with whatever params were put before the failure.
        try {
            boolean permission = SharePreferenceManager.getInstance(activity)
                    .getBooleanWithFalseDefault("sp_key_permission_guide");
            // Device details are added only when the permission-guide preference is true;
            // otherwise the track carries just mti and the three flags.
            if (permission) {
                putParams("cpu", Runtime.getRuntime().availableProcessors() + "");
                putParams("cpu_name", CPUUtil.getCpuName());
                putParams("frequency", CPUUtil.getCpuFrequency() + "");
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                // Height comes first, so a 1080x2340 portrait screen gives "2340*1080".
                putParams("screen_resolution", (dm.heightPixels + "*" + screenWidth));
                putParams("time_zone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                putParams("model", android.os.Build.MODEL);
                putParams("storage", DeviceUtil.getExternalStorageSize());
                putParams("os", android.os.Build.DEVICE);
                putParams("os_version", Build.VERSION.RELEASE);
                // friendlyname and both model puts carry Build.MODEL, and manufacturer and brand
                // both carry Build.BRAND.
                putParams("friendlyname", android.os.Build.MODEL);
                putParams("model", Build.MODEL);
                putParams("manufacturer", Build.BRAND);
                putParams("brand", Build.BRAND);
                putParams("device", DeviceUtil.isTablet(activity) ? "tablet" : "phone");
                putParams("android_version", String.valueOf(Build.VERSION.SDK_INT));
                putParams("oaid", PrivanceSenseService.getInstance().getOaid());
                putParams("android_id", new PhoneStateHelper(activity).getAndroidId());
                putParams("run_ram", DeviceUtil.getTotalMemorySize(activity));
                putParams("deviceId", DeviceId.getDeviceId(activity));
                String imei, imei2, meid, iccid;
                TelephonyManager tm;
                Class<TelephonyManager> c;
                Method md;
                tm = (TelephonyManager) activity
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // The inner try keeps phone-identifier failures local: if the reflective lookup,
                // an invocation or a telephony call throws, for example when the phone-state
                // permission is missing, the catch puts "-" for all four identifier keys and the
                // rest of the track is kept.
                try {
                    c = (Class<TelephonyManager>) tm.getClass();
                    // getDeviceId(int) is found by reflection and invoked with 1 for imei_2 and 2
                    // for meid, while imei_1 comes from the no-argument getDeviceId.
                    md = c.getMethod("getDeviceId", new Class[]{int.class});
                    imei = tm.getDeviceId();
                    imei2 = (String) md.invoke(tm, 1);
                    meid = (String) md.invoke(tm, 2);
                    // A null or empty value is sent as "-", so each identifier key is present
                    // whenever this branch completes.
                    putParams("imei_1", TextUtils.isEmpty(imei) ? "-" : imei);
                    putParams("imei_2", TextUtils.isEmpty(imei2) ? "-" : imei2);
                    putParams("meid", TextUtils.isEmpty(meid) ? "-" : meid);
                    iccid = tm.getSimSerialNumber();
                    putParams("iccid", TextUtils.isEmpty(iccid) ? "-" : iccid);
                } catch (Exception e) {
                    putParams("imei_1", "-");
                    putParams("imei_2", "-");
                    putParams("meid", "-");
                    putParams("iccid", "-");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns this so the filled track can be committed directly by the caller.
        return this;
    }
}
