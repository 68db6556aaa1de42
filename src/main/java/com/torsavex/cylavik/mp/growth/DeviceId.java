/*
 * Resolves a persistent device identifier by trying sources in a fixed order and caches the result
 * in static volatile fields. getDeviceId reads the cache, then the internal new_deviceid file,
 * then the legacy chain, then GrowthServiceImpl, and finally generates and saves a new id. The
 * legacy chain tries an IMEI file in internal then external storage, else a deviceid file in the
 * same two places. Whichever source supplies the value stores a two-character code in idSource,
 * which reads 00 until one does.
 */
package com.torsavex.cylavik.mp.growth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.UUID;

public final class DeviceId {

    /**
     * Values that isUsable rejects, ignoring case.
     */
    private static final String[] invalidValues = { "null", "unknown" };

    private static volatile String imeiCache;
    private static volatile String deviceIdCache;
    /**
     * Set after the first getImei pass so later legacy lookups reuse imeiCache instead of reading
     * the files again.
     */
    private static volatile boolean legacyChecked = false;
    private static volatile String idSource = "00";

    /**
     * Builds a 32-character hex id from the Android id plus "_" (dropped when empty or equal to
     * the constant compared here), the Build fields, "_" and 8 secure random bytes decoded as a
     * string. The result is hashed with UUID.nameUUIDFromBytes and stripped of hyphens. Because of
     * the random bytes, repeated calls on one device give different ids, so the id stays stable
     * only through saveDeviceId.
     */
    public static String generateId(Context context) {
        String androidId = getAndroidId(context);
        String deviceInfo = buildDeviceInfo();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(androidId) && !TextUtils.equals(androidId, "9774d56d682e549c")) {
            stringBuilder.append(androidId).append("_");
        }
        String builder = stringBuilder.append(deviceInfo).toString();

        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        builder = builder + "_" + new String(bytes);

