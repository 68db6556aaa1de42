package com.cylavik.common.data.preferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

public class PreferenceContentProvider extends ContentProvider {


    /**
     * Base URI, set together with the matcher by initUriMatcher and null until then.
     */
    public static Uri contentUri;
    private static String authority = "com.cylavik.authority.PREFFERENCE_AUTHORITY";

    private static UriMatcher uriMatcher;
    private static String spFileName;


    /**
     * Reads the static name on every call, so it follows the most recent setSpFileName.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(
                spFileName, Context.MODE_PRIVATE
        );
    }


    private static void initUriMatcher() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*", 0X10000);
        contentUri = Uri.parse("content://" + authority);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != 0X10000) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        // Clears every key in the file whatever the path segments say, and reports 0 instead of a
        // count.
        getPreferences().edit().clear().commit();
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) != 0X10000) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        // Null values remove the key. An unsupported type throws before apply or commit is
        // reached, so no entry from that call is saved.
        for (Map.Entry<String, Object> valueSet : values.valueSet()) {
            Object value = valueSet.getValue();
            String key = valueSet.getKey();
            if (value == null) {
                editor.remove(key);
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                throw new IllegalArgumentException("Unsupported type " + uri);
            }
        }
        // apply is used from API 9 on and writes to disk asynchronously; commit, the fallback,
        // writes synchronously.
        if (Build.VERSION.SDK_INT > 8) {
            editor.apply();
        } else {
            editor.commit();
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Skips rebuilding when buildUri has already created the matcher in this process.
        if (uriMatcher == null) {
            initUriMatcher();
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uriMatcher.match(uri) != 0X10000) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        // The matcher guarantees two segments, so both indexes exist.
        String key = uri.getPathSegments().get(0);
        String type = uri.getPathSegments().get(1);
        // The only column is named after the key. A key that is not stored yields a cursor with
        // zero rows, which readString maps to the default.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{key});
        SharedPreferences preferences = getPreferences();
        if (!preferences.contains(key)) {
            return matrixCursor;
        }
        Object result;
        MatrixCursor.RowBuilder row = matrixCursor.newRow();
        if ("string".equals(type)) {
            result = preferences.getString(key, null);
        } else if ("boolean".equals(type)) {
            // Stored as 1 or 0 so the row holds an integer a reader can fetch with getInt.
            result = preferences.getBoolean(key, false) ? 1 : 0;
        } else if ("long".equals(type)) {
            result = preferences.getLong(key, 0);
        } else if ("integer".equals(type)) {
            result = preferences.getInt(key, 0);
        } else if ("float".equals(type)) {
            result = preferences.getFloat(key, 0f);
        } else {
            // An unknown type throws after the empty row was added, and the cursor is discarded.
            throw new IllegalArgumentException("Unsupported type " + uri);
        }
        row.add(result);
        return matrixCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != 0X10000) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Map.Entry<String, Object> valueSet : values.valueSet()) {
            Object value = valueSet.getValue();
            String key = valueSet.getKey();
            if (value == null) {
                editor.remove(key);
                continue;
            }
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                throw new IllegalArgumentException("Unsupported type " + uri);
            }
        }
        if (Build.VERSION.SDK_INT > 8) {
            editor.apply();
        } else {
            editor.commit();
        }
        return 0;
    }


    /**
     * Takes column 0 of the first row and closes the cursor. For example, with a missing key the
     * cursor has zero rows, moveToFirst returns false, and defValue comes back.
     */
    static String readString(Cursor cursor, String defValue) {
        if (cursor == null) {
            return defValue;
        }
        String result = cursor.moveToFirst() ? cursor.getString(0) : defValue;
        cursor.close();
        return result;
    }

    static final Uri buildUri(String key, String type) {
        if (contentUri == null) {
            initUriMatcher();
        }
        return contentUri.buildUpon()
                .appendPath(key)
                .appendPath(type)
                .build();
    }


    /**
     * Always asks for the "string" type, so only values stored with putString are read.
     */
    static String getValue(Context context, String key, String defValue) {
        return readString(context.getContentResolver().query(
                buildUri(key, "string"), null, null, null, null), defValue);
    }


    /**
     * Not synchronized itself; the wrapper's callers hold the class lock around it and the
     * following resolver call.
     */
    static void setSpFileName(String spFileName) {
        PreferenceContentProvider.spFileName = spFileName;
    }
}
