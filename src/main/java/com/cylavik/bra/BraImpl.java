/*
 * A SharedPreferences-like key-value store with three layers: an LRU cache of decoded entities, a
 * queue of pending writes that a WriteDispatcher hands to writeEntity, and a byte store reached
 * through converterFactory serialization and optional Crypto encryption. Writes go to the cache
 * first, then either onto the queue (put, apply) or straight to the store (commit). Reads check
 * the cache, then the queue, then the store, and re-cache what they decode. When crypto is set,
 * store keys are hashed with CryptoUtils.hash. Mode 1 keeps everything in memory and never touches
 * the store.
 */
package com.cylavik.bra;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.crypto.Cipher;

final class BraImpl extends Bra {
  /**
   * Every access in this class locks on the cache, which makes the check-then-remove of an expired
   * entry in get one atomic step.
   */
  private final Cache<Entity<?>> cache;

  /**
   * Holds at most 128 pending writes; put and apply block on a full queue until the dispatcher
   * takes an entry off.
   */
  private final BlockingQueue<Pair<String, Entity<?>>> writeQueue =
      new ArrayBlockingQueue<>(128);

  private final boolean encrypted;

  private final Crypto crypto;

  private final char[] key;

  private final Store<Entity<byte[]>> store;

  private final Converter.Factory converterFactory;

  // 1 = memory only, nothing is written to or read from the store
  private final int mode;

  BraImpl(@NonNull BraConfiguration configuration) {
    this(configuration.name, configuration.size, configuration.flags, configuration.store,
        GsonConverterFactory.createDefault(), configuration.key,
        configuration.crypto);
  }

  BraImpl(
      @NonNull String name, int size, int mode, @NonNull Store store,
      @NonNull Converter.Factory converterFactory,
      @Nullable char[] key,
      @Nullable Crypto crypto) {
    new WeakHashMap<>();
    this.cache = new BraCache<>(size);
    this.mode = mode;
    this.store = store;
    this.converterFactory = converterFactory;
    // Copies the key so that later changes to the caller's array do not alter the one checkKey
    // compares against.
    this.key = key == null ? null : new char[key.length];
    if (this.key != null) {
      System.arraycopy(key, 0, this.key, 0, key.length);
    }
    this.crypto = crypto;
    // Encryption is on exactly when a Crypto is given; the key array plays no part in that
    // decision.
    this.encrypted = this.crypto != null;
    // The dispatcher writes queued entries to the store.
    new WriteDispatcher(writeQueue);
  }

  @Override public boolean contains(String key) {
    // Checks only the store, so an entry that exists only in the cache or the write queue, as
    // entries written in mode 1 do, reports false.
    return store.contains(encrypted ? CryptoUtils.hash(key) : key);
  }

  @Override public BraEditor edit() {
    return new BraEditorImpl();
  }

  @Override public Map<String, ?> getAll() {
    throw new UnsupportedOperationException();
  }

  @Override public boolean getBoolean(String key, boolean defaultValue) {
    // Reads through get with the wrapper type that putBoolean stores, and falls back to
    // defaultValue when the key is missing or expired, fails to decode, or holds a null value.
    BasicTypeWrapper<Boolean> wrapper = get(key, new TypeToken<BasicTypeWrapper<Boolean>>() {
    }.getType());
    return wrapper != null && wrapper.value != null ? wrapper.value : defaultValue;
  }

  @Override public float getFloat(String key, float defaultValue) {
    BasicTypeWrapper<Float> wrapper = get(key, new TypeToken<BasicTypeWrapper<Float>>() {
    }.getType());
    return wrapper != null && wrapper.value != null ? wrapper.value : defaultValue;
  }

  @Override public int getInt(String key, int defaultValue) {
    BasicTypeWrapper<Integer> wrapper = get(key, new TypeToken<BasicTypeWrapper<Integer>>() {
    }.getType());
    return wrapper != null && wrapper.value != null ? wrapper.value : defaultValue;
  }

