/*
 * Collects device facts: build fields, display size, telephony identifiers, system features read
 * through reflection, and a device id. getDeviceID prefers the telephony device id. When that id
 * is missing or shorter than 10 characters, it uses a UUID persisted in a "device" file in the
 * app's files directory, which keeps the id stable across launches. Failures produce "N/A",
 * partial text or a fresh random UUID rather than an exception.
 */
package com.oblalor.gatsdk.collector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

@SuppressLint("NewApi")
public class DeviceCollector {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * need ApiLevel 5 or higher.
     */
    public static String getDeviceFeatures(Context context) {
        // Below API 5 it returns "N/A". Otherwise any Throwable stops the building and the text
        // appended so far is returned. For example, if a telephony call throws, only the build and
        // display lines remain.
        String features = "N/A";
        if (CommonUtil.getAPILevel() < 5) {
            return features;
        }
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("brand=" + Build.BRAND + "\n");
            sb.append("model=" + Build.MODEL + "\n");
            sb.append("osVC=" + Build.VERSION.SDK + "\n");
            sb.append("osVN=" + Build.VERSION.RELEASE + "\n");
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            sb.append("display=" + wm.getDefaultDisplay().getWidth() + "x" + wm.getDefaultDisplay().getHeight() + "\n");

            // Telephony API
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            sb.append("\nDeviceId(IMEI) = " + tm.getDeviceId());
            sb.append("\nDeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion());
            sb.append("\nLine1Number = " + tm.getLine1Number());
            sb.append("\nNetworkCountryIso = " + tm.getNetworkCountryIso());
            sb.append("\nNetworkOperator = " + tm.getNetworkOperator());
            sb.append("\nNetworkOperatorName = " + tm.getNetworkOperatorName());
            sb.append("\nNetworkType = " + tm.getNetworkType());
            sb.append("\nPhoneType = " + tm.getPhoneType());
            sb.append("\nSimCountryIso = " + tm.getSimCountryIso());
            sb.append("\nSimOperator = " + tm.getSimOperator());
            sb.append("\nSimOperatorName = " + tm.getSimOperatorName());
            sb.append("\nSimSerialNumber = " + tm.getSimSerialNumber());
            sb.append("\nSimState = " + tm.getSimState());
            sb.append("\nSubscriberId(IMSI) = " + tm.getSubscriberId());
            sb.append("\nVoiceMailNumber = " + tm.getVoiceMailNumber());

            PackageManager pm = context.getPackageManager();
            Method getSystemAvailableFeatures;
            // getSystemAvailableFeatures is called through reflection. A FeatureInfo with a null
            // name is the OpenGL ES entry, so its version is written instead of a name.
            getSystemAvailableFeatures = PackageManager.class.getMethod("getSystemAvailableFeatures");
            Object[] result = (Object[]) getSystemAvailableFeatures.invoke(pm);
            Field name;
            for (Object featureInfo : result) {
                name = featureInfo.getClass().getField("name");
                String name2 = (String) name.get(featureInfo);
                if (name2 != null) {
                    sb.append(name2 + "\n");
                } else {
                    Method getGlEsVersion = featureInfo.getClass().getMethod("getGlEsVersion");
                    String glEsVersion = (String) getGlEsVersion.invoke(featureInfo);
                    sb.append("glEsVersion = ");
                    sb.append(glEsVersion);
                }
                // Named features already end in "\n", so this extra newline leaves a blank line
                // after each of them.
                sb.append("\n");
            }
        } catch (Throwable t) {
        }
        return sb.toString();
    }

    /**
     * Returns the IMEI, or an ID generated and stored in the app's files when the IMEI
     * is missing or shorter than 10 characters. Falls back to a random UUID.
     * @param context
     * @return DeviceID String
     */
    public static String getDeviceID(Context context) {
        // A null, empty or short id such as "12345678" goes to the file-based id. If that path
        // fails it returns "N/A", which is non-empty and therefore returned as the id.
        String ret = null;
        try {
            if (CommonUtil.getAPILevel() < 5) {
                ret = UUID.randomUUID().toString();
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    ret = tm.getDeviceId();
                    if (TextUtils.isEmpty(ret) || ret.length() < 10) {
                        ret = myGeneratedID(context);
                        BLog.v("02 deviceid = " + ret);
                    }
                } catch (Throwable e) {
                    // Any Throwable from getDeviceId, such as a missing phone-state permission,
                    // yields a random UUID that differs on every call.
                    ret = UUID.randomUUID().toString();
                }
                if (TextUtils.isEmpty(ret)) {
                    ret = UUID.randomUUID().toString();
                }
            }
        } catch (Exception ecpt) {
            ret = UUID.randomUUID().toString();
        }

        return ret;
    }

    /**
     * Returns the whole content of the private "device" file, decoded with the platform charset.
     * When the file is missing it creates it in MODE_PRIVATE holding a new UUID and returns that
     * UUID. Any exception gives "N/A".
     */
    private static String myGeneratedID2(Context context) {
        String ret = null;
        try {
            String filename = context.getFilesDir() + "/device";
            File file = new File(filename);
            if (file.exists()) {
                FileInputStream in = context.openFileInput("device");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int count;
                while((count = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, count);
                }
                byte[] data = stream.toByteArray();
                stream.close();
                return new String(data);
            } else {
                ret = UUID.randomUUID().toString();
                FileOutputStream out = context.openFileOutput("device", Context.MODE_PRIVATE);
                out.write(ret.getBytes());
                out.close();
                BLog.v("file create success");
            }

        } catch (Exception ecpt) {
            ret = "N/A";
        }
        return ret;
    }
    
    
    /**
     * Reads at most 64 chars in a single read, which holds the 36-character UUID this method
     * writes.
     */
    private static String myGeneratedID(Context context) {
        String ret = "N/A";
        try {
            String filename = context.getFilesDir() + "/device";
            File file = new File(filename);
            if (file.exists()) {
                // 存在，读取数据
                char[] buffer = new char[64];
                FileReader fr = new FileReader(filename);
                int count = fr.read(buffer);
                ret = new String(buffer, 0 , count);
                fr.close();
                BLog.v("11 files save deviceID=" + ret);
            } else {
                // 判断 文件是否创建成功
                if (file.createNewFile()) {
                    ret = UUID.randomUUID().toString();
                    FileWriter out = new FileWriter(file);
                    out.write(ret);
                    out.close();
                    BLog.v("22 files save deviceID=" + ret);
                } else {
                    BLog.v("生成 deviceID 失败。。。");
                }
            }
        } catch (Exception ecpt) {
            ret = "N/A";
        }
        return ret;
    }

    /**
     * need ApiLevel 5 or higher.
     */
    public static String getDeviceScreenSize(Context context) {
        // Gives "widthxheight" in pixels, e.g. "1080x1920". It returns "N/A" below API 5 or when
        // any exception is thrown.
        String rs = "N/A";
        try {
            if (CommonUtil.getAPILevel() < 5) {
                rs = "N/A";
            } else {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                rs = new String();
                // 屏幕显示
                rs = wm.getDefaultDisplay().getWidth() + "x" + wm.getDefaultDisplay().getHeight();
            }
        } catch (Exception e) {
        }
        return rs;
    }
}
