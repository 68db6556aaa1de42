/*
 * Exposes HTML5-style key/value storage to WebView JavaScript by turning each call into SQL on the
 * LocalStorage table. Every operation opens a new Html5Database from the stored context. Only
 * clear, getItem, removeItem and setItem carry @JavascriptInterface. The putItem, lookupItem,
 * readItem and popItem aliases delegate to them.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 将ORM的Key Value方式包装成local storage的方式
 * 提供的方法与HTML5兼容
 */
public class LocalStorage {
    public void putItem(String key, String value) {
        setItem(key, value);
    }

    public String lookupItem(String key) {
        return getItem(key);
    }

    public String readItem(String key) {
        return getItem(key);
    }

    public String popItem(String key) {
        // When the key is absent this returns null, and the delete still runs.
        String value = getItem(key);
        removeItem(key);
        return value;
    }

    private Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubling quotes keeps the key inside the SQL literal, so it's becomes 'it''s'.
        return value == null ? null : value.replace("'", "''");
    }

    @JavascriptInterface
    public void clear() {
        new Html5Database(context).execSql("DELETE FROM " + Html5Database.ORMStorageItem.TABLE_NAME);
    }

    @JavascriptInterface
    public String getItem(String key) {
        List<?> items = new Html5Database(context)
                .query("SELECT * FROM " + Html5Database.ORMStorageItem.TABLE_NAME + " WHERE "
                        + Html5Database.ORMStorageItem.COLUMN_KEY + " ='" + escapeSql(key) + "'", Html5Database.ORMStorageItem.class);

        // The first matching row's value is returned, and null means no row matched.
        if (items != null && items.size() > 0) {
            return ((Html5Database.ORMStorageItem) items.get(0)).value;
        } else {
            return null;
        }
    }

    @JavascriptInterface
    public void removeItem(String key) {
        new Html5Database(context)
                .execSql("DELETE FROM " + Html5Database.ORMStorageItem.TABLE_NAME + " WHERE "
                        + Html5Database.ORMStorageItem.COLUMN_KEY + " ='" + escapeSql(key) + "'");
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        // Deleting first stops a second row being added for the same key.
        removeItem(key);
        List<ORMModel> ormStorageItems = new ArrayList<ORMModel>();
        Html5Database.ORMStorageItem ormStorageItem = new Html5Database.ORMStorageItem();
        ormStorageItem.key = key;
        ormStorageItem.value = value;
        ormStorageItems.add(ormStorageItem);

        new Html5Database(context).insert(ormStorageItems);
    }
}
