/*
 * Wraps the app's default SharedPreferences in a lazily created singleton and stores the template
 * preload list as one JSON array string. savePreloadList serializes the list with fastjson and
 * commits it under KEY_PRELOAD_LIST. getProloadList reads that string back and parses it into
 * BaseTemplateInfo objects, and getPreloadTemplate searches the parsed list by templateKey. Every
 * static helper reaches preferences through getInstance, so GZFlexBox must already supply an app
 * context.
 */
package com.cylavik.gzflexbox.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.EmptyUtil;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Preference 封装类
 */

public class SPUtil {

    private SharedPreferences mSharedPreferences;
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile SPUtil sInstance = null;
    public static final String KEY_PRELOAD_LIST = "key_template_preload_list";

    private SPUtil(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SPUtil getInstance() {
        if (sInstance == null) {
            synchronized (SPUtil.class) {
                if (sInstance == null) {
                    sInstance = new SPUtil(GZFlexBox.getInstance().getAppContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * A parse failure returns an empty list instead of throwing. The inner fallback to null
     * applies only if creating the ArrayList itself throws.
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz)  {
        List<T> mapList;
        try {
            mapList = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            try {
                mapList = new ArrayList<>();
            } catch (Exception ex) {
                mapList = null;
            }
        }
        return mapList;
    }

    /**
     * Returns the first entry whose templateKey equals the key and skips null entries. Returns
     * null for an empty key, a null or empty stored list, or no match.
     */
    public static BaseTemplateInfo getPreloadTemplate(String templateKey) {
        List<BaseTemplateInfo> templateInfos = getProloadList();
        if (EmptyUtil.isEmpty(templateInfos)) {
            return null;
        }
        if (TextUtils.isEmpty(templateKey)) {
            return null;
        }

        BaseTemplateInfo result = null;
        for (BaseTemplateInfo baseTemplateInfo : templateInfos) {
            if (baseTemplateInfo != null && templateKey.equals(baseTemplateInfo.templateKey)) {
                result = baseTemplateInfo;
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when nothing is stored or when reading throws. Returns an empty list when the
     * stored text fails to parse.
     */
    public static List<BaseTemplateInfo> getProloadList() {
        List<BaseTemplateInfo> list = null;
        try {
            String json = SPUtil.getInstance().getString(KEY_PRELOAD_LIST);
            if (!TextUtils.isEmpty(json)) {
                list = fromJsonArray(json, BaseTemplateInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static void savePreloadList(List<BaseTemplateInfo> list) {
        try {
            String json = JSON.toJSONString(list);
            SPUtil.getInstance().putString(KEY_PRELOAD_LIST, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        return editor.clear().commit();
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public boolean putString(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        return editor.putString(key, value).commit();
    }

    public boolean remove(String key) {
        return mSharedPreferences.edit().remove(key).commit();
    }

    /**
     * A stored empty string is treated like a missing key, so both cases return defValue.
     */
    public String getString(String key, String defValue) {
        String v = mSharedPreferences.getString(key, defValue);
        if (TextUtils.isEmpty(v)) {
            return defValue;
        }
        return v;
    }

}
