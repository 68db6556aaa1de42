/*
 * Opens named stores that behave like SharedPreferences and keeps one Bra per name in a
 * process-wide map. registerCallbacks must run first: it hooks the low-memory callbacks and starts
 * a background thread that builds the shared key store, and the first open of any name blocks
 * until that thread is done. With a password, open hashes the name, fetches or creates a 64-byte
 * random key in the shared store among decoy entries, and builds an AES crypto over it. Without a
 * password, or in memory-only mode 1, it builds a plain BraImpl.
 */
package com.torsavex.galaxy.bra;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.ByteArrayPool;
import com.torsavex.galaxy.common.base.Common;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class Bra implements SharedPreferences {
    /**
     * Shared key store. loadStore assigns it, and open and initKeys read and write per-instance
     * key material through it.
     */
    private static Store<Entity<byte[]>> store;
    /**
     * Keyed by the unhashed configuration name, so each name maps to one instance however many
     * times it is opened.
     */
    private static final Map<String, Bra> instances = new ArrayMap<>();
    static final ByteArrayPool bufferPool = new ByteArrayPool(1024 * 1024);
    private static Context context = Common.getInstance().getAppContext();
    /**
     * Password used by getDefault, so the default instance is always the encrypted kind.
     */
    private static final char[] defaultPassword = new char[]{'b', 'r', 'a'};

    /**
     * Starts false and only loadStore sets it true, so open waits until startLoading's thread has
     * run.
     */
    private static volatile boolean loaded = false;
    private static final Object loadLock = new Object();

    //内存不足时清空缓冲池，并清除所有已打开实例的内存缓存
    private static ComponentCallbacks2 memoryCallbacks = new ComponentCallbacks2() {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
            bufferPool.clear();
            synchronized (instances) {
                for (Bra bra : instances.values()) {
                    bra.clearCache();
                }
            }
        }

        @Override
        public void onTrimMemory(int level) {
            // Levels from TRIM_MEMORY_RUNNING_MODERATE upward trigger the same flush as
            // onLowMemory, and lower levels are ignored.
            if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
                onLowMemory();
            }
        }
    };

    @Override
    public Editor edit() {
        return createEditor();
    }

    /**
     * Must be called before the first open. Otherwise awaitLoaded waits forever, because nothing
     * else starts the loading thread.
     */
    public static void registerCallbacks() {
        context.registerComponentCallbacks(memoryCallbacks);
        startLoading();
    }

    private static void startLoading() {
        // Resetting loaded under the lock makes a repeated call rebuild the store, because
        // loadStore returns early only while loaded is true.
        synchronized (loadLock) {
            loaded = false;
        }

        Thread loadThread = new Thread(() -> {
            loadInBackground();
        }, "Bra-load");

        loadThread.start();
    }

    private static void loadInBackground() {
        synchronized (loadLock) {
            loadStore();
        }
    }

    /**
     * Runs only while loadLock is held, which notifyAll requires. Waiting threads in awaitLoaded
     * recheck loaded once the lock is released.
     */
    private static void loadStore() {
        if (loaded) {
            return;
        }

        store = new StoreDatabaseImpl(context,
            CryptoUtils.hash("5da51b4e2b27d"),
            1,
            true,
            bufferPool);

        loaded = true;
        loadLock.notifyAll();
    }

    private static void awaitLoaded() {
        synchronized (loadLock) {
            // An interrupt does not end the wait. It is recorded, the loop goes on until loaded is
            // true, and the interrupt flag is restored afterwards.
            boolean interrupted = false;
            while (true) {
                if (loaded) {
                    break;
                }

                try {
                    loadLock.wait();
                } catch (InterruptedException ignore) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Bra getDefault() {
        return open(new BraConfiguration.Builder("default_bra_with_crypto").password(defaultPassword).build());
    }

    public static Bra open(String tag) {
        return open(new BraConfiguration.Builder(tag).build());
    }

    public static Bra getInstance(String tag) {
        return open(tag);
    }

    /**
     * The same as getDefault.
     */
    public static Bra getInstance() {
        return getDefault();
    }

    public static Bra withName(String tag) {
        return open(tag);
    }

    public static Bra with(String tag) {
        return open(tag);
    }

    /**
     * The same as withConfiguration.
     */
    public static Bra create(BraConfiguration configuration) {
        return withConfiguration(configuration);
    }

    public static Bra withConfiguration(BraConfiguration configuration) {
        return open(configuration);
    }

    /**
     * Double-checked lookup. The first findOpened() check is the fast path. The second check
     * under the instances lock stops two threads from creating the same name twice.
     */
    public static Bra open(BraConfiguration configuration) {
        // Fast path taken without waiting for the load. It also throws if the name is already open
        // with a different password.
        Bra bra = findOpened(configuration);
        if (bra != null) {
            return bra;
        }

        // Store building below needs the shared key store, so the wait comes before the instances
        // lock is taken.
        awaitLoaded();

        synchronized (instances) {
            bra = findOpened(configuration);
            if (bra != null) {
                return bra;
            }

            String name = configuration.name;
            // 模式 1：只保存在内存中，不写入存储
            if (configuration.mode == 1) {
                bra = new BraImpl(configuration);
            } else {
                // Whether data is encrypted depends only on whether a password was given. A
                // supplied crypto without a password is not used.
                boolean useCrypto = configuration.password != null;

                if (useCrypto) {
                    // The hashed name is used both as the database name and as the input to the
                    // key lookup below.
                    name = CryptoUtils.hash(configuration.name);
                }

                Store<Entity<byte[]>> myStore = configuration.store != null
                    ? configuration.store
                    : new StoreDatabaseImpl(context, name, 1, useCrypto, bufferPool);

                Crypto crypto = null;
                if (useCrypto) {
                    byte[] keyHolder = null;

                    try {
                        crypto = configuration.crypto;

                        if (crypto == null) {
                            // The key entry's name is the hash of the already hashed name, so a
                            // name is hashed twice on the way to its key.
                            final String k = CryptoUtils.hash(name);
                            keyHolder = store.get(k).value;

                            boolean init = true;

                            // A missing or empty stored key counts as first use, and 64 random
                            // bytes become the new key. If initKeys fails to write it, init is
                            // false and no crypto is built.
                            if (keyHolder == null || keyHolder.length == 0) {
                                keyHolder = bufferPool.getBuffer(64);
                                CryptoUtils.fillRandom(keyHolder);
                                init = initKeys(k, keyHolder);
                            }

                            // If the key already existed, init stays true and the stored key is
                            // used. A failed write of a new key leaves crypto null.
                            if (init) {
                                try {
                                    // A VsException leaves crypto null, and BraImpl then treats
                                    // the instance as unencrypted.
                                    crypto = new CryptoAesImpl(configuration.password, keyHolder, bufferPool);
                                } catch (VsException e) {
                                }
                            }
                        }

                        bra = new BraImpl(name, 512,
                            configuration.mode,
                            myStore,
                            GsonConverterFactory.create(),
                            configuration.password,
                            crypto);
                    } finally {
                        bufferPool.returnBuffer(keyHolder);
                    }
                } else {
                    bra = new BraImpl(name, 512,
                        configuration.mode,
                        myStore,
                        GsonConverterFactory.create(),
                        null,
                        null);
                }
            }

            // Registered under the original name, the same key findOpened looks up, even when the
            // stored name was hashed.
            instances.put(configuration.name, bra);
        }

        return bra;
    }

    private static Bra findOpened(BraConfiguration configuration) {
        Bra bra;
        synchronized (instances) {
            bra = instances.get(configuration.name);
        }
        // An instance is returned only if the caller's password matches. BraImpl accepts any
        // password for unencrypted instances.
        if (bra != null && !bra.checkPassword(configuration.password)) {
            throw new IllegalStateException("password wrong");
        }

        return bra;
    }

    // 将密钥与若干随机填充的条目一起按打乱后的顺序写入存储
    private static final boolean initKeys(String key, byte[] value) {
        int len = new Random().nextInt(3) + 3;
        List<String> keys = new ArrayList<>(len + 1);
        keys.add(key);

        for (int i = 0; i < len; i++) {
            byte[] x = null;

            try {
                x = bufferPool.getBuffer(32);
                CryptoUtils.fillRandom(x);
                // Each decoy key is the string form of 32 random bytes.
                keys.add(Utils.bytesToString(x, 0, 32, true));
            } finally {
                bufferPool.returnBuffer(x);
            }
        }

        Collections.shuffle(keys);

        for (String k : keys) {
            if (TextUtils.equals(key, k)) {
                // Only a failed write of the real key makes the method return false, while failed
                // decoy writes are ignored.
                if (store.put(key, new Entity<byte[]>(value)) < 0) {
                    return false;
                }
            } else {
                // Decoy values are random and between 8 and 107 bytes long.
                int l = new Random().nextInt(100) + 8;
                byte[] bytes = null;
                try {
                    bytes = bufferPool.getBuffer(l);
                    CryptoUtils.fillRandom(bytes);
                    store.put(k, new Entity<byte[]>(bytes));
                } finally {
                    bufferPool.returnBuffer(bytes);
                }
            }
        }

        return true;
    }


    public abstract Bra putInt(String key, int value);

    public abstract Bra putLong(String key, long value);

    public abstract <T> Bra put(String key, T value);

    public abstract Bra putString(String key, String value);

    public abstract Bra putString(String key, String value, long time);

    public abstract Bra putBoolean(String key, boolean value);


    public abstract <T> T get(String key, Class<T> tClass);

    /**
     * getObject and putObject only forward to the abstract get and put.
     */
    public <T> T getObject(String key, Class<T> tClass) {
        return get(key, tClass);
    }

    public <T> T getObject(String key, Type type) {
        return get(key, type);
    }

    public <T> Bra putObject(String key, T value) {
        return put(key, value);
    }

    public abstract <T> T get(String key, Type tClass);

    public interface BraEditor extends Editor {
    }

    public abstract BraEditor createEditor();

    public abstract boolean checkPassword(char[] password);

    public abstract void clearCache();
}
