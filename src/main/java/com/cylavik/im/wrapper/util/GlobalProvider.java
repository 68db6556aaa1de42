package com.cylavik.im.wrapper.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

/**
 * 获取系统全局Context，切记不要用这里的Context去show Dialog
 */
public class GlobalProvider extends ContentProvider {

    /**
     * Set in onCreate, so it stays null until the system has created this provider.
     */
    public static Context context;
    private final String preferencesName = "global.sp";
    private SharedPreferences preferences;


    /**
     * 查询单列
     */
    public static String getString(Context c, String key) {
        return getStringOrDefault(c, key, null);
    }

    public static Uri getConfigUri(Context context) {
        Log.i("GlobalProvider","package==="+context.getPackageName());
        // Also logs the package name on each call, so every static read or write logs once.
        return Uri.parse("content://" + context.getPackageName() + ".customProvider/config");
    }

    /**
     * 查询多列返回cursor
     *
     * @return 返回cursor，注意关闭
     */
    public static Cursor queryColumns(Context c, String... columns) {
        return c.getContentResolver().query(GlobalProvider.getConfigUri(c), columns, null, null, null);
    }

    /**
     * 查询单列，并为空时，返回默认值
     * 最后要关闭cursor
     */
    public static String getStringOrDefault(Context c, String key, String defaultVal) {
        // The provider returns one row for a non-empty projection, so moveToNext succeeds; a
        // missing key comes back as a null cell and, like an empty string, falls back to
        // defaultVal.
        String[] columns = new String[]{key};
        Cursor cursor = GlobalProvider.queryColumns(c, columns);

        String value = defaultVal;
        if (cursor.moveToNext()) {
            value = cursor.getString(0);
            if (TextUtils.isEmpty(value)) {
                value = defaultVal;
            }
        }
        cursor.close();
        return value;
    }

    /**
     * 获取Int参数的快捷方法
     */
    public static int getInt(Context c, String key, int defaultVal) {
        String[] columns = new String[]{key};
        Cursor cursor = GlobalProvider.queryColumns(c, columns);

        int value = defaultVal;
        if (cursor.moveToNext()) {
            try {
                // Settings are stored as text, so the cell is converted to an int here; if that
                // conversion throws, the exception is swallowed and defaultVal is kept.
                value = cursor.getInt(0);
            } catch (Exception e) {
            }
        }
        cursor.close();
        return value;
    }

    /**
     * 存放值，可存放多个
     */
    public static Uri insertValues(Context c, ContentValues values) {
        return c.getContentResolver().insert(GlobalProvider.getConfigUri(c), values);
    }

    /**
     * 存放String参数的快捷方法
     */
    public static Uri putString(Context c, String key, String value) {
        try {
            ContentValues values = new ContentValues(1);
            values.put(key, value);
            return insertValues(c, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存放Int参数的快捷方法
     */
    public static Uri putInt(Context c, String key, int value) {
        try {
            ContentValues values = new ContentValues(1);
            // saveValues reads entries with getAsString, so 42 is stored as the text "42".
            values.put(key, value);
            return insertValues(c, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public String getType(Uri uri) {
        // Every URI reports an empty MIME type.
        return "";
    }

    @Override
    public boolean onCreate() {
        preferences = getContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        context = getContext();
        Log.e("GlobalProvider", "context:"+context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Two read modes: a projection lists the keys to fetch; with no projection, the single key
        // comes from the key query parameter.
        int colCount = projection == null ? 0 : projection.length;
        if (colCount > 0) {
            String[] values = new String[colCount];
            for (int i = 0; i < colCount; i++) {
                values[i] = getValue(projection[i], null);
            }
            return buildMatrixCursor(projection, values);
        } else {
            String key = uri.getQueryParameter("key");
            // In this mode a missing or empty stored value yields a cursor with no rows.
            return buildSingleRowCursor(key, !TextUtils.isEmpty(key) ? getValue(key, null) : null);
        }
    }

    protected Cursor buildSingleRowCursor(String key, String value) {
        MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
        if (!TextUtils.isEmpty(value)) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    protected Cursor buildMatrixCursor(String[] projection, String[] values) {
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        // Always one row, even when every value is null; callers tell missing keys apart by
        // checking the cells.
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // ContentValues take precedence; otherwise the key and value query parameters are used,
        // and an absent value parameter removes the key. Insert returns null in every case, so
        // putString and putInt return null even after a successful write.
        if (values != null && values.size() > 0) {
            saveValues(values);
        } else {
            String key = uri.getQueryParameter("key");
            String value = uri.getQueryParameter("value");
            if (!TextUtils.isEmpty(key)) {
                saveValue(key, value);
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = uri.getQueryParameter("key");
        if (!TextUtils.isEmpty(key)) {
            removeValue(key);
            // Reports 1 whenever a key is given, whether or not it was stored.
            return 1;
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        if (values != null && values.size() > 0) {
            saveValues(values);
            // Counts every entry, including ones with empty keys that saveValues skips.
            return values.size();
        } else {
            String key = uri.getQueryParameter("key");
            String value = uri.getQueryParameter("value");
            if (!TextUtils.isEmpty(key)) {
                saveValue(key, value);
                return 1;
            }
        }
        return 0;
    }

    protected String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    protected void saveValues(ContentValues values) {
        Iterator<String> it = values.keySet().iterator();
        final SharedPreferences.Editor editor = preferences.edit();
        while (it.hasNext()) {
            String key = it.next();
            String value = values.getAsString(key);
            // Entries with empty keys are skipped and null values remove the key; all changes go
            // out in one commit.
            if (!TextUtils.isEmpty(key)) {
                if (value != null) {
                    editor.putString(key, value);
                } else {
                    editor.remove(key);
                }
            }
        }
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    protected void saveValue(String key, String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.commit();
    }

    protected void removeValue(String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Same as putString (the IM managers use this name).
     */
    public static Uri put(Context c, String key, String value) {
        return putString(c, key, value);
    }

    /**
     * Same as putInt.
     */
    public static Uri put(Context c, String key, int value) {
        return putInt(c, key, value);
    }

    /**
     * Same as putString.
     */
    public static Uri save(Context c, String key, String value) {
        return putString(c, key, value);
    }

    /**
     * Same as putInt.
     */
    public static Uri save(Context c, String key, int value) {
        return putInt(c, key, value);
    }
}
