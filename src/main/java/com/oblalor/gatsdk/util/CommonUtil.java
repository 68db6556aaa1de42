/*
 * Small static helpers for the collector. They give the running API level and check a permission,
 * treating a null context as not granted. Three of them turn a throwable into text: its root
 * cause's first frame, its own first frame, or the full printed trace. The rest format a date and
 * read an InputStream into a UTF-8 string.
 */
package com.oblalor.gatsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the collector: API level, permission check, stack trace text, time text.
 */
public class CommonUtil {

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The first frame of the throwable's root cause: where the error was thrown. */
    public static String getErrorLine(Throwable throwable) {
        Throwable cause = throwable;
        // Follows getCause down to the deepest cause, stopping at a cause that points to itself.
        // For a RuntimeException wrapping an IOException, this returns the IOException's top
        // frame.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StackTraceElement[] trace = cause.getStackTrace();
        // A throwable with an empty stack trace gives "N/A".
        return trace != null && trace.length > 0 ? trace[0].toString() : "N/A";
    }

    /** The first frame of the throwable itself. */
    public static String getErrorOriginalLine(Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        return trace != null && trace.length > 0 ? trace[0].toString() : "N/A";
    }

    /** The whole stack trace, causes included. */
    public static String getTraceInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace prints a "Caused by" section for each cause, so the text covers the
        // whole chain.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static String time2Human(Date date) {
        if (date == null) {
            return "N/A";
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII, and the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static String stream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads until end of stream without closing it, so the caller still owns the stream and
        // must close it.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Bytes are decoded once after everything is read, so multi-byte characters split across
        // buffer reads come out whole.
        return out.toString("UTF-8");
    }
}
