/*
 * Gives WebView JavaScript a key/value store backed by Html5Database. Each method opens a new
 * database object and builds SQL against the LocalStorage table. setItem deletes any row for the
 * key before inserting, which keeps one row per key. The get, pop and put methods are plain Java
 * wrappers over getItem, removeItem and setItem.
 */
package com.torsavex.awesome.sql.storage;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

public class LocalStorage {

    private Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void clear() {
        Html5Database html5Database = new Html5Database(context);
        html5Database.execSql("DELETE FROM " + LocalStorage.TABLE_NAME);
    }

    @JavascriptInterface
    public String getItem(String key) {
        Html5Database html5Database = new Html5Database(context);
        // The key is quoted through escapeSql, so O'Neil becomes WHERE key ='O''Neil'. The first
        // row's value is returned, and no row or a null list gives null.
        List<Html5Database.ORMStorageItem> storageItems = html5Database.query("SELECT * FROM " + LocalStorage.TABLE_NAME +
                " WHERE " + Html5Database.ORMStorageItem.COLUMN_KEY + " ='" + escapeSql(key) + "'", Html5Database.ORMStorageItem.class);
        if (null != storageItems && storageItems.size() > 0) {
            return storageItems.get(0).value;
        }
        return null;
    }

    @JavascriptInterface
    public void removeItem(String key) {
        Html5Database html5Database = new Html5Database(context);
        html5Database.execSql("DELETE FROM " + LocalStorage.TABLE_NAME
                + " WHERE" + " key" + " ='" + escapeSql(key) + "'");
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        // Deleting the row first means a repeat set replaces the value instead of adding a second
        // row.
        removeItem(key);
        Html5Database html5Database = new Html5Database(context);
        List<ORMModel> items = new ArrayList<>();
        Html5Database.ORMStorageItem storage = new Html5Database.ORMStorageItem();
        storage.key = key;
        storage.value = value;
        items.add(storage);
        // Only the key and value fields are set before the insert.
        html5Database.insert(items);
    }

    public String getItemValue(String key) {
        return getItem(key);
    }

    /**
     * Returns the stored value for the key and removes it.
     */
    public String popItem(String key) {
        String item = getItem(key);
        // The value is read before the row is deleted, so the caller gets what was stored, or
        // null.
        removeItem(key);
        return item;
    }

    public void putItem(String key, String value) {
        setItem(key, value);
    }

    // Doubles single quotes so a key cannot break out of the SQL string literal.
    private static String escapeSql(String text) {
        return text == null ? null : text.replace("'", "''");
    }

    private static final String TABLE_NAME = "LocalStorage";
}
