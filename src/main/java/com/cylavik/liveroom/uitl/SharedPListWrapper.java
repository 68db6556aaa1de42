/*
 * Stores lists of strings in a private SharedPreferences file as one string per key, with each
 * item followed by '@'. Lists are read back by splitting on that separator.
 */
package com.cylavik.liveroom.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class SharedPListWrapper {
    /**
     * Opened once from the first Context passed in, and reused by every later call.
     */
    private static SharedPreferences preferences;

    private static void ensurePreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("live-diskDuration", Context.MODE_PRIVATE);
        }

    }

    public static ArrayList<String> getStringList(Context context, String key) {
        ensurePreferences(context);
        return readList(preferences, key);
    }

    public static ArrayList<String> readList(SharedPreferences preferences, String key) {
        ArrayList<String> list = new ArrayList();
        String value = preferences.getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            // Empty pieces are dropped. For example, "a@b@" splits into "a" and "b", and an item
            // that itself contained '@' comes back as two items.
            String[] split = value.split("@");
            String[] items = split;
            int count = split.length;

            for(int i = 0; i < count; ++i) {
                String s = items[i];
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }

        return list;
    }

    public static void removeFromList(Context context, String key, List<String> data) {
        ensurePreferences(context);
        List<String> stringList = getStringList(context, key);
        // removeAll drops every copy of each given item. An empty result deletes the key, because
        // putList writes nothing for an empty list.
        stringList.removeAll(data);
        if (stringList.isEmpty()) {
            preferences.edit().remove(key).commit();
        } else {
            saveList(context, key, stringList);
        }
    }

    public static void saveList(Context context, String key, List<String> data) {
        ensurePreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        putList(editor, key, data);
        // commit writes synchronously, so the value is stored when the method returns.
        editor.commit();
    }

    public static SharedPreferences.Editor putList(SharedPreferences.Editor editor, String key, List<String> values) {
        // An empty or null list writes nothing, so any old value stays stored.
        if (!EmptyUtil.isEmpty(values)) {
            String value = "";
            Object[] array = values.toArray();
            int length = array.length;

            for(int i = 0; i < length; ++i) {
                Object obj = array[i];
                // For example, ["a", "b"] becomes "a@b@", with a trailing separator that readList
                // skips.
                value = value + obj.toString();
                value = value + "@";
            }

            editor.putString(key, value);
        }

        return editor;
    }
}
