/*
 * Stores string values under string keys in one SQLite table, through a single shared helper
 * instance. getInstance creates the helper lazily, onCreate builds the table on first open,
 * saveData writes a row and getData reads the value for a key back.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @DESC: 本地存储的数据库实现
 */
public class ApiDataBaseImpl extends SQLiteOpenHelper {
    /**
     * volatile together with the second null check under the class lock means two threads calling
     * getInstance at once create only one helper.
     */
    private static volatile ApiDataBaseImpl instance = null;

    private ApiDataBaseImpl(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static ApiDataBaseImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiDataBaseImpl.class) {
                if (instance == null) {
                    instance = new ApiDataBaseImpl(context, "native_api.db", null, 1);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // m_key is the primary key, so each key has at most one row.
        db.execSQL("CREATE TABLE NATIVE_API_DATA (m_key TEXT PRIMARY KEY, m_data TEXT)");
    }

    public long saveData(String api, String data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("m_key", api);
        contentValues.put("m_data", data);
        // replace overwrites an existing row with the same key. It returns the new row id, or -1
        // when the write fails.
        return getWritableDatabase().replace("NATIVE_API_DATA", null, contentValues);
    }

    public String getData(String target) {
        String[] args = new String[1];
        args[0] = target;
        Cursor cursor = getWritableDatabase().query("NATIVE_API_DATA", null, "m_key=?", args, null, null, null);
        try {
            if (cursor == null || !cursor.moveToNext()) {
                // An unknown key yields an empty string rather than null.
                return "";
            } else {
                return cursor.getString(cursor.getColumnIndex("m_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