  @Override public long getLong(String key, long defaultValue) {
    BasicTypeWrapper<Long> wrapper = get(key, new TypeToken<BasicTypeWrapper<Long>>() {
    }.getType());
    return wrapper != null && wrapper.value != null ? wrapper.value : defaultValue;
  }

  @Nullable @Override public String getString(String key, @Nullable String defaultValue) {
    BasicTypeWrapper<String> wrapper = get(key, new TypeToken<BasicTypeWrapper<String>>() {
    }.getType());
    return wrapper != null && wrapper.value != null ? wrapper.value : defaultValue;
  }

  @Nullable @Override public Set<String> getStringSet(String key, @Nullable Set<String> defaultValues) {
    throw new UnsupportedOperationException();
  }

  @Override public void registerOnSharedPreferenceChangeListener(
      SharedPreferences.OnSharedPreferenceChangeListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override public void unregisterOnSharedPreferenceChangeListener(
      SharedPreferences.OnSharedPreferenceChangeListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override public <T> Bra put(@NonNull String key, T value) {
    // With -1, putWithExpiry never sets an expiry on the entity.
    return putWithExpiry(key, value, -1);
  }

  @Override
  public <T> Bra putWithExpiry(@NonNull String key, T value, long duration) {
    Entity<T> entity = new Entity<>(value);
    // The write time serves as both the version and the base for expiry: a put at time 1000 with
    // duration 500 expires at 1500.
    entity.version = System.currentTimeMillis();
    if (duration > 0) {
      entity.expiry = entity.version + duration;
    }
    synchronized (cache) {
      cache.put(key, entity);
    }
    // In mode 1 the entry lives only in the cache and is gone once the LRU evicts it.
    if (mode != 1) {
      Pair<String, Entity<?>> pair = new Pair<>(key, entity);
      try {
        writeQueue.put(pair);
      } catch (InterruptedException e) {
        // Restores the interrupt flag; the pair is then dropped, so the value stays in the cache
        // but never reaches the store.
        Thread.currentThread().interrupt();
      }
    }
    return this;
  }

  @Override public Bra putString(@NonNull String key, String value) {
    return put(key, new BasicTypeWrapper<>(value));
  }

  @Override public Bra putStringWithExpiry(@NonNull String key, String value, long duration) {
    return putWithExpiry(key, new BasicTypeWrapper<>(value), duration);
  }

  @Override public Bra putInt(@NonNull String key, int value) {
    return put(key, new BasicTypeWrapper<>(value));
  }

  @Override public Bra putLong(@NonNull String key, long value) {
    return put(key, new BasicTypeWrapper<>(value));
  }

  @Override public Bra putBoolean(@NonNull String key, boolean value) {
    return put(key, new BasicTypeWrapper<>(value));
  }

  @Nullable @Override public <T> T get(@NonNull String key, Type type) {
    @SuppressWarnings("unchecked") Entity<T> entity;
    synchronized (cache) {
      entity = (Entity<T>) cache.get(key);
      if (entity != null) {
        if (entity.isExpired()) {
          cache.remove(key);
          return null;
        }
        return entity.value;
      }
    }

    if (mode == 1) {
      return null;
    }

    // Scans a snapshot of entries that are queued but not yet stored, so a read after a cache
    // eviction still finds a pending put instead of going to the store.
    if (!writeQueue.isEmpty()) {
      @SuppressWarnings("unchecked")
      Pair<String, Entity<T>>[] pairs = new Pair[writeQueue.size()];
      pairs = writeQueue.toArray(pairs);
      for (int i = 0; i < pairs.length; i++) {
        if (pairs[i] != null && pairs[i].first != null && pairs[i].second != null
            && TextUtils.equals(key, pairs[i].first)) {
          if (pairs[i].second.isExpired()) {
            writeQueue.remove(pairs[i]);
            return null;
          }
          return pairs[i].second.value;
        }
      }
    }

    // cache miss so do the hard work
    String iid = encrypted ? CryptoUtils.hash(key) : key;
    Entity<byte[]> fromStore = store.get(iid);

    // A missing, null or empty stored value all read as absent.
    if (fromStore == null || fromStore.value == null || fromStore.value.length == 0) {
      return null;
    }

    // Expired store entries are deleted when read, so later lookups for the key miss at this
    // check.
    if (fromStore.isExpired()) {
      store.remove(iid);
      return null;
    }

    // convert to bytes if needed
    ByteArrayWrapper wrapper;
    byte[] pooled = null;
    if (encrypted) {
      // decrypt
      byte[] value = Bra.pool.allocate(crypto.getBufferSize(Cipher.DECRYPT_MODE, fromStore.value.length));
      pooled = value;
      try {
        int len = crypto.decrypt(fromStore.value, value);
        wrapper = new ByteArrayWrapper(value);
        wrapper.length = len;
      } catch (Exception e) {
        // On failure, wrapper.length keeps its default of 0, and the converter below gets that
        // zero-length body.
        wrapper = new ByteArrayWrapper(value);
      }
      // The pooled buffer is released after deserialization.
    } else {
      wrapper = new ByteArrayWrapper(fromStore.value);
      wrapper.length = fromStore.value.length;
    }

    // deserialize
    Converter<DeserializeBody, T> converter = converterFactory.createDeserializer(type);
    try {
      // A decode failure (IOException) returns null and caches nothing, so every later read goes
      // back to the store.
      T decoded = converter.convert(DeserializeBody.wrap(wrapper));
      // Re-caches with the stored version and expiry rather than the read time, so expiry still
      // counts from when the value was written.
      Entity<T> cacheEntity = new Entity<>(decoded);
      cacheEntity.version = fromStore.version;
      cacheEntity.expiry = fromStore.expiry;
      // update value into cache
      synchronized (cache) {
        cache.put(key, cacheEntity);
      }
      return decoded;
    } catch (IOException ignored) {
    } finally {
      // Runs on every path; pooled is null in the unencrypted branch.
      Bra.pool.release(pooled);
    }
    return null;
  }

  @Nullable @Override public <T> T get(String key, Class<T> clazz) {
    Type type = clazz;
    return get(key, type);
  }

  @Override public void clearCache() {
    synchronized (cache) {
      cache.clear();
    }
  }

  @Override public boolean checkKey(char[] key) {
    // Without encryption any key passes; otherwise the key must equal, element by element, the
    // copy taken at construction.
    return !encrypted || Arrays.equals(this.key, key);
  }

  /**
   * Serializes one entity and writes it to the store under the same id that get uses, and returns
   * whether the store reported a positive id. A null value deletes the entry and counts as
   * success. The dispatcher calls this for queued writes, and commit calls it directly.
   */
  private <T> boolean writeEntity(String key, Entity<T> entity) {
    String id = encrypted ? CryptoUtils.hash(key) : key;
    if (entity.value == null) {
      // null = delete
      store.remove(id);
      return true;
    }
    // serialize
    @SuppressWarnings("unchecked")
    Converter<T, SerializeBody> serializer =
        (Converter<T, SerializeBody>) converterFactory.createSerializer(entity.value.getClass());
    byte[] plainBytes = null;
    byte[] cipher = null;
    try {
      SerializeBody body = serializer.convert(entity.value);
      byte[] value;
      if (encrypted) {
        plainBytes = Bra.pool.allocate(body.size());
        body.writeTo(plainBytes);
        cipher = Bra.pool.allocate(crypto.getBufferSize(Cipher.ENCRYPT_MODE, body.size()));
        int len = crypto.encrypt(plainBytes, cipher);
        // The cipher buffer can be larger than the output, so only the first len bytes written by
        // encrypt are kept.
        value = ArrayUtils.copyRange(cipher, 0, len);
      } else {
        value = body.toByteArray();
      }

      Entity<byte[]> e = new Entity<>(value);
      e.version = entity.version;
      e.expiry = entity.expiry;

      // add the entry to the store
      long insertedId = store.put(id, e);
      return insertedId > 0;
    } catch (Exception ignored) {
      // Any failure while serializing, encrypting or storing reports false instead of throwing.
      return false;
    } finally {
      // Both pooled buffers go back to the pool on every path, failures included.
      Bra.pool.release(plainBytes);
      Bra.pool.release(cipher);
    }
  }

  /**
   * Hands each queued key and entity to writeEntity, the same path commit uses synchronously.
   */
  private class WriteDispatcher<T> extends Dispatcher<Pair<String, Entity<T>>> {

    public WriteDispatcher(@NonNull
        BlockingQueue<Pair<String, Entity<T>>> queue) {
      super(queue, "Bra-WriteDispatcher");
    }

    @Override protected void dispatch(Pair<String, Entity<T>> input) {
      writeEntity(input.first, input.second);
    }
  }

  final class BraEditorImpl implements BraEditor {
    /**
     * Buffers edits for this editor until apply or commit; a later put for the same key replaces
     * the earlier one.
     */
    private final Map<String, Entity<?>> pending = new ArrayMap<>();

    BraEditorImpl() {}

    @Override public final BraEditor putString(@NonNull String key, @Nullable String value) {
      return putStringEditor(key, value);
    }

    @Override
    public BraEditor putStringSet(@NonNull String key, @Nullable Set<String> values) {
      return putStringSetEditor(key,values);
    }

    @Override
    public final BraEditor putInt(@NonNull String key, int value) {
      return putIntEditor(key, value);
    }

    @Override public final BraEditor putLong(@NonNull String key, long value) {
      return putLongEditor(key, value);
    }

    @Override public final BraEditor putFloat(@NonNull String key, float value) {
      return putFloatEditor(key, value);
    }

    @Override public final BraEditor putBoolean(@NonNull String key, boolean value) {
      return putBooleanEditor(key, value);
    }

    @Override public final BraEditor remove(@NonNull String key) {
      return removeEditor(key);
    }

    @Override public final BraEditor clear() {
      return clearEditor();
    }

    @Override
    public <T> BraEditor putWithExpiry(@NonNull String key, T value, long duration) {
      Entity<T> entity = new Entity<>(value);
      entity.version = System.currentTimeMillis();
      if (duration > 0) {
        entity.expiry = entity.version + duration;
      }
      synchronized (this) {
        pending.put(key, entity);
      }
      return this;
    }

    @Override
    public <T> BraEditor put(@NonNull String key, T value) {
      return putWithExpiry(key, value, -1);
    }

    @Override
    public final void apply() {
      // Publishes every pending entry to the cache and, outside mode 1, to the write queue, then
      // clears the buffer. It can block on a full queue but never waits for the store.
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

    @Override
    public final boolean commit() {
      synchronized (this) {
        boolean result = false;
        for (Map.Entry<String, Entity<?>> entry : pending.entrySet()) {
          synchronized (cache) {
            cache.put(entry.getKey(), entry.getValue());
          }
          if (mode != 1) {
            result = writeEntity(entry.getKey(), entry.getValue());
            if (!result) {
              break;
            }
          }
        }
        pending.clear();
        return result;
      }
    }

    public final BraEditor putStringEditor(@NonNull String key, @Nullable String value) {
      return put(key, new BasicTypeWrapper<>(value));
    }

    public final BraEditor putStringSetEditor(@NonNull String key, @Nullable Set<String> values) {
      throw new UnsupportedOperationException();
    }

    public final BraEditor putIntEditor(@NonNull String key, int value) {
      return put(key, new BasicTypeWrapper<>(value));
    }

    public final BraEditor putLongEditor(@NonNull String key, long value) {
      return put(key, new BasicTypeWrapper<>(value));
    }

    public final BraEditor putFloatEditor(@NonNull String key, float value) {
      return put(key, new BasicTypeWrapper<>(value));
    }

    public final BraEditor putBooleanEditor(@NonNull String key, boolean value) {
      return put(key, new BasicTypeWrapper<>(value));
    }

    public final BraEditor removeEditor(@NonNull String key) {
      // A null value marks a removal: writeEntity deletes the store entry, and get returns null
      // from the cached entity.
      return put(key, null);
    }

    public final BraEditor clearEditor() {
      synchronized (this) {
        return this;
      }
    }
  }
}
