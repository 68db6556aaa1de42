/*
 * Analytics contract: a start-up call, then activity resume and pause events and named page start
 * and end events.
 */
package com.cylavik.framework.core.service;

import android.content.Context;

import common.base.Service;

/**
 * 友盟统计服务
 */

public interface UmengService extends Service {

    void initAnalytics();
    void onResume(Context context);
    void onPause(Context context);
    void onPageStart(String name);
    void onPageEnd(String name);
}
