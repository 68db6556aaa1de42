/*
 * Converts objects to and from byte arrays using Java's built-in object serialization. Any failure
 * is logged through DLog and returned as null, so callers see null both for bad input and for
 * errors.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Utils {

    /**
     * Returns null when buf is null or empty, or when reading fails (corrupt bytes, an unknown
     * class). Otherwise it returns the single object read from the start of the array.
     */
    public static Object deserialize(byte[] buf) {
        if (buf != null && buf.length > 0) {
            Object deserialized = null;
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(buf);
                ObjectInputStream ois = new ObjectInputStream(bis);
                deserialized = ois.readObject();
                ois.close();
            } catch (Exception e) {
                DLog.error("Utils", e);
                return null;
            }
            return deserialized;
        } else {
            return null;
        }
    }

    /**
     * Writes one object graph and returns the bytes. If any object in the graph is not
     * Serializable, the exception is caught and null is returned.
     */
    public static byte[] serialize(Object to) {
        byte[] buf = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(to);
            // Flushing before toByteArray pushes bytes still buffered in the object stream into
            // bos, so the returned array is complete.
            oos.flush();
            buf = bos.toByteArray();
            oos.close();
            bos.close();
        } catch (Exception e) {
            DLog.error("Utils", e);
            return null;
        }
        return buf;
    }

}
