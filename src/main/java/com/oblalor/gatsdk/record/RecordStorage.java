/*
 * Stores and loads the collector's records as UTF-8 text files in the app's private files folder.
 * mapRecord2JSON turns a record map into JSON. storeCrashRecord or storeStatisRecord writes it and
 * overwrites any earlier file of the same name, so only one record of each kind is on disk at a
 * time. readSyncRecordFile reads a record back whole, and deleteRecordFile removes it once it has
 * been sent. Read and write errors are logged, never thrown.
 */
package com.oblalor.gatsdk.record;

import android.content.Context;
import android.util.Base64;

import com.oblalor.gatsdk.util.BLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Keeps the collector's records in the app's files folder until they are sent: crash records in
 * "gat_crash_temp", usage (sync) records in "gat_statis_temp", one JSON text a file.
 */
public class RecordStorage {

    public static final String CRASH_FILE = "gat_crash_temp";
    public static final String STATIS_FILE = "gat_statis_temp";

    /** The record as JSON; byte arrays (the screenshot) go in as Base64 text. */
    public static String mapRecord2JSON(Map<String, Object> record) {
        // A null map still yields "{}", so callers always get JSON object text.
        JSONObject json = new JSONObject();
        if (record == null) {
            return json.toString();
        }
        try {
            for (Map.Entry<String, Object> entry : record.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    // Byte arrays are not JSON values, so they are turned into Base64 text with no
                    // line breaks.
                    value = Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
                }
                // A null value is stored as JSONObject.NULL so the key still appears, as
                // "key":null, rather than being left out.
                json.put(entry.getKey(), value == null ? JSONObject.NULL : value);
            }
        } catch (Exception e) {
            // If put throws, for example on a NaN or infinite double, the entries added before it
            // are kept and the rest are dropped.
            BLog.e("mapRecord2JSON failed: " + e);
        }
        return json.toString();
    }

    public static void storeCrashRecord(Context context, String json) {
        writeFile(context, CRASH_FILE, json);
    }

    public static void storeStatisRecord(Context context, String json) {
        writeFile(context, STATIS_FILE, json);
    }

    /** The stored record of that name, or null when there is none. */
    public static String readSyncRecordFile(Context context, String name) {
        // The context must not be null here; unlike writeFile, this method does not check for it.
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            BLog.e("read " + name + " failed: " + e);
            // A read error returns null, just like a missing file, so callers cannot tell the two
            // apart.
            return null;
        } finally {
            close(in);
        }
    }

    public static void deleteRecordFile(Context context, String name) {
        // The delete result is ignored, so deleting a file that does not exist is not an error.
        new File(context.getFilesDir(), name).delete();
    }

    private static void writeFile(Context context, String name, String text) {
        // A null context or null text writes nothing and leaves any existing file as it was.
        if (context == null || text == null) {
            return;
        }
        OutputStream out = null;
        try {
            // Opening the stream truncates the file, so the new record replaces the previous one
            // instead of being appended.
            out = new FileOutputStream(new File(context.getFilesDir(), name));
            out.write(text.getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            BLog.e("write " + name + " failed: " + e);
        } finally {
            // The stream is closed on every path, including after a failed write.
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
