/*
 * Holds typed values for one named store in an LRU cache of deserialized entities, backed by a
 * byte store. Values are turned into bytes with a Gson converter and, when crypto is set,
 * encrypted with hashed keys. put and apply update the cache at once and queue the entry on a
 * bounded queue that WriteDispatcher drains through writeEntity. commit instead writes on the
 * calling thread. get looks in the cache first, then in entries still queued, then in the store,
 * where it decrypts, converts and caches the value. Mode 1 skips the queue and the store entirely.
 */
package com.torsavex.galaxy.bra;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

final class BraImpl extends Bra {
    /**
     * Keyed by the caller's raw key and holds deserialized entities. The cache object's own
     * monitor guards every access.
     */
    private final Cache<Entity<?>> cache;
    private final String name;
    private final boolean encrypted;
    private final Store<Entity<byte[]>> store2;
    private final Converter.Factory converterFactory;
    private final char[] password;
    private final Crypto crypto;
    private final int mode;
    /**
     * Holds at most 128 pending writes, and put blocks the caller while the queue is full.
     */
    private final BlockingQueue<Pair<String, Entity<?>>> writeQueue = new ArrayBlockingQueue<>(128);
    private final Dispatcher<Pair<String, Entity<?>>> writeDispatcher;
    private final WeakHashMap<OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap<>();

    BraImpl(String name, int cacheSize, int mode, Store<Entity<byte[]>> store, Converter.Factory converterFactory, char[] password, Crypto crypto) {
        this.name = name;
        this.cache = new BraCache<>(cacheSize);
        this.mode = mode;
        this.store2 = store;
        this.converterFactory = converterFactory;
        // Copied so that later changes to the caller's array do not affect checkPassword.
        this.password = password == null ? null : new char[password.length];

        if (this.password != null) {
            System.arraycopy(password, 0, this.password, 0, password.length);
        }

        this.crypto = crypto;
        this.encrypted = crypto != null;
        this.writeDispatcher = new WriteDispatcher(writeQueue);
    }

    BraImpl(BraConfiguration configuration) {
        this(configuration.name, configuration.cacheSize,
            configuration.mode, configuration.store,
            GsonConverterFactory.create(),
            configuration.password, configuration.crypto);
    }

    @Override
    public Editor edit() {
      return  createEditor();
    }



    @Override
    public <T> Bra put(String key, T value) {
       // A time of -1 means the entry never expires.
       return put(key, value, -1);
    }

