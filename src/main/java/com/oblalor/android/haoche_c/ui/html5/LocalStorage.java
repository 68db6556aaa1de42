/*
 * Stores string key-value pairs in a SQLite table named LocalStorage. It gives WebView JavaScript
 * setItem, getItem, removeItem and clear through JavascriptInterface, and set, get and remove wrap
 * them for Java callers. Each operation makes a fresh a_2 instance and passes it SQL text or an
 * item list. Reads use raw queries or its typed query method. Keys are quote-escaped before they
 * go into SQL text.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.JavascriptInterface;

import com.oblalor.android.d.j;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalStorage {

    public void set(String key, String value) {
        setItem(key, value);
    }

    public String get(String key) {
        return getItem(key);
    }

    public String remove(String key) {
        // The value is read before the delete so it can still be returned; a missing key gives
        // null.
        String value = getItem(key);
        removeItem(key);
        return value;
    }

    public int getLength() {
        a_2 l = new a_2();
        SQLiteDatabase db = l.d().getReadableDatabase();
        String sql = "SELECT COUNT(*) FROM LocalStorage";
        Cursor c = db.rawQuery(sql, null);
        // Stays 0 when the cursor is null or it has no first row.
        int ret = 0;
        if (c != null) {
            if (c.moveToFirst()) {
                ret = c.getInt(0);
            }

            c.close();
        }

        return ret;
    }

    public long getSize() {
        long dbSize = 0;

        try {
            // This is the on-disk length of the html5.db file, not the stored data size. A missing
            // file gives 0 through File.length, and any exception also leaves 0.
            String db = com.d.a.b.a_2.f.getDir("database", Context.MODE_PRIVATE) + "/html5.db";
            File f = new File(db);
            dbSize = f.length();
        } catch (Exception e) {
            j.a("html5", e);
        }

        return dbSize;
    }

    public String[] getKeys() {
        ArrayList<String> result = new ArrayList<String>();

        a_2 l = new a_2();
        SQLiteDatabase db = l.d().getReadableDatabase();
        String sql = "SELECT key FROM LocalStorage";
        Cursor c = db.rawQuery(sql, null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String key = c.getString(0);

                    result.add(key);
                } while (c.moveToNext());
            }

            c.close();
        }

        // With no rows this returns an empty array, not null.
        return result.toArray(new String[result.size()]);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        // Deleting first leaves one row per key for writes made here, so setting an existing key
        // replaces its value instead of adding a second row.
        removeItem(key);

        ArrayList<a_2.b_2> items = new ArrayList<a_2.b_2>();

        a_2.b_2 item = new a_2.b_2();
        item.a = key;
        item.b = value;

        items.add(item);

        a_2 l = new a_2();
        l.a(items);
    }

    @JavascriptInterface
    public String getItem(String key) {
        String result = null;

        a_2 l = new a_2();
        String sql = "SELECT * FROM LocalStorage WHERE key ='" + escape(key) + "'";
        List<a_2.b_2> items = l.a(sql, a_2.b_2.class);

        if (items != null && items.size() > 0) {
            // Only the first matching row counts; its b field holds the value that setItem stored.
            a_2.b_2 item = items.get(0);
            result = item.b;
        }

        return result;
    }

    @JavascriptInterface
    public void removeItem(String key) {
        a_2 l = new a_2();
        String sql = "DELETE FROM LocalStorage WHERE key ='" + escape(key) + "'";
        l.a(sql);
    }

    @JavascriptInterface
    public void clear() {
        a_2 l = new a_2();
        String sql = "DELETE FROM LocalStorage";
        l.a(sql);
    }

    // Doubles single quotes so the key stays inside its SQL string literal
    private static String escape(String value) {
        // For example, it's becomes it''s. A null key passes through, and string concatenation
        // then puts the text null into the query.
        return value == null ? null : value.replace("'", "''");
    }

}
