/*
 * Process-wide holder for a pair of byte arrays, kept in a lazily created singleton and reached
 * only through static methods. init empties both slots, and release leaves them as they are.
 */
package com.chinaums.mposplugin;

import android.content.Context;

public class BytesCache implements ModuleLifecycle {

    private byte[] primaryBytes;
    private byte[] secondaryBytes;

    private static BytesCache instance;

    private BytesCache() {
    }

    public static synchronized BytesCache getInstance() {
        if (instance == null) {
            instance = new BytesCache();
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {
        clearBytes();
    }

    @Override
    public void release() {
    }

    public static byte[] getPrimaryBytes() {
        return getInstance().primaryBytes;
    }

    public static byte[] getSecondaryBytes() {
        return getInstance().secondaryBytes;
    }

    /**
     * Stores the references exactly as passed, without copying them, so later changes to the
     * caller's arrays show through. Both slots are always replaced together, nulls included.
     */
    public static void setBytes(byte[] primaryBytes, byte[] secondaryBytes) {
        getInstance().primaryBytes = primaryBytes;
        getInstance().secondaryBytes = secondaryBytes;
    }

    public static void clearBytes() {
        getInstance().primaryBytes = null;
        getInstance().secondaryBytes = null;
    }
}
