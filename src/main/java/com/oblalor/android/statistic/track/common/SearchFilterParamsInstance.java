/*
 * Keeps the latest search filter parameters in one shared instance. setParams stores a string as
 * given, and getParams returns it, or an empty string when nothing usable is held.
 */
package com.oblalor.android.statistic.track.common;

import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Singleton;

/**
 * 用来记录搜索筛选项参数
 */
public class SearchFilterParamsInstance {

    private static final Singleton<SearchFilterParamsInstance> instance = new Singleton<SearchFilterParamsInstance>() {
        @Override
        protected SearchFilterParamsInstance create() {
            return createInstance();
        }

        protected SearchFilterParamsInstance createInstance() {
            return new SearchFilterParamsInstance();
        }
    };

    private SearchFilterParamsInstance() {
    }

    public static SearchFilterParamsInstance getInstance() {
        return instance.get();
    }

    // 筛选项参数
    private String params;

    /**
     * 设置新的筛选项参数
     */
    public void setParams(String params) {
        // Null is accepted and overwrites any earlier value.
        this.params = params;
    }

    /**
     * 返回筛选项参数，为空时返回空字符串
     */
    public String getParams() {
        // Null and empty both come back as "", so callers never get null from here.
        if (TextUtils.isEmpty(params)) {
            return "";
        } else {
            return params;
        }
    }
}
