/*
 * Keeps key/value data for HTML5 pages in a LocalStorage table that it reaches through
 * LocalStorageDao. Only the four methods annotated with @JavascriptInterface are callable from
 * JavaScript on a WebView. set, get and remove are aliases over setItem, getItem and removeItem,
 * while getLength, getKeys and getSize report the row count, the keys and the database file size.
 * Each call creates a new DAO, so no state is kept between calls, and keys are quoted with
 * escapeSql before they go into SQL text.
 */
package com.oblalor.android.haoche_c.html5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.JavascriptInterface;

import com.common.app.config.AppConfig;
import com.oblalor.android.base.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于html5页面的localstorage，数据存储在本地数据库中
 */
@SuppressWarnings("unused")
public class LocalStorage {

    public void set(String key, String value) {
        setItem(key, value);
    }

    public String get(String key) {
        return getItem(key);
    }

    public String remove(String key) {
        // The value is read before the row is deleted, so the old value can be returned, or null
        // when the key is absent.
        String value = getItem(key);
        removeItem(key);
        return value;
    }

    public int getLength() {
        int count = 0;
        LocalStorageDao localSqlDelegate = new LocalStorageDao();
        SQLiteDatabase db = localSqlDelegate.getSQLiteOpenHelper().getReadableDatabase();
        // An empty table gives a COUNT(*) of 0, and a null or empty cursor also leaves the count
        // at 0.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM LocalStorage", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public long getSize() {
        long size = 0;
        try {
            // Measures html5.db in the app's private database directory. File.length() returns 0
            // if the file does not exist, and any exception is logged and also yields 0.
            String dbPath = AppConfig.context.getDir("database", Context.MODE_PRIVATE) + "/html5.db";
            File dbFile = new File(dbPath);
            size = dbFile.length();
        } catch (Exception e) {
            Logger.error("html5", e);
        }
        return size;
    }

    public String[] getKeys() {
        List<String> result = new ArrayList<String>();
        LocalStorageDao localSqlDelegate = new LocalStorageDao();
        SQLiteDatabase db = localSqlDelegate.getSQLiteOpenHelper().getReadableDatabase();
        // An empty table gives an empty array rather than null.
        Cursor cursor = db.rawQuery("SELECT key FROM LocalStorage", null);
        if(cursor != null){
            if (cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(0);
                    result.add(key);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        String[] keys = result.toArray(new String[result.size()]);
        return keys;
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        // Deleting first means repeated sets of the same key replace its row rather than add a
        // second one.
        removeItem(key);

        List<LocalStorageDao.Item> data = new ArrayList<LocalStorageDao.Item>();
        LocalStorageDao.Item item = new LocalStorageDao.Item();
        item.key = key;
        item.value = value;
        data.add(item);

        LocalStorageDao db = new LocalStorageDao();
        db.insert(data);
    }

    @JavascriptInterface
    public String getItem(String key) {
        String value = null;

        String where = "SELECT * FROM LocalStorage WHERE key ='" + escapeSql(key) + "'";
        LocalStorageDao localSqlDelegate = new LocalStorageDao();
        List<LocalStorageDao.Item> data = localSqlDelegate.query(where, LocalStorageDao.Item.class);
        // Only the first matching row is used, and when no row matches the result is null.
        if (data != null && data.size() > 0) {
            value = data.get(0).value;
        }

        return value;
    }

    @JavascriptInterface
    public void removeItem(String key) {
        String where = "DELETE FROM LocalStorage WHERE key ='" + escapeSql(key) + "'";
        LocalStorageDao localSqlDelegate = new LocalStorageDao();
        localSqlDelegate.execSql(where);
    }

    @JavascriptInterface
    public void clear() {
        LocalStorageDao localSqlDelegate = new LocalStorageDao();
        localSqlDelegate.execSql("DELETE FROM LocalStorage");
    }

    /** 转义单引号，防止拼接SQL时被注入 */
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside the SQL string literal, so it's becomes
        // it''s. A null key yields null, which string concatenation turns into the text null.
        return value == null ? null : value.replace("'", "''");
    }

}
