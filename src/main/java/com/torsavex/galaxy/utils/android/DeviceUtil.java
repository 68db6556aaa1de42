/*
 * Reads device identity, hardware, memory, network and build details from Android system services,
 * Build fields, /proc/meminfo and shell commands. getDeviceUniqueId concatenates five identifier
 * getters and hashes the result with MD5Util. getIMEI and getIMEIAndMEID pick one of getIMEIFromL,
 * getIMEIFromM or getIMEIFromO by SDK level, and getIMEI folds the resulting map into one string
 * through getTransform. The class keeps no state and cannot be instantiated; several getters catch
 * failures and return "" or null instead of throwing.
 */
package com.torsavex.galaxy.utils.android;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torsavex.crm.tech.utils.encrypt.MD5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 关于设备的辅助工具类
 */
public final class DeviceUtil {

    private static final String TAG = DeviceUtil.class.getSimpleName();
    /**
     * Substrings matched by isEmulator against Build.MODEL, PRODUCT, TAGS and FINGERPRINT.
     */
    private static final String MATCHER_RELEASE_KEY = "release-keys";
    private static final String MATCHER_TEST_KEY = "test-keys";
    private static final String MATCHER_SDK = "sdk";
    /**
     * Map keys written by the getIMEIFrom helpers and read by getTransform.
     */
    private static final String IMEI_1 = "imei1";
    private static final String IMEI_2 = "imei2";
    private static final String MEID = "imei1";

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private DeviceUtil() {
        throw new AssertionError();
    }

    /**
     * 得到一个设备唯一标识。值为MD5(IMEI + 伪ID + ANDROID ID + 蓝牙地址 + WIFI MAC地址)
     * @param context 上下文
     * @return MD5 String
     */
    public static String getDeviceUniqueId(Context context) {
        // The order of appends fixes the hashed input, so reordering or changing any getter
        // changes the id for every device; a null IMEI is appended as the text "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getDeviceIMEI(context));
        stringBuffer.append(getPseudoUniqueID(context));
        stringBuffer.append(getDeviceAndroidId(context));
        stringBuffer.append(getDeviceBlueToothAddress(context));
        stringBuffer.append(getDeviceMACAddress(context));
        return MD5Util.toMD5(stringBuffer.toString());
    }

    /**
     * 得到设备唯一标识串中的伪ID字段(长度取了几个重复可能性小的字段)
     * @param context 上下文
     * @return pseudoUniqueID 字符串
     */
    public static String getPseudoUniqueID(Context context) {
        //we make this look like a valid IMEI
        StringBuffer sbPseudoUniqueID = new StringBuffer();
        // Fixed two-character prefix, followed by one digit per Build field below, giving a
        // 15-character string.
        sbPseudoUniqueID.append("35");
        sbPseudoUniqueID.append(Build.BOARD.length() % 10);
        // Each field contributes its length modulo 10 as one digit, e.g. a BRAND of "google"
        // (length 6) adds 6 and a 12-character field adds 2.
        sbPseudoUniqueID.append(Build.BRAND.length() % 10);
        sbPseudoUniqueID.append(Build.CPU_ABI.length() % 10);
        sbPseudoUniqueID.append(Build.DEVICE.length() % 10);
        sbPseudoUniqueID.append(Build.DISPLAY.length() % 10);
        sbPseudoUniqueID.append(Build.HOST.length() % 10);
        sbPseudoUniqueID.append(Build.ID.length() % 10);
        sbPseudoUniqueID.append(Build.MANUFACTURER.length() % 10);
        sbPseudoUniqueID.append(Build.MODEL.length() % 10);
        sbPseudoUniqueID.append(Build.PRODUCT.length() % 10);
        sbPseudoUniqueID.append(Build.TAGS.length() % 10);
        sbPseudoUniqueID.append(Build.TYPE.length() % 10);
        sbPseudoUniqueID.append(Build.USER.length() % 10);
        return sbPseudoUniqueID.toString();
    }

