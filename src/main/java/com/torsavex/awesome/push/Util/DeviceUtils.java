/*
 * Identifies which vendor system the device runs, so callers can choose vendor push behaviour.
 * Huawei detection reads a system property through reflection, and Xiaomi detection compares
 * Build.MANUFACTURER. OPPO and VIVO detection run the getprop command. Nothing is cached, so each
 * call reads the properties again, and supportsImportanceChannels can start several getprop
 * processes in one call.
 */
package com.torsavex.awesome.push.Util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.mcssdk.PushManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DeviceUtils {
    /**
     * 判断此设备是否是华为系统
     *
     * @return 是否是华为
     */
    public static boolean isEmui() {
        int apiLevel;
        try {
            // SystemProperties is not in the public SDK, so its static get is reached by
            // reflection. Passing the class as the receiver works because invoke ignores the
            // receiver for static methods.
            Class clz = Class.forName("android.os.SystemProperties");
            Method getMethod = clz.getDeclaredMethod("get", String.class);
            String hw_api_level = (String) getMethod.invoke(clz, "ro.build.hw_emui_api_level");
            try {
                // An empty or non-numeric property gives -1 here, and any reflection failure gives
                // 0 below. Both end as false, so only a parsed level above 0 counts as Huawei.
                apiLevel = Integer.parseInt(hw_api_level);
            } catch (Exception e) {
                apiLevel = -1;
            }
        } catch (Exception e) {
            apiLevel = 0;
            e.printStackTrace();
        }
        return apiLevel > 0;
    }

    /**
     * 判断此设备是否是小米系统
     *
     * @return 是否是小米
     */
    public static boolean isXiaomi() {
        // equalsIgnoreCase matches any casing such as "Xiaomi", and a null manufacturer simply
        // yields false.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断此设备是否是VIVO系统
     *
     * @return 是否是VIVO
     */
    public static boolean isVivo() {
        return isRomMatch("VIVO");
    }

    /**
     * Asks the heytap mcssdk PushManager, not the app's own PushManager of the same simple name.
     */
    public static boolean isPushSupported(Context context) {
        boolean pushSupported = PushManager.isSupportPush(context);
        return pushSupported;
    }


    /**
     * Whether the vendor push of this device (Huawei, Xiaomi, OPPO or VIVO) posts into the app's
     * own high and default importance channels; other devices use the single "push" channel.
     */
    public static boolean supportsImportanceChannels(Context context) {
        return isEmui() || isXiaomi() || isRomMatch("OPPO") || isVivo();
    }

    private static boolean isRomMatch(String targetRom) {
        String rom = "";
        // OPPO is checked first, so a device reporting both properties counts as OPPO and
        // isRomMatch("VIVO") returns false there. A null result from getSystemProperty counts as
        // empty.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            rom = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            rom = "VIVO";
        }
        return rom.equals(targetRom);
    }


    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the first output line is returned. readLine gives null when getprop prints
            // nothing, and an IOException is logged and also yields null.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("GZPUSH_DeviceUtils", "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
