/*
 * Keeps one Bra per name in a static map. On first open it builds a BraImpl with a Gson converter
 * and either the configured store or a database store, and all stores share one byte pool. Every
 * open overload and alias ends in open(BraConfiguration). Subclasses implement reads, writes and
 * expiry, and clear works through the editor before clearing the cache.
 */
package com.cylavik.bra;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import common.base.ByteArrayPool;
import common.base.Common;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences-like key/value cache that also stores objects. Instances are kept by name, so
 * every open of one name returns the same instance; each name has its own database store unless
 * it is memory-only (BraConfiguration.Builder.setFlags).
 */
public abstract class Bra implements SharedPreferences {

    private static final String DEFAULT_NAME = "default_bra";

    /**
     * Guarded by its own lock in open. Entries are only ever added, so each instance lives for the
     * rest of the process.
     */
    private static final Map<String, Bra> instances = new HashMap<>();

    /**
     * Shared 1 MiB pool for the temporary buffers of the stores.
     */
    static final ByteArrayPool bufferPool = new ByteArrayPool(1024 * 1024);

    /**
     * The same pool as BraImpl uses it: allocate gives a buffer of exactly the given size, since
     * BraImpl encrypts and decrypts whole buffers; release hands it back.
     */
    static final BufferPool pool = new BufferPool();

    static final class BufferPool {
        /**
         * For example, for size 64 a pooled 64-byte buffer is returned as it is. A pooled buffer
         * of any other length goes straight back to the pool, and a fresh 64-byte array is made
         * instead.
         */
        byte[] allocate(int size) {
            byte[] buffer = bufferPool.getBuffer(size);
            if (buffer.length == size) {
                return buffer;
            }
            bufferPool.returnBuffer(buffer);
            return new byte[size];
        }

        /**
         * Any buffer, including a fresh one made by allocate, is handed to the pool; null is
         * ignored.
         */
        void release(byte[] buffer) {
            if (buffer != null) {
                bufferPool.returnBuffer(buffer);
            }
        }
    }

    public static Bra getDefault() {
        return open(DEFAULT_NAME);
    }

    public static Bra open(String name) {
        return open(new BraConfiguration.Builder(name).build());
    }

    public static Bra open(BraConfiguration configuration) {
        synchronized (instances) {
            // Lookup is by name only, so a later open of the same name with another size, flags,
            // key or store returns the first instance unchanged.
            Bra bra = instances.get(configuration.name);
            if (bra == null) {
                Store store = configuration.store;
                if (store == null) {
                    // getApplicationContext ties the database store to the process-wide context
                    // rather than to whatever context Common holds.
                    Context context = Common.getInstance().getContext().getApplicationContext();
                    store = new StoreDatabaseImpl(context, configuration.name, 1, false, bufferPool);
                }
                bra = new BraImpl(configuration.name, configuration.size, configuration.flags, store,
                        GsonConverterFactory.createDefault(), configuration.key, configuration.crypto);
                instances.put(configuration.name, bra);
            }
            return bra;
        }
    }

    /**
     * Like get, create and newInstance, this is a plain alias of open. Even newInstance returns
     * the cached instance when the name is already open.
     */
    public static Bra getInstance(String name) {
        return open(name);
    }

    public static Bra get(String name) {
        return open(name);
    }

    public static Bra create(BraConfiguration configuration) {
        return open(configuration);
    }

    public static Bra newInstance(BraConfiguration configuration) {
        return open(configuration);
    }

    @Override
    public abstract BraEditor edit();

    public abstract <T> Bra put(@NonNull String key, T value);

    public abstract <T> Bra putWithExpiry(@NonNull String key, T value, long duration);

    public abstract Bra putString(@NonNull String key, String value);

    public abstract Bra putStringWithExpiry(@NonNull String key, String value, long duration);

    public abstract Bra putInt(@NonNull String key, int value);

    public abstract Bra putLong(@NonNull String key, long value);

    public abstract Bra putBoolean(@NonNull String key, boolean value);

    /**
     * Stores the value for the given time in milliseconds.
     */
    public <T> Bra put(@NonNull String key, T value, long duration) {
        return putWithExpiry(key, value, duration);
    }

    public <T> Bra putObject(@NonNull String key, T value) {
        return put(key, value);
    }

    @Nullable
    public abstract <T> T get(@NonNull String key, Type type);

    @Nullable
    public abstract <T> T get(String key, Class<T> clazz);

    /**
     * Removes every entry of this instance, in memory and in its store.
     */
    public void clear() {
        // The editor clear is committed before clearCache runs, so the store is emptied first.
        edit().clear().commit();
        clearCache();
    }

    public abstract void clearCache();

    public abstract boolean checkKey(char[] key);

    /**
     * Narrows the return types of SharedPreferences.Editor to BraEditor, so chained calls keep
     * access to put and putWithExpiry.
     */
    public interface BraEditor extends SharedPreferences.Editor {
        @Override
        BraEditor putString(@NonNull String key, @Nullable String value);

        @Override
        BraEditor putStringSet(@NonNull String key, @Nullable Set<String> values);

        @Override
        BraEditor putInt(@NonNull String key, int value);

        @Override
        BraEditor putLong(@NonNull String key, long value);

        @Override
        BraEditor putFloat(@NonNull String key, float value);

        @Override
        BraEditor putBoolean(@NonNull String key, boolean value);

        @Override
        BraEditor remove(@NonNull String key);

        @Override
        BraEditor clear();

        <T> BraEditor put(@NonNull String key, T value);

        <T> BraEditor putWithExpiry(@NonNull String key, T value, long duration);
    }
}
