package com.torsavex.awesome.utils.android;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU facts read from /proc and /sys.
 */
public final class CPUUtil {

    private CPUUtil() {
    }

    /**
     * The "Hardware" (or "model name"/"Processor") line of /proc/cpuinfo, falling back to
     * Build.HARDWARE when the file can't be read or has no such line.
     */
    public static String getCpuName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            String name = null;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if ("Hardware".equalsIgnoreCase(key)) {
                    return value;
                }
                if (name == null && ("model name".equalsIgnoreCase(key) || "Processor".equals(key))) {
                    name = value;
                }
            }
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Build.HARDWARE;
    }

    /**
     * Maximum frequency of cpu0 in kHz, or 0 when it can't be read.
     */
    public static long getCpuFrequency() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The ABIs the device supports, most preferred first.
     */
    public static String[] getAbiList() {
        return android.os.Build.SUPPORTED_ABIS;
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuAbi() {
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        return abis.length > 0 ? abis[0] : "";
    }
}
