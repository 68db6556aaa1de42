/*
 * Wraps the app's default SharedPreferences in a lazily created singleton and keeps the template
 * preload list there as one fastjson string under KEY_PRELOAD_LIST. savePreloadList serializes the
 * whole list, getProloadList parses it back, and getPreloadTemplate scans that result by
 * templateKey. The first getInstance call needs GZFlexBox to already supply an application
 * context.
 */
package com.torsavex.awesome.gzflexbox.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.bridge.flexapimpl.EmptyUtil;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class SPUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SPUtil sInstance;
    private SharedPreferences mSharedPreferences;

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
     * A linear scan that returns the first entry whose templateKey equals the argument and skips
     * null elements; a missing list, an empty list or an empty key gives null.
     */
    public static BaseTemplateInfo getPreloadTemplate(String templateKey) {
        List<BaseTemplateInfo> preloadList = getProloadList();
        if (EmptyUtil.isEmpty(preloadList)) {
            return null;
        }
        if (TextUtils.isEmpty(templateKey)) {
            return null;
        }
        for (BaseTemplateInfo templateInfo : preloadList) {
            if (templateInfo != null && templateKey.equals(templateInfo.templateKey)) {
                return templateInfo;
            }
        }
        return null;
    }

    /**
     * Returns null when nothing is stored, but malformed JSON yields an empty list instead,
     * because fromJsonArray swallows parse errors.
     */
    public static List<BaseTemplateInfo> getProloadList() {
        try {
            String modelStr = getInstance().getString(KEY_PRELOAD_LIST);
            if (!TextUtils.isEmpty(modelStr)) {
                return fromJsonArray(modelStr, BaseTemplateInfo.class);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the stored list as a whole and commits synchronously; any failure is only
     * printed.
     */
    public static void savePreloadList(List<BaseTemplateInfo> templateInfos) {
        try {
            String modelStr = JSON.toJSONString(templateInfos);
            getInstance().putString(KEY_PRELOAD_LIST, modelStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        List<T> list = null;
        try {
            list = JSON.parseArray(json, cls);
        } catch (Exception ex) {
            try {
                list = new ArrayList<T>();
            } catch (Exception ex2) {
            }
        }
        return list;
    }

    public boolean clear() {
        return mSharedPreferences.edit().clear().commit();
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }


    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded.
     */
    public boolean putString(String key, String value) {
        return mSharedPreferences.edit().putString(key, value).commit();
    }

    public boolean remove(String key) {
        return mSharedPreferences.edit().remove(key).commit();
    }

    /**
     * A stored empty string counts as absent, so defaultValue is returned for it too.
     */
    public String getString(String key, String defaultValue) {
        String value = mSharedPreferences.getString(key, defaultValue);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }
}
