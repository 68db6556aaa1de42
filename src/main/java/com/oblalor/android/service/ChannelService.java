/*
 * Declares a service that reports the app's distribution channel, both whole and split into name
 * and params, and keeps a changeable map of extra string params.
 */
package com.oblalor.android.service;

import android.support.annotation.NonNull;

import common.base.Service;

import java.util.Map;

public interface ChannelService extends Service {

    @NonNull
    String getChannelName();

    @NonNull
    String getChannel();

    @NonNull
    Map<String, String> getChannelParams();

    Map<String, String> getParams();

    void putParam(String key, String value);
}
