package com.torsavex.awesome.bra;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torsavex.awesome.common.base.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * Named key-value store. Each name is its own preferences file; values are kept with an optional
 * expiry time, and objects are stored as JSON. One instance exists per name.
 */
public class Bra {

    private static final String FILE_PREFIX = "bra_";
    private static final Map<String, Bra> instances = new HashMap<>();
    private static final Gson gson = new Gson();
    private static volatile Context context;

    private final String name;
    private final SharedPreferences preferences;

    private Bra(String name, SharedPreferences preferences) {
        this.name = name;
        this.preferences = preferences;
    }

    /**
     * Runs during Common's initialization, before any service opens a store: it keeps the
     * application context that later opens use.
     */
    public static void preWork() {
        context = Common.getInstance().getContext();
    }

    private static Context context() {
        if (context == null) {
            try {
                context = Common.getInstance().getContext();
            } catch (RuntimeException notInitialized) {
                return null;
            }
        }
        return context;
    }

    /**
     * The store with this name, opened on first use; null when no context is known yet.
     */
    public static Bra get(String name) {
        return open(name);
    }

    public static Bra create(BraConfiguration configuration) {
        return open(configuration.name);
    }

    public static Bra getInstance(BraConfiguration configuration) {
        return open(configuration.name);
    }

    /**
     * The app's default store, "default_bra_with_crypto".
     */
    public static Bra getInstance() {
        return open("default_bra_with_crypto");
    }

    public static Bra getInstance(String name) {
        return open(name);
    }

    public static Bra with(String name) {
        return open(name);
    }

    public static Bra getBra(String name) {
        return open(name);
    }

    private static Bra open(String name) {
        synchronized (instances) {
            Bra bra = instances.get(name);
            if (bra == null) {
                Context c = context();
                if (c == null) {
                    return null;
                }
                bra = new Bra(name, c.getSharedPreferences(FILE_PREFIX + name, Context.MODE_PRIVATE));
                instances.put(name, bra);
            }
            return bra;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * The stored value, or defValue when the key is missing or its time has run out.
     */
    public String getString(String key, String defValue) {
        Entry entry = read(key);
        return entry == null || entry.value == null ? defValue : entry.value;
    }

    public Bra putString(String key, String value) {
        return write(key, value, -1);
    }

    /**
     * Stores a value that expires time milliseconds from now.
     */
    public Bra putString(String key, String value, long time) {
        return write(key, value, time);
    }

    public Bra putLong(String key, long value) {
        return write(key, String.valueOf(value), -1);
    }

    /**
     * The stored number, or defValue when the key is missing, expired or not a number.
     */
    public long getLong(String key, long defValue) {
        String value = getString(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public Bra putBoolean(String key, boolean value) {
        return write(key, String.valueOf(value), -1);
    }

    /**
     * The stored flag, or defValue when the key is missing or expired.
     */
    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    /**
     * Stores the object as JSON; a null object removes the key.
     */
    public Bra putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
            return this;
        }
        return write(key, gson.toJson(value), -1);
    }

    /**
     * The stored object, or null when the key is missing, expired or not readable as type.
     */
    public <T> T getObject(String key, Class<T> type) {
        Entry entry = read(key);
        if (entry == null || entry.value == null) {
            return null;
        }
        try {
            return gson.fromJson(entry.value, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The stored object read as a generic type (e.g. a Gson TypeToken type), or null like
     * getObject(String, Class).
     */
    public <T> T getObject(String key, java.lang.reflect.Type type) {
        Entry entry = read(key);
        if (entry == null || entry.value == null) {
            return null;
        }
        try {
            return gson.fromJson(entry.value, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    private Bra write(String key, String value, long time) {
        Entry entry = new Entry();
        entry.value = value;
        entry.expireAt = time > 0 ? System.currentTimeMillis() + time : -1;
        preferences.edit().putString(key, gson.toJson(entry)).apply();
        return this;
    }

    private Entry read(String key) {
        String raw = preferences.getString(key, null);
        if (raw == null) {
            return null;
        }
        Entry entry;
        try {
            entry = gson.fromJson(raw, Entry.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (entry != null && entry.expireAt > 0 && entry.expireAt < System.currentTimeMillis()) {
            preferences.edit().remove(key).apply();
            return null;
        }
        return entry;
    }

    /**
     * What is written under each key: the value and when it expires (-1 for never).
     */
    static final class Entry {
        String value;
        long expireAt = -1;
    }
}
