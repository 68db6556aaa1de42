/*
 * Converts objects to and from Java serialization form, through either a file path or a byte
 * array. The writers pair with the readers: serializeObject with deserializeObject(String),
 * getSerializedBytes with deserializeObject(byte[]). Exceptions are logged and swallowed, giving
 * null from the readers and getSerializedBytes.
 */
package com.torsavex.crm.tech.utils.io;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化与反序列化
 */
public final class SerializeUtil {

    private static final String TAG = SerializeUtil.class.getSimpleName();

    private SerializeUtil() {
        throw new AssertionError();
    }

    public static void serializeObject(Object data, String path) {
        try {
            File file = new File(path);
            // For a path with no parent directory getParentFile returns null; the resulting
            // NullPointerException lands in the catch and nothing is written.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // data and everything it references must be Serializable, or writeObject throws and
            // the error is logged.
            ObjectOutputStream fout = new ObjectOutputStream(new FileOutputStream(file));
            fout.writeObject(data);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            logError(e);
        }
    }

    public static byte[] getSerializedBytes(Object data) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream objOutputStream = new ObjectOutputStream(outputStream);
            objOutputStream.writeObject(data);
            objOutputStream.flush();

            // The array is taken after flush so the ObjectOutputStream's buffered block data is
            // included.
            byte[] result = outputStream.toByteArray();

            objOutputStream.close();
            outputStream.close();
            return result;
        } catch (Exception e) {
            logError(e);
            return null;
        }

    }

    private static void logError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static Object deserializeObject(byte[] source) {

        // Null or empty input returns null without opening a stream, the same result as a failed
        // read.
        if (source != null && source.length > 0) {
            try {
                ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(source));
                Object result = inputStream.readObject();
                inputStream.close();
                return result;
            } catch (Exception e) {
                logError(e);
            }
        }
        return null;
    }

    public static Object deserializeObject(String path) {
        try {
            // Callers cast the returned Object to the type they stored; a class changed
            // incompatibly since writing fails in readObject and yields null.
            ObjectInputStream fin = new ObjectInputStream(new FileInputStream(path));
            Object deserialized = fin.readObject();
            fin.close();
            return deserialized;
        } catch (Exception e) {
            logError(e);
        }
        return null;
    }
}
