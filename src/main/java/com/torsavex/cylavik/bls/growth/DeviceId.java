package com.torsavex.cylavik.bls.growth;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Holds the device id GrowthServiceImpl resolves, and the code of the source it came from. The id
 * is kept in memory, in the internal file "new_deviceid" and in the "sp_key_guid" preference.
 */
public final class DeviceId {

    private static final String FILE_NAME = "new_deviceid";
    private static final String INVALID_ANDROID_ID = "9774d56d682e549c";
    private static final String[] invalidValues = { "null", "unknown" };

    private static volatile String deviceIdCache;
    private static volatile String idSource = "00";

    private DeviceId() {
    }

    public static void setIdSource(String source) {
        idSource = source;
    }

    public static String getIdSource() {
        return idSource;
    }

    /**
     * The emulator constant 9774d56d682e549c counts as invalid.
     */
    public static boolean isValidAndroidId(String androidId) {
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }
        return !INVALID_ANDROID_ID.equalsIgnoreCase(androidId);
    }

    /**
     * A locally made id: the android id (when valid), the build info and 8 random bytes hashed to a
     * name-based UUID without hyphens. Every call gives a new value, so the result must be kept.
     */
    public static String createFallbackId(Context context) {
        StringBuilder seed = new StringBuilder();
        ContentResolver resolver = context == null ? null : context.getContentResolver();
        String androidId = resolver == null ? null : FakeManager.getAndroidId(resolver, "unknown");
        if (isValidAndroidId(androidId)) {
            seed.append(androidId).append("_");
        }
        seed.append(Build.BRAND).append("_").append(Build.PRODUCT).append("_").append(Build.BOARD).append("_")
                .append(Build.DEVICE).append("_").append(Build.HARDWARE).append("_").append(Build.ID).append("_")
                .append(Build.MODEL).append("_");
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        seed.append(new String(bytes));
        return UUID.nameUUIDFromBytes(seed.toString().getBytes()).toString().replaceAll("\\-", "");
    }

    /**
     * The id saved by an earlier run, or "" when there is none or it is unusable.
     */
    public static String getStoredDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        File deviceFile = new File(context.getFilesDir(), FILE_NAME);
        if (deviceFile.exists() && deviceFile.isFile()) {
            String stored = readFile(deviceFile);
            if (isUsable(stored)) {
                return stored;
            }
            // Unusable content is removed so it is not read again.
            deviceFile.delete();
        }
        return "";
    }

    /**
     * Keeps the id in memory and saves it to the file and the preference.
     */
    public static void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        deviceIdCache = deviceId;
        Context context = Common.getInstance().getContext();
        if (context == null) {
            return;
        }
        File deviceFile = new File(context.getFilesDir(), FILE_NAME);
        if (!deviceId.equals(readFile(deviceFile))) {
            writeFile(deviceFile, deviceId);
        }
        SharePreferenceManager.getInstance(context).putString("sp_key_guid", deviceId);
    }

    /**
     * The id in memory, else the stored one; "" before any id is known.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceIdCache)) {
            String stored = getStoredDeviceId(Common.getInstance().getContext());
            if (!TextUtils.isEmpty(stored)) {
                deviceIdCache = stored;
            }
        }
        return deviceIdCache == null ? "" : deviceIdCache;
    }

    /**
     * The id in memory only, without looking at storage; may be null.
     */
    public static String getRawDeviceId() {
        return deviceIdCache;
    }

    private static boolean isUsable(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        boolean sameAll = true;
        for (int i = 1; i < value.length(); i++) {
            if (value.charAt(i) != value.charAt(0)) {
                sameAll = false;
                break;
            }
        }
        if (sameAll) {
            return false;
        }
        for (String invalid : invalidValues) {
            if (invalid.equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    private static String readFile(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            byte[] content = new byte[(int) accessFile.length()];
            accessFile.readFully(content);
            return new String(content);
        } catch (Exception e) {
            LogHelper.log(e.getMessage());
            return null;
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    private static void writeFile(File file, String content) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, false);
            outputStream.write(content.getBytes());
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
}
