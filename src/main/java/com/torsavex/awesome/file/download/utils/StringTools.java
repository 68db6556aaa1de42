package com.torsavex.awesome.file.download.utils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StringTools {
    // 以File.separator分割出目录部分
    public static boolean isValidFilePath(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }

        // Find the last separator
        int i = filePath.lastIndexOf(File.separator);
        if (i == 0 || i == -1) {
            // No separator, or the file lies directly in the root directory
            return false;
        }

        // If the path given is actually a directory, then it's invalid
        if (i + 1 == filePath.length()) {
            // The separator is the end of the filePath
            return false;
        }
        if (new File(filePath).isDirectory()) {
            return false;
        }
        String dirName = filePath.substring(0, i);
        if (!new File(dirName).isDirectory()) {
            return false;
        }
        return true;
    }

    public static boolean isNullOrEmpty(String string) {
        if (string != null && string.length() > 0) {
            return false;
        }
        return true;
    }

    public static boolean isNumeric(String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        // The empty string is already rejected above, so at least one digit is required; signs,
        // decimals and non-ASCII digits are all rejected.
        return str.matches("^[0-9]*$");
    }

    /**
     * RFC 1123 style HTTP date in GMT. English locale keeps day and month names from following the
     * device language. A new formatter is built per call because SimpleDateFormat is not
     * thread-safe.
     */
    public static String formatHttpDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(date);
    }

}
