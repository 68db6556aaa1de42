/*
 * Reads device facts: whether the screen is large, the highest CPU frequency, the CPU name,
 * external storage size and total RAM. getMaxCpuFreq reads each core's cpuinfo_max_freq first and
 * only falls back to /proc/cpuinfo, via parseCpuInfoField and parseNumberAt, when no core yields a
 * number. The file readers catch IO errors and return -1, null or a zero size instead of throwing.
 */
package com.cylavik.framework.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * Masks screenLayout to its size bits and compares them with LARGE; the size constants rise
     * from small through xlarge, so large and xlarge both give true and an undefined size gives
     * false.
     */
    public static boolean isLargeScreen(final Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 取得最大频率
     */
    public static int getMaxCpuFreq() {
        // Assigned only after both stages finish, so an IOException at any point returns -1 even
        // if some core was already read.
        int result = -1;
        try {
            int maxFreq = -1;
            for (int cpu = 0; cpu < Runtime.getRuntime().availableProcessors(); cpu++) {
                String filename =
                        "/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);

                        // Example: a buffer beginning "1800000\n" stops endIndex at 7, giving
                        // digits "1800000".
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9'
                                && endIndex < buffer.length) {
                            endIndex++;
                        }
                        // If the first byte is not a digit, digits is empty and parseInt throws
                        // NumberFormatException, which skips only this core.
                        String digits = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(digits);
                        if (freqBound > maxFreq) {
                            maxFreq = freqBound;
                        }
                    } catch (NumberFormatException e1) {
                        //Nothing in this particular file
                    } finally {
                        stream.close();
                    }
                }
            }
            // Fallback only when no core file gave a number: "cpu MHz" is multiplied by 1000 to
            // match the per-core values, so 2400 becomes 2400000. A missing field gives -1, scaled
            // to -1000, which fails the greater-than test, so -1 is returned.
            if (maxFreq == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound = parseCpuInfoField("cpu MHz", stream) * 1000; // MHz
                    if (freqBound > maxFreq) {
                        maxFreq = freqBound;
                    }
                } finally {
                    stream.close();
                }
            }
            result = maxFreq;
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * 根据字段名，取得Freq相关的输入值
     */
    private static int parseCpuInfoField(final String fieldName, final FileInputStream stream) {
        // Only one read of up to 1024 bytes is searched, so a field beyond it is not found; an
        // empty stream makes read return -1, the loop never runs, and -1 is returned.
        byte[] buffer = new byte[1024];
        try {
            int byteCount = stream.read(buffer);

            int length = fieldName.length();
            for (int i = 0; i < byteCount; i++) {
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') {
                        i++;
                    }
                    for (int j = i; j < byteCount; j++) {
                        int fieldIndex = j - i;
                        if (buffer[j] != fieldName.charAt(fieldIndex)) {
                            break;
                        }
                        // Once the whole name has matched, the number is sought on the rest of
                        // that line from its last matched byte; "cpu MHz\t: 2400.000" yields 2400,
                        // because only consecutive digits are taken.
                        if (fieldIndex == length - 1) {
                            return parseNumberAt(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }

        return -1;
    }

    /**
     * 从文件的输入中，把所需的信息搜索出来，并格式化成Integer
     */
    private static int parseNumberAt(final byte[] buffer, final int position) {
        // Scans from position for the first digit; reaching a newline first means the line has no
        // number, giving -1.
        for (int i = position; i < buffer.length; i++) {
            if (buffer[i] == '\n') {
                return -1;
            }
            if (buffer[i] >= '0' && buffer[i] <= '9') {
                int startIndex = i;
                int endIndex = i + 1;
                while (endIndex < buffer.length
                        && buffer[endIndex] >= '0' && buffer[endIndex] <= '9') {
                    endIndex++;
                }
                String digits = new String(buffer, 0, startIndex, endIndex - startIndex);
                // A digit run too large for an int makes parseInt throw NumberFormatException,
                // which parseCpuInfoField catches and turns into -1.
                return Integer.parseInt(digits);
            }
        }

        return -1;
    }

    /**
     * 取得CPU的名称
     */
    public static String getCpuName() {
        FileReader fr;
        try {
            fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            // The first "model name", "Processor" or "Hardware" line is used, and the text after
            // its first colon is returned; null if no such line exists.
            String text = br.readLine();
            while (text != null && !text.matches("(model name|Processor|Hardware)\\s*:\\s+\\S.*")) {
                text = br.readLine();
            }
            if (text == null) {
                return null;
            }
            // Splits at the first colon and the whitespace after it into at most two parts; the
            // regex already required that separator followed by a non-space, so array[1] exists,
            // e.g. "model name : X" gives "X".
            String[] array = text.split(":\\s+", 2);
            for (int i = 0; i < array.length; i++) {
            }

            return array[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getTotalStorage() {
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blockCount = statFs.getBlockCountLong();
        long size = blockSize * blockCount;
        return formatSize(size);
    }

    /**
     * Indexed by how many times formatSize divided by 1024; TB is last, so anything larger stays
     * in TB.
     */
    private static String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Divides by 1024 while the value is above 1024 and a larger unit remains, then prints two
     * decimals in the default locale; 3221225472 gives "3.00 GB", while exactly 1024 stays
     * "1024.00 B".
     */
    private static String formatSize(float size) {
        int i = 0;
        while (size > 1024 && i < sizeUnits.length - 1) {
            size = size / 1024;
            i++;
        }
        return String.format(Locale.getDefault(), "%.2f %s", size, sizeUnits[i]);
    }

    /**
     * Get total RAM as a formatted size string.
     */
    public static String getTotalMemory(Context context) {
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        String[] fields;
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(
                    fileReader, 8192);
            firstLine = bufferedReader.readLine();
            fields = firstLine.split("\\s+");
            // The first line is taken as MemTotal, whose second field is in kB; 1024L makes the
            // product a long, so 3906240 becomes 3999989760 bytes without int overflow.
            initial_memory = Integer.valueOf(fields[1]) * 1024L;
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        // If reading fails, initial_memory stays 0 and a zero size is formatted.
        return Formatter.formatFileSize(context, initial_memory);
    }
}