    public <T> Bra put(String key, T value, long time) {
        Entity<T> entity = new Entity<>(value);
        entity.timestamp = System.currentTimeMillis();
        // expireTime is set only for a positive time, as an absolute time in milliseconds.
        // Example: a 60000 ms time at timestamp T gives T+60000.
        if (time > 0) {
            entity.expireTime = entity.timestamp + time;
        }

        // The cache is updated before queueing, so a get right after put sees the value without
        // waiting for the write.
        synchronized (cache) {
            cache.put(key, entity);
        }

        // 模式 1 只保存在内存中
        if (mode != 1) {
            Pair<String, Entity<?>> pair = new Pair<>(key, entity);

            try {
                writeQueue.put(pair);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    @Override
    public Bra putString(String key, String value) {
        BasicTypeWrapper<String> wrapper = new BasicTypeWrapper<>(value);
        return put(key, wrapper);
    }

    @Override
    public Bra putString(String key, String value, long time) {
        BasicTypeWrapper<String> wrapper = new BasicTypeWrapper<>(value);
        return put(key, wrapper, time);
    }

    @Override
    public Bra putInt(String key, int value) {
        BasicTypeWrapper<Integer> wrapper = new BasicTypeWrapper<>(value);
        return put(key, wrapper);
    }

    @Override
    public Bra putLong(String key, long value) {
       BasicTypeWrapper<Long> wrapper = new BasicTypeWrapper<>(value);
       return put(key, wrapper);
    }

    @Override
    public Bra putBoolean(String key, boolean value) {
      BasicTypeWrapper<Boolean> wrapper = new BasicTypeWrapper<>(value);
      return put(key, wrapper);
    }

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException();
    }


    @Override
    public <T> T get(String key, Type type) {
        // A cached entry that has expired is dropped and returns null without the queue or the
        // store being checked.
        synchronized (cache) {
            Entity<?> entity = cache.get(key);

            if (entity != null) {
                if (!entity.isExpired()) {
                    return (T) entity.value;
                } else {
                    cache.remove(key);
                    return null;
                }
            }
        }

        if (mode == 1) {
            return null;
        }

        // Entries evicted from the LRU cache but not yet written are found here. A snapshot array
        // is scanned, so the scan can run while the dispatcher keeps taking from the queue.
        if (!writeQueue.isEmpty()) {
            Pair[] array = new Pair[writeQueue.size()];
            Pair<String, Entity<?>>[] queued;
            queued = writeQueue.toArray(array);

            for (int i = 0; i < queued.length; i++) {
                if (queued[i] != null
                    && queued[i].first != null
                    && queued[i].second != null
                    && TextUtils.equals(key, queued[i].first)) {
                    if (!queued[i].second.isExpired()) {
                        return (T) queued[i].second.value;
                    } else {
                        // An expired queued entry is taken off the queue, so it is never written.
                        writeQueue.remove(queued[i]);
                        return null;
                    }
                }
            }
        }

        // For encrypted stores, keys on disk are hashed, so the same hash must be applied on every
        // read, write and contains.
        String k = encrypted ? CryptoUtils.hash(key) : key;
        Entity<byte[]> entity = store2.get(k);

        if (entity != null && entity.value != null && entity.value.length != 0) {
            if (!entity.isExpired()) {
                ByteArrayWrapper encrypted;
                byte[] buffer = null;

                if (this.encrypted) {
                    // The buffer is sized by crypto.outputLength for this ciphertext length and
                    // comes from the shared pool.
                    buffer = bufferPool.getBuffer(crypto.outputLength(2, entity.value.length));

                    int len;
                    try {
                        len = crypto.decrypt(entity.value, buffer);
                        encrypted = new ByteArrayWrapper(buffer);
                        encrypted.length = len;
                    } catch (Exception e) {
                        // After a failed decrypt, length keeps its default of 0, so the converter
                        // sees empty data.
                        encrypted = new ByteArrayWrapper(buffer);
                    }
                    // The buffer goes back to the pool only after conversion has read it.
                } else {
                    encrypted = new ByteArrayWrapper(entity.value);
                    encrypted.length = entity.value.length;
                }

                Converter<DeserializeBody, T> converter = converterFactory.responseBodyConverter(type);

                try {
                    T t = converter.convert(DeserializeBody.wrap(encrypted));
                    Entity<T> entity1 = new Entity<>(t);
                    entity1.timestamp = entity.timestamp;
                    entity1.expireTime = entity.expireTime;

                    synchronized (cache) {
                        // A value read from the store is cached with its stored timestamp and
                        // expiry, so the cache expires it at the same time.
                        cache.put(key, entity1);
                    }

                    return t;

                } catch (IOException ignore) {

                } finally {
                    bufferPool.returnBuffer(buffer);
                }
            } else {
                // An expired stored entry is handed to markUsed and read as missing.
                store2.markUsed(k);
                return null;
            }
        }

        return null;
    }

    @Override
    public <T> T get(String key, Class<T> tClass) {
        return get(key, (Type) tClass);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The anonymous TypeToken subclass captures the generic type, so Gson rebuilds a
        // BasicTypeWrapper holding a String.
        Type type = new TypeToken<BasicTypeWrapper<String>>() {
        }.getType();

        BasicTypeWrapper<String> wrapper = get(key, type);
        // A missing, expired or unreadable key, or a stored null, all yield the default.
        if (wrapper == null || wrapper.w == null) {
            return defaultValue;
        }

        return wrapper.w;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Type type = new TypeToken<BasicTypeWrapper<Integer>>(){

        }.getType();

        BasicTypeWrapper<Integer> wrapper = get(key, type);
        if (wrapper == null || wrapper.w == null) {
            return defaultValue;
        }

        return wrapper.w;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Type type = new TypeToken<BasicTypeWrapper<Long>>(){

        }.getType();

        BasicTypeWrapper<Long> wrapper = get(key, type);
        if (wrapper == null || wrapper.w == null) {
            return defaultValue;
        }

        return wrapper.w;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Type type = new TypeToken<BasicTypeWrapper<Float>>(){

        }.getType();

        BasicTypeWrapper<Float> wrapper = get(key, type);
        if (wrapper == null || wrapper.w == null) {
            return defaultValue;
        }

        return wrapper.w;

    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Type type = new TypeToken<BasicTypeWrapper<Boolean>>(){

        }.getType();

        BasicTypeWrapper<Boolean> wrapper = get(key, type);
        if (wrapper == null || wrapper.w == null) {
            return defaultValue;
        }

        return wrapper.w;

    }

    @Override
    public boolean contains(String key) {
        // Only the store is checked, so a key still in the cache or the write queue reports false
        // until it is written.
        return store2.contains(encrypted ? CryptoUtils.hash(key) : key);
    }


    @Override
    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }


    @Override
    public BraEditor createEditor() {
        return new BraEditorImpl();
    }


    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
       throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean checkPassword(char[] password) {
        // For encrypted stores the password must match exactly, and a null password matches only a
        // null stored one.
        return encrypted ? Arrays.equals(this.password, password) : true;
    }

    /**
     * Serializes one entity and writes it to the store. It returns false if conversion, encryption
     * or the store write fails, and true if the write count is positive.
     */
    private <T> boolean writeEntity(String key, Entity<T> entity) {
        boolean result = true;

        String k = encrypted ? CryptoUtils.hash(key) : key;
        // 值为 null 表示移除该键
        if (entity.value == null) {
            store2.markUsed(k);
            return true;
        }

        // The converter is chosen by the value's runtime class, which for primitive puts is
        // BasicTypeWrapper.
        Converter<T, SerializeBody> converter = converterFactory.requestBodyConverter(entity.value.getClass());

        SerializeBody body;

        byte[] buffer = null;
        byte[] bufferEncrypted = null;
        Entity<byte[]> entity1;

        try {
            body = converter.convert(entity.value);
            if (!encrypted) {
                entity1 = new Entity<>(body.bytes());
            } else {

                buffer = bufferPool.getBuffer(body.size());
                body.writeTo(buffer);

                bufferEncrypted = bufferPool.getBuffer(crypto.outputLength(1, body.size()));
                // copyOf trims to body.size() bytes, the exact serialized length, before
                // encrypting.
                int lengthEncrypt = crypto.encrypt(Arrays.copyOf(buffer, body.size()), bufferEncrypted);
                // Only the first lengthEncrypt bytes of the output buffer are stored.
                entity1 = new Entity<>(ArrayUtils.copyOfRange(bufferEncrypted, 0, lengthEncrypt));
            }

            //保留原条目的时间戳和过期时间
            entity1.timestamp = entity.timestamp;
            entity1.expireTime = entity.expireTime;

            result = store2.put(k, entity1) > 0;

        } catch (Exception e) {
            result = false;
        } finally {
            bufferPool.returnBuffer(buffer);
            bufferPool.returnBuffer(bufferEncrypted);
        }

        return result;
    }

    /**
     * Collects edits in pending, where a later put on the same key replaces the earlier one, until
     * commit or apply.
     */
    final class BraEditorImpl implements Bra.BraEditor {
        private final Map<String, Entity<?>> pending = new ArrayMap<>();

        @Override
        public Editor putString(String key, String value) {
            return  putStringValue(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            return  putSetValue(key, values);
        }

        @Override
        public Editor putInt(String key, int value) {
            return putIntValue(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return  putLongValue(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putFloatValue(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putBooleanValue(key, value);
        }

        @Override
        public Editor remove(String key) {
            return  removeKey(key);
        }

        @Override
        public Editor clear() {
            return clearAll();
        }

        @Override
        public final boolean commit() {
            // Writes on the calling thread and stops at the first failed write. pending is cleared
            // anyway, so entries after the failure are neither cached nor written.
            boolean result = true;
            synchronized (this) {
                for (Map.Entry<String, Entity<?>> entry : pending.entrySet()) {
                    synchronized (cache) {
                        cache.put(entry.getKey(), entry.getValue());
                    }

                    if (mode == 1) {
                        continue;
                    }

                    result = writeEntity(entry.getKey(), entry.getValue());
                    if (!result) {
                        break;
                    }
                }

                pending.clear();
                return result;
            }
        }

        @Override
        public final void apply() {
            // Caches every pending entry and queues it for the dispatcher. The caller blocks while
            // the 128-entry queue is full.
            synchronized (this) {
                for (Map.Entry<String, Entity<?>> entry : pending.entrySet()) {
                    synchronized (cache) {
                        cache.put(entry.getKey(), entry.getValue());
                    }

                    if (mode != 1) {
                        Pair<String, Entity<?>> pair = new Pair<>(entry.getKey(), entry.getValue());
                        try {
                            writeQueue.put(pair);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }

                pending.clear();
            }
        }

        public <T> BraEditor putObject(String key, T value, long time) {
            Entity<T> entity = new Entity<>(value);
            entity.timestamp = System.currentTimeMillis();
            if (time > 0) {
                entity.expireTime = entity.timestamp + time;
            }

            synchronized (this) {
                pending.put(key, entity);
            }

            return this;
        }

        public final <T> BraEditor putObject(String key, T value) {
            return putObject(key, value, -1);
        }

        public final BraEditor putStringValue(String key, String value) {
            return putObject(key, new BasicTypeWrapper<>(value));
        }

        public final BraEditor putSetValue(String key, Set<String> values) {
            throw new UnsupportedOperationException();
        }

        public final BraEditor putIntValue(String key, int value) {
            return putObject(key, new BasicTypeWrapper<>(value));
        }

        public final BraEditor putLongValue(String key, long value) {
            return  putObject(key, new BasicTypeWrapper<>(value));
        }

        public final BraEditor putFloatValue(String key, float value) {
            return  putObject(key, new BasicTypeWrapper<>(value));
        }

        public final BraEditor putBooleanValue(String key, boolean value) {
            return  putObject(key, new BasicTypeWrapper<>(value));
        }

        public final BraEditor removeKey(String key) {
            // A null value is cached as an entry and later read back as missing. writeEntity turns
            // it into markUsed on the store key.
            return putObject(key, null);
        }

        public final BraEditor clearAll() {
            synchronized (this) {

            }
            return this;
        }
    }

    /**
     * Takes pairs off the shared write queue and persists each one through writeEntity. The
     * returned success flag is not used.
     */
    private class WriteDispatcher<T> extends Dispatcher<Pair<String, Entity<T>>> {

        public WriteDispatcher(BlockingQueue<Pair<String, Entity<T>>> queue) {
            super(queue, "Bra-WriteDispatcher");
        }

        @Override
        protected void handle(Pair<String, Entity<T>> param) {
            writeEntity(param.first, param.second);
        }
    }
}