        return UUID.nameUUIDFromBytes(builder.getBytes()).toString().replaceAll("\\-", "");
    }

    public static String getAndroidId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Without a content resolver it returns the same constant that generateId and
        // isValidAndroidId exclude.
        return resolver == null ? "9774d56d682e549c" :
                FakeManager.getAndroidId(resolver, "unknown");
    }

    private static String buildDeviceInfo() {
        String m_szBrand = Build.BRAND;
        String m_szDevice = Build.PRODUCT;
        String m_szBoard = Build.BOARD;
        String m_szCpuAbi = Build.CPU_ABI;
        String m_szDev = Build.DEVICE;
        String m_szSystemSerialNumber = Build.SERIAL;
        String m_szHardware = Build.HARDWARE;
        String m_szHost = Build.HOST;
        String m_szDisplay = Build.ID;
        String m_szModel = Build.MODEL;
        // Ten fields joined by "_" with a trailing "_"; a null field appears as the text "null".
        return m_szBrand + "_" + m_szDevice + "_" + m_szBoard + "_" + m_szCpuAbi + "_" + m_szDev + "_" + m_szSystemSerialNumber + "_" + m_szHardware + "_" + m_szHost + "_" + m_szDisplay + "_" + m_szModel + "_";
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceIdCache)) {
            return deviceIdCache;
        }
        // 先从新的内部存储文件读取
        File deviceFile = new File(Common.getInstance().getContext().getFilesDir(), "new_deviceid");
        try {
            if (deviceFile.exists() && deviceFile.isFile()) {
                deviceIdCache = readFile(deviceFile);
                // Unusable content deletes the file so this and later calls move on to the other
                // sources.
                if (!isUsable(deviceIdCache)) {
                    deviceFile.delete();
                    deviceIdCache = "";
                }
                if (!TextUtils.isEmpty(deviceIdCache)) {
                    idSource = "10";
                    return deviceIdCache;
                }
            }
        } catch (Exception e) {
           LogHelper.log(e.getMessage());
        }
        // 尝试从旧文件中获取设备ID
        deviceIdCache = getLegacyDeviceId(Common.getInstance().getContext());
        if (!TextUtils.isEmpty(deviceIdCache)) {
            return deviceIdCache;
        }
        // 尝试从 GrowthServiceImpl 获取设备ID
        deviceIdCache = GrowthServiceImpl.getInstance().buildDeviceId();
        if (!TextUtils.isEmpty(deviceIdCache)) {
            idSource = "13";
            return deviceIdCache;
        }
        // 尝试通过算法自己生成ID
        deviceIdCache = generateId(Common.getInstance().getContext());
        saveDeviceId(deviceIdCache);
        idSource = "12";
        return deviceIdCache;
    }

    public static String getIdSource() {
        return idSource;
    }

    /**
     * 读取imei：先读内部存储，再读外部存储
     *
     * @param context 上下文
     */
    @SuppressLint("MissingPermission")
    static synchronized String getImei(Context context) {
        // Once a usable IMEI has been found, it is returned without disk access.
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }

        // 1. imei存储在内部存储路径
        File imeiFile = new File(context.getFilesDir(), "imei");

        // 读取imei文件
        try {
            if (imeiFile.exists() && imeiFile.isFile()) {
                imeiCache = readFile(imeiFile);
                // Unusable content deletes the internal file and clears the cache so the external
                // copy is tried.
                if (isUsable(imeiCache)) {
                    // 用imei作为设备id
                    if (!TextUtils.isEmpty(imeiCache)) {
                        idSource = "01";
                        return imeiCache;
                    }
                } else {
                    imeiFile.delete();
                    imeiCache = "";
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        // 2. imei存储的外部存储路径
        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        File externalDir = FakeManager.getExternalStorageDirectory();
        File imeiPersistentDir = new File(externalDir, "/cylavik/data/.a0f89");
        File imeiPersistentFile = new File(imeiPersistentDir, "a3a2fc2bf8f33");
        // The external copy is read only with write-external-storage permission granted and
        // storage mounted. A usable value is copied into the internal file, which writeFile fills
        // only if that file does not exist yet.
        try {
            // 内部存储读取失败，从外部存储获取imei数据
            if (isGranted && imeiPersistentFile.exists() && imeiPersistentFile.isFile()) {
                // 读文件
                imeiCache = readFile(imeiPersistentFile);
                if (isUsable(imeiCache)) {
                    // 用imei作为设备id
                    if (!TextUtils.isEmpty(imeiCache)) {
                        // 把读出来的数据存入内部存储
                        writeFile(imeiFile, imeiCache);
                        idSource = "02";
                        return imeiCache;
                    }
                } else {
                    imeiPersistentFile.delete();
                    imeiCache = "";
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        // Null or empty when no file yielded a usable IMEI.
        return imeiCache;
    }

    /**
     * 获取旧版本的设备id：优先imei，否则读取deviceid文件
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    public static String getLegacyDeviceId(Context context) {
        // getImei runs only on the first call; afterwards the cached IMEI, possibly empty, decides
        // between itself and the deviceid files.
        if (!legacyChecked) {
            getImei(context);
            legacyChecked = true;
        }
        return TextUtils.isEmpty(imeiCache) ? loadDeviceIdFile(context) : imeiCache;
    }

    synchronized static String loadDeviceIdFile(Context context) {
        // Through getDeviceId the cache is empty at this point, so the files are read.
        if (!TextUtils.isEmpty(deviceIdCache) && !TextUtils.equals(deviceIdCache, "unknown")) {
            return deviceIdCache;
        }

        // 1. 文件存储在内部存储路径
        File deviceFile = new File(context.getFilesDir(), "deviceid");

        // 读取设备id文件
        try {
            if (deviceFile.exists() && deviceFile.isFile()) {
                deviceIdCache = readFile(deviceFile);
                // Unlike the IMEI and new_deviceid files, only emptiness is checked here; an empty
                // internal file is deleted.
                if (!TextUtils.isEmpty(deviceIdCache)) {
                    idSource = "03";
                    return deviceIdCache;
                }
                deviceFile.delete();
            }
        } catch (Exception e) {
            LogHelper.log(e.getMessage());
        }

        // 2. 设备id存储的外部存储路径
        boolean isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        File externalDir = FakeManager.getExternalStorageDirectory();
        File deviceIdPersistentDir = new File(externalDir, "/cylavik/data/.a0f89");
        File deviceIdPersistentFile = new File(deviceIdPersistentDir, "a16429c1e2");
        // The external deviceid file needs the same permission and mount state, and a value found
        // there is not copied back to internal storage.
        try {
            // 内部存储读取失败，从外部存储获取设备id
            if (isGranted && deviceIdPersistentFile.exists() && deviceIdPersistentFile.isFile()) {
                // 读文件
                deviceIdCache = readFile(deviceIdPersistentFile);
                if (!TextUtils.isEmpty(deviceIdCache)) {
                    idSource = "04";
                    return deviceIdCache;
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        // May be null or empty when neither file supplied an id.
        return deviceIdCache;
    }

    /**
     * False for empty input and for the fixed constant in any letter case.
     */
    public static boolean isValidAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }
        return !"9774d56d682e549c".equalsIgnoreCase(androidId);
    }

    /**
     * Rejects empty strings, strings of one repeated character and the invalid values, ignoring
     * case. Example: "0000", "a" and "NULL" fail, while "35ab" passes.
     */
    private static boolean isUsable(String count) {
        if (TextUtils.isEmpty(count)) {
            return false;
        }

        boolean sameAll = true;
        char first = count.charAt(0);
        for (int i = 0; i < count.length(); i++) {
            char cur = count.charAt(i);
            if (first != cur) {
                sameAll = false;
                break;
            }
        }
        if (sameAll) {
            return false;
        }

        for (int i = 0, arrayLen = invalidValues.length; i < arrayLen; i++) {
            if (invalidValues[i].equalsIgnoreCase(count)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the whole file as bytes decoded with the platform charset. It returns null when
     * opening or sizing fails, because the buffer is then never allocated.
     */
    private static String readFile(File file) {
        RandomAccessFile accessFile = null;
        byte[] content = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            content = new byte[(int) accessFile.length()];
            accessFile.readFully(content);
        } catch (Exception e) {
            LogHelper.log(e.getMessage());
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        if (content != null) {
            return new String(content);
        }
        return null;
    }

    /**
     * Writes only when createNewFile creates the file, so an existing file keeps its old content.
     */
    private static void writeFile(File file, String content) {
        FileOutputStream outputStream = null;
        try {
            if (file.createNewFile()) {
                outputStream = new FileOutputStream(file);
                outputStream.write(content.getBytes());
            }
        } catch (Exception e) {
            LogHelper.log(e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    public static void saveDeviceId(String deviceId) {
        // The cache is updated first, so this process returns the new id even when writeFile skips
        // an existing file; the id also goes to shared preferences under sp_key_guid.
        deviceIdCache = deviceId;

        // 保存新设备id
        File deviceIdFile = new File(Common.getInstance().getContext().getFilesDir(), "new_deviceid");
        writeFile(deviceIdFile, deviceIdCache);

        // 保存设备id至sharePreference
        Context context = Common.getInstance().getContext();
        SharePreferenceManager instance = SharePreferenceManager.getInstance(context);
        instance.putString2("sp_key_guid", deviceId);
    }

    /**
     * Lets other code record the source code that getIdSource reports.
     */
    public static void setIdSource(String idSource) {
        DeviceId.idSource = idSource;
    }

}
