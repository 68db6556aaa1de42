/*
 * Contract for a service that reads a city id and named parameter pairs from a push Intent, and
 * keeps them for later reading and clearing.
 */
package com.oblalor.android.service;

import android.content.Intent;

import com.oblalor.android.network.model.options.NValue;

import common.base.Service;

import java.util.LinkedHashMap;

public interface PushHandleService extends Service {
    /**
     * 获取参数对
     */
    LinkedHashMap<String, NValue> getParams();

    /**
     * 获取城市ID
     */
    String getCityId();

    /**
     * 清除城市ID
     */
    void clearCityId();

    /**
     * 解析Intent
     */
    void parseIntent(Intent intent);
}