    /**
     * 得到设备唯一标识串中的AndroidId
     * @param context 上下文
     * @return ANDROID ID . 如: 474616c119d6566c
     */
    public static String getDeviceAndroidId(Context context){
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            logError(e);
        }
        // Normalizing null or empty to "" keeps "null" out of the concatenation in
        // getDeviceUniqueId.
        if (TextUtils.isEmpty(androidId))
            androidId = "";
        return androidId;
    }

    /**
     *得到设备唯一标识串中的imei
     * @param context 上下文
     * @return String imei 如: "3523340540455545"
     *          获取不到时可能为 null
     */
    public static String getDeviceIMEI(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null when the telephony service is absent.
        if(tm != null) return tm.getDeviceId();
        return null;
    }

    /**
     * 获取蓝牙地址
     * @param context 上下文
     * @return 蓝牙地址，获取不到时返回 ""
     */
    public static String getDeviceBlueToothAddress(Context context) {
        String address = null;
        try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
            // is caught, logged, and the address becomes "".
            address = BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception e) {
            logError(e);
        }
        if (TextUtils.isEmpty(address))
            address = "";
        return address;
    }

    /**
     * 获取 WIFI MAC 地址
     * @param context 上下文
     * @return MAC 地址，出错时返回 ""
     */
    public static String getDeviceMACAddress(Context context) {
        String macAddress;
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Any exception, including a missing Wi-Fi service, yields "", but a null returned by
            // getMacAddress itself is passed through unchanged.
            macAddress = wifiMgr.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            logError(e);
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * 获取可用内存大小
     * @param context 上下文
     * @return 可用内存，单位KB
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes; dividing by 1024 gives KB, e.g. 3221225472 bytes becomes 3145728
        // KB.
        return mi.availMem / 1024;
    }

    /**
     * 获取总内存大小
     * @param context 上下文
     * @return 格式化后的总内存大小
     */
    public static String getTotalMemory(Context context) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        long totalMemory;
        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            // 第一行为 MemTotal，单位 kB
            String firstLine = bufferedReader.readLine();
            // Splits on whitespace, e.g. "MemTotal:  3801580 kB" gives ["MemTotal:", "3801580",
            // "kB"], so parts[1] is the value in kB.
            String[] parts = firstLine.split("\\s+");
            for (String part : parts) {
                // Logs each token, using the first line itself as the log tag.
                Log.i(firstLine, part + "\t");
            }
            // Multiplying by 1024L makes the product a long, converting kB to bytes without int
            // overflow: 3801580 kB becomes 3892817920 bytes.
            totalMemory = Integer.valueOf(parts[1]).intValue() * 1024L;
        } catch (IOException e) {
            logError(e);
            // Only an IOException falls back to 0, which Formatter shows as a zero size.
            totalMemory = 0L;
        } finally {
            try {
                if (fileReader != null) fileReader.close();
                if (bufferedReader != null) bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Formatter.formatFileSize(context, totalMemory);
    }

    /**
     * 获取可用内存大小
     * @param context 上下文
     * @return 格式化后的可用内存大小
     */
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Same reading as getAvailableMemory, but the raw byte count is passed to Formatter for a
        // human-readable size string.
        return Formatter.formatFileSize(context, mi.availMem);
    }

    /**
     * 获取 MAC 地址
     * @param context 上下文
     * @return 参考值 02:00:00:00:00:00
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Null-safe chain: returns null when the Wi-Fi service or its connection info is missing,
        // unlike getDeviceMACAddress, which returns "" on errors.
        WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        return (null == wifiInfo ? null : wifiInfo.getMacAddress());
    }

    /**
     * 获取 基站信息
     * @return int[] ret = new int[2]; ret[0]=cellId; ret[1]=locationCode;
     */
    public static int[] getBaseStationInfo(Context context) {
        // Stays null when there is no cell location or any exception is thrown.
        int[] result = null;
        try{
            TelephonyManager mTelNet = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation cellLocation = mTelNet.getCellLocation();
            if(null != cellLocation) {
                // The array is allocated before the type check, so a location that is neither GSM
                // nor CDMA yields {0, 0}.
                result = new int[2];
                if(cellLocation instanceof GsmCellLocation){
                    GsmCellLocation loc = (GsmCellLocation)cellLocation;
                    // GSM gives cell id and location area code; the CDMA branch fills the same
                    // slots with base station id and network id.
                    result[0] = loc.getCid();
                    result[1] = loc.getLac();
                } else if(cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation loc = (CdmaCellLocation)cellLocation;
                    result[0] = loc.getBaseStationId();
                    result[1] = loc.getNetworkId();
                }
            }
        }catch(Exception e){
            logError(e);
        }
        return result;
    }

    /**
     * 获取IMEI
     * @param context 上下文
     * @return
     */
    public static String getIMEI(Context context) {
        // Below API 23 a single device id is returned directly; from 23 to 25 the reflection-based
        // map is used, and from 26 the getImei API, both folded by getTransform.
        if(Build.VERSION.SDK_INT < 23) {//6.0 ＞ Android version
            return getIMEIFromL(context);
        } else if(Build.VERSION.SDK_INT < 26) {
            //6.0 <= Android version, < AndroidO
            Map<String, String> infos = getIMEIFromM(context);
            return getTransform(infos);
        } else {
            //AndroidO <= Android version
            Map<String, String> infos = getIMEIFromO(context);
            return getTransform(infos);
        }
    }

    public static Map<String, String> getIMEIAndMEID(Context context) {
        // The TreeMap is kept only on the pre-23 path; the other branches replace it with the
        // HashMap built by the helper.
        Map<String, String> infos = new TreeMap<>();
        if(Build.VERSION.SDK_INT < 23) {//6.0 ＞ Android version
            // The pre-23 map holds only IMEI_1, whose value may be null.
            infos.put(IMEI_1, getIMEIFromL(context));
        } else if(Build.VERSION.SDK_INT < 26) {
            //6.0 <= Android version, < AndroidO
            infos = getIMEIFromM(context);
        } else {
            //AndroidO <= Android version
            infos = getIMEIFromO(context);
        }
        return infos;
    }

    //6.0 ＞ Android version
    public static String getIMEIFromL(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(null != tm) {
            return tm.getDeviceId();
        }
        return null;
    }

    //6.0 <= Android version
    public static Map getIMEIFromM(Context context) {
        Map<String, String> infos = new HashMap<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Reads system properties through reflection on android.os.SystemProperties; get(key,
            // "") returns "" when the property is unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            String imeistr = (String) get.invoke(null, "ril.gsm.imei", "");
            infos.put(IMEI_1, (String) get.invoke(null, "ril.cdma.meid", ""));
            if(!TextUtils.isEmpty(imeistr)) {
                // A comma-separated value such as "860000000000001,860000000000002" fills both
                // keys; with a single entry, the second key is read from TelephonyManager slot 1.
                String[] imeiArray = imeistr.split(",");
                if(imeiArray != null && imeiArray.length > 0) {
                    infos.put(IMEI_1, imeiArray[0]);
                    if(imeiArray.length > 1) {
                        infos.put(IMEI_2, imeiArray[1]);
                    } else {
                        infos.put(IMEI_2, tm.getDeviceId(1));
                    }
                    return infos;
                }
            }
            // When the property is empty, both keys come from TelephonyManager by slot index 0 and
            // 1.
            infos.put(IMEI_1, tm.getDeviceId(0));
            infos.put(IMEI_2, tm.getDeviceId(1));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return infos;
    }

    //android Version api 26
    public static Map getIMEIFromO(Context context) {
        Map<String, String> infos = new HashMap<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei1 = tm.getImei(0);
        String imei2 = tm.getImei(1);
        // When neither slot has an IMEI, the MEID is stored under IMEI_1 and IMEI_2 is left
        // absent.
        if(TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
            infos.put(IMEI_1, tm.getMeid());
        } else {
            infos.put(IMEI_1, imei1);
            infos.put(IMEI_2, imei2);
        }
        return infos;
    }

    /**
     * 将IMEI信息转换为字符串：
     * 两个IMEI都是15位时，按数值从小到大用";"连接返回；
     * 仅第二个是15位时返回第二个；否则返回第一个。
     * @param infos IMEI信息
     * @return IMEI字符串，没有时返回 ""
     */
    private static String getTransform(Map<String, String> infos) {
        if(null != infos) {
            String imei1 = infos.get(IMEI_1);
            // An empty first IMEI returns "" even if a second one exists.
            if(TextUtils.isEmpty(imei1)) {
                return "";
            }
            String imei2 = infos.get(IMEI_2);
            // Without a second IMEI the first is returned unchanged.
            if(null != imei2) {
                //两个imei都是标准15位数字
                if(imei1.trim().length() == 15 && imei2.trim().length() == 15) {
                    // Orders the two numerically, e.g. imei1 "860000000000002" and imei2
                    // "860000000000001" give "860000000000001;860000000000002".
                    if(Long.parseLong(imei1.trim()) > Long.parseLong(imei2.trim())){
                        return imei2 + ";" + imei1;
                    } else {
                        return imei1 + ";" + imei2;
                    }
                } else if(imei1.trim().length() != 15 && imei2.trim().length() == 15) {
                    return imei2;
                }
            }
            // Every remaining case, such as both not 15 characters or only the first 15, falls
            // back to imei1.
            return imei1;
        } else {
            return "";
        }
    }

    /**
     *
     * @param context 上下文
     * @return String 手机号码
     */
    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }

    private static void logError(Throwable throwable) {
        // Logs under TAG with the exception message as text and the full stack trace.
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    /**
     * 判断是否是模拟器
     * @return
     */
    public static boolean isEmulator() {
        String model = android.os.Build.MODEL;
        String product = android.os.Build.PRODUCT;
        String tags = android.os.Build.TAGS;
        String fingerprint = android.os.Build.FINGERPRINT;

        // Any single condition marks an emulator, so a device whose TAGS lack "release-keys", e.g.
        // "dev-keys", also returns true.
        if (model.contains(MATCHER_SDK) || product.contains(MATCHER_SDK)
                || tags.contains(MATCHER_TEST_KEY)|| !tags.contains(MATCHER_RELEASE_KEY)
                || fingerprint.contains(MATCHER_TEST_KEY)|| !fingerprint.contains(MATCHER_RELEASE_KEY)) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否已root
     * @return 存在可执行的su文件时返回true
     */
    public static boolean isRoot() {
        // /system/xbin/su is checked only when /system/bin/su is missing or not executable.
        if (new File("/system/bin/su").exists() && isCanExecute("/system/bin/su")) {
            return true;
        }
        return new File("/system/xbin/su").exists() && isCanExecute("/system/xbin/su");
    }

    /**
     * 通过 ls -l 的权限位判断文件是否可执行
     */
    private static boolean isCanExecute(String filePath) {
        Process process = null;
        try {
            // The first line of ls -l output starts with the permission string, e.g. "-rwsr-xr-x";
            // index 3 is the owner execute column, where 's' means setuid plus execute and 'x'
            // plain execute.
            process = Runtime.getRuntime().exec("ls -l " + filePath);
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            if (line != null && line.length() >= 4) {
                char flag = line.charAt(3);
                if (flag == 's' || flag == 'x') {
                    Runtime.getRuntime().exec("su ");
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as the command being unavailable, counts as not executable; the
            // finally block destroys the ls process on every path.
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     *
     * @return 参考字段：
     * ro.product.manufacturer=oppo
     * ro.product.brand=OPPO
     * ro.product.model=R7Plusm
     * ro.build.version.release=4.4.4
     * ro.build.version.incremental=ROME.110721.1119
     */
    public static String getManufacturerInfo() {
        return Build.MANUFACTURER;
    }

    /**
     *
     * @return OPPO
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     *
     * @return R7Plusm
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     *
     * @return ROME.110721.1119
     */
    public static String getDeviceIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    /**
     * Icecream sandwich: 4.0， api level：15
     * Jelly bean: 4.1， api level：16
     * Jelly bean: 4.2， api level：17
     * Jelly bean: 4.3， api level：18
     * KitKat: 4.4， api level：19
     * Lollipop: 5.0，api level：21
     * Lollipop: 5.1，api level：22
     * Marshmallow: 6.0，api level：23
     * Nougat: 7.0，api level：24
     * Nougat: 7.1，api level：25
     * Oreo: 8.0，api level：26
     * Oreo: 8.1，api level：27
     * Pie: 9，api level：28
     * Q: 10,api level：29
     * @return
     */
    public static String getAndroidVersion() {
        String version;
        // Maps SDK_INT to a codename; level 20, anything below 15 and anything above 29 give
        // "unknown".
        switch (Build.VERSION.SDK_INT) {
            case 15:
                version = "Ice Cream Sandwich";
                break;
            case 16:
            case 17:
            case 18:
                version = "Jelly Bean";
                break;
            case 19:
                version = "KitKat";
                break;
            case 21:
            case 22:
                version = "Lollipop";
                break;
            case 23:
                version = "Marshmallow";
                break;
            case 24:
            case 25:
                version = "Nougat";
                break;
            case 26:
            case 27:
                version = "Oreo";
                break;
            case 28:
                version = "Pie";
                break;
            case 29:
                version = "Q";
                break;
            default :
                version = "unknown";
        }
        return version;
    }

    /**
     *
     * @return arm64
     */
    public static String getArch() {
        // Exact 64-bit matches come first because the later startsWith("x86") check would also
        // match "x86_64"; any unmatched ABI, e.g. "armeabi-v7a", ends as "arm".
        if(Build.CPU_ABI.equals("arm64-v8a")) {
            return "arm64";
        } else if(Build.CPU_ABI.equals("x86_64")) {
            return "x86_64";
        } else if(Build.CPU_ABI.equals("mips64")) {
            return "mips64";
        } else if(Build.CPU_ABI.startsWith("x86") || Build.CPU_ABI2.startsWith("x86")) {
            return "x86";
        } else if(Build.CPU_ABI.startsWith("mips")) {
            return "mips";
        } else if(Build.CPU_ABI.startsWith("armeabi-v5") || Build.CPU_ABI.startsWith("armeabi-v6")) {
            return "armv5";
        } else {
            return "arm";
        }
    }

    /**
     * 生成随机UUID
     */
    public static String getUUID() {
        // A new random value on every call, so unlike getDeviceUniqueId it is not stable for a
        // device.
        return UUID.randomUUID().toString();
    }

    /**
     * 获取UA，比如Dalvik/2.1.0 (Linux; U; Android 4.4.2; Nexus 4 Build/KOT49H)
     * @return
     */
    public static String getUserAgent() {
        // Returns null if the http.agent system property is not set.
        return System.getProperty("http.agent");
    }

    /**
     * 获取WebView的UA
     */
    public static String getUA(Context context) {
        // A new WebView is created on each call just to read its default user agent string;
        // creating a WebView requires the main thread.
        WebView webView = new WebView(context);
        webView.layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings();
        return webSettings.getUserAgentString();
    }

    /**
     * 获取WIFI 名称，SSID
     * @param context
     * @return
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null == wifiManager ? null: wifiManager.getConnectionInfo();
        // Returns the SSID as WifiInfo reports it, which may be wrapped in double quotes, or null
        // when the service or connection info is missing.
        return null == wifiInfo ? null: wifiInfo.getSSID();
    }

}
