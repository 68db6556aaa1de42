/*
 * Wraps Android SharedPreferences in a process-wide singleton that reads and writes typed values
 * in named preference files, along with Java objects stored as Base64 text. init must run before
 * any other call, because every method reaches the files through the static application context it
 * saves. In getPreferences, an empty or null file name falls back to a default file. Most writes
 * go through apply, while remove and storeObject use commit.
 */
package com.cylavik.im.model.local.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;

public class PreferenceManager {

    private static final String DEFAULT_PREFERENCE = "com.cylavik.im.live";

    /**
     * Holds the application context rather than the caller's context, so a passed Activity is not
     * kept alive by this static field.
     */
    private static Context mContext;

    /**
     * The holder class builds the instance the first time getInstance is called, and JVM class
     * initialization guarantees there is only one instance.
     */
    private static class PreferenceManagerHolder {

        private static PreferenceManager sInstance = new PreferenceManager();

    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private PreferenceManager() {

    }

    public static PreferenceManager getInstance() {
        return PreferenceManagerHolder.sInstance;
    }

    /**
     * For example, getPreferences("") and getPreferences(null) both open the DEFAULT_PREFERENCE
     * file in private mode.
     */
    public SharedPreferences getPreferences(String preferenceName) {
        if(TextUtils.isEmpty(preferenceName)) {
            preferenceName = DEFAULT_PREFERENCE;
        }

        return mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void putAll(String preferenceName, Map <String, ?> map) {
        // Unlike the single-value setters, an empty name makes this method do nothing instead of
        // falling back to the default file.
        if (TextUtils.isEmpty(preferenceName)) {
            return;
        }

        if (map == null || map.isEmpty()) {
            return;
        }

        // All entries go into one editor and are written with a single apply, so the whole batch
        // is saved together in the background.
        SharedPreferences.Editor editor = getPreferences(preferenceName).edit();
        Set<? extends Map.Entry<String, ?>> data = map.entrySet();

        String key;
        Object value;
        for (Map.Entry<String, ?> entry: data) {
            key = entry.getKey();

            value = entry.getValue();

            putEntry(editor, key, value);
        }

        editor.apply();
    }

    /**
     * Chooses the editor method from the value's runtime type and skips entries whose key is null.
     * Any other type is saved as its toString text, so a Double 2.5 can be read back only through
     * getString, as "2.5".
     */
    private void putEntry(SharedPreferences.Editor editor, String key, Object value) {
        if (key == null) {
            return;
        }

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
    }

    public void  putFloat(String preferenceName, String key, Float value) {
        getPreferences(preferenceName).edit().putFloat(key, value).apply();
    }

    public void  putInt(String preferenceName, String key, int value) {
        getPreferences(preferenceName).edit().putInt(key, value).apply();
    }

    public void  putLong(String preferenceName, String key, Long value) {
        getPreferences(preferenceName).edit().putLong(key, value).apply();
    }

    public void  putBoolean(String preferenceName, String key, boolean value) {
        getPreferences(preferenceName).edit().putBoolean(key, value).apply();
    }

    public void  putString(String preferenceName, String key, String value) {
        getPreferences(preferenceName).edit().putString(key, value).apply();
    }

    public String getString(String preferenceName, String key) {
        // A missing key gives an empty string here, not null.
        return getString(preferenceName, key, "");
    }

    public String getString(String preferenceName, String key , String defValue) {
        return getPreferences(preferenceName).getString(key, defValue);
    }

    public Boolean getBoolean(String preferenceName, String key) {
        return getBoolean(preferenceName, key, false);
    }

    public Boolean getBoolean(String preferenceName, String key, boolean defValue) {
        return getPreferences(preferenceName).getBoolean(key, defValue);
    }

    public Float getFloat(String preferenceName, String key) {
        return getPreferences(preferenceName).getFloat(key, 0);
    }

    /**
     * A missing int gives -1 here, while getLong and getFloat give 0.
     */
    public int getInt(String preferenceName, String key) {
        return getPreferences(preferenceName).getInt(key, -1);
    }

    public int getInt(String preferenceName, String key, int defValue) {
        return getPreferences(preferenceName).getInt(key, defValue);
    }

    public long getLong(String preferenceName, String key) {
        return getPreferences(preferenceName).getLong(key, 0);
    }

    public Map<String, ?> getAll(String preferenceName) {
        return getPreferences(preferenceName).getAll();
    }

    public boolean contains(String preferenceName, String key) {
        return getPreferences(preferenceName).contains(key);
    }

    public void clear(String preferenceName) {
        getPreferences(preferenceName).edit().clear().apply();
    }

    public boolean remove(String preferenceName, String key) {
        // commit writes synchronously and returns whether the change reached disk, unlike the
        // apply used by the setters.
        return getPreferences(preferenceName).edit().remove(key).commit();
    }

    /**
     * Serializes the object with Java serialization and stores it as a Base64 string under the
     * key. An object that is not Serializable raises an IOException, so the method returns false
     * and nothing is stored.
     */
    public boolean storeObject(String preferenceName, String key, Object object) {
        SharedPreferences prefs = getPreferences(preferenceName);
        try {
            // 序列化
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // 因为二进制数据是不能够通过xml保存的，所以这里采用base64将对象转化成字符串进行保存。
            String objectHistory = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, objectHistory);
            editor.commit();
            oos.close();
            return true;
        } catch (IOException e) {
        }

        return false;
    }

    /**
     * Reverses storeObject. A missing or blank string, bad content, or a failed deserialization
     * all end in null, so callers cannot tell an absent key from unreadable data.
     */
    public Object getObject(String preferenceName, String key) {
        SharedPreferences prefs = getPreferences(preferenceName);
        Object object = null;
        try {
            String objectHistory = prefs.getString(key, "");
            if(objectHistory != null && !TextUtils.isEmpty(objectHistory.trim())) {
                byte[] history = Base64.decodeBase64(objectHistory.getBytes());
                ByteArrayInputStream bais = new ByteArrayInputStream(history);
                ObjectInputStream ois = new ObjectInputStream(bais);
                // 反序列化得到对象
                object = ois.readObject();
                ois.close();
            }
        } catch(Exception e) {
        }

        return object;
    }
}
