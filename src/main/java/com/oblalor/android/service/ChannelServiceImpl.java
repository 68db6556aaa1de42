/*
 * Resolves and caches one process-wide channel string. Until loadService runs, the channel is
 * "default". loadService tries these sources in order: a source and name pair saved in
 * SharedPreferences, then the channel walle wrote into the APK, then the UMENG_CHANNEL meta-data.
 * A saved pair is stored joined as source@@name, and getChannelParams and getChannelName split it
 * apart again. Extra params live in a HashMap that putParam changes and getParams hands out
 * directly.
 */
package com.oblalor.android.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.utils.DLog;
import com.meituan.android.walle.WalleChannelReader;

import common.base.Common;
import common.base.Singleton;

import java.util.HashMap;
import java.util.Map;

public class ChannelServiceImpl implements ChannelService {

    //The default value of channel
    private static final String DEFAULT_VALUE = "default";
    //The key of channel source from SharedPreferences
    private static final String KEY_SOURCE = "ca_s";
    //The key of channel name from SharedPreferences
    private static final String KEY_NAME = "ca_n";

    /**
     * Lazy holder; getInstance and loadService both return whatever holder.get yields.
     */
    private static final Singleton<ChannelServiceImpl> holder = new Singleton<ChannelServiceImpl>() {
        @Override
        protected ChannelServiceImpl create() {
            return new ChannelServiceImpl();
        }
    };

    public static ChannelServiceImpl getInstance() {
        return holder.get();
    }

    private Context context;

    private String channel;

    /**
     * Extra parameters
     */
    private Map<String, String> extraParams;

    private ChannelServiceImpl() {
        //get the global context
        context = Common.getInstance().getContext();

        //init
        channel = DEFAULT_VALUE;
        extraParams = new HashMap<>();
    }

    /**
     * load the channel string: first the one saved in SharedPreferences, then the one from walle,
     * then the UMENG_CHANNEL meta-data; falls back to the default value.
     */
    private void loadChannel() {
        restoreSavedChannel();

        // A saved pair takes priority; walle and the meta-data are checked only while the channel
        // is still the default.
        if (!DEFAULT_VALUE.equals(channel)) {
            return;
        }

        try {
            //get channel from walle
            String walleChannel = WalleChannelReader.getChannel(context);
            if (!TextUtils.isEmpty(walleChannel)) {
                channel = walleChannel;
                return;
            }

            //get channel from umeng
            String umengChannel;
            PackageManager packageManager = context.getPackageManager();

            // getApplicationInfo can throw NameNotFoundException; that is caught below and logged,
            // and the channel keeps its current value.
            ApplicationInfo appInfo =
                    packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                umengChannel = bundle.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(umengChannel)) {
                    channel = umengChannel;
                    return;
                }
            }

        } catch (Exception e) {
            DLog.e("ChannelServiceImpl", e.getMessage());
        } finally {
            // Runs on every exit, including the early returns and the exception path, so the
            // channel is never empty afterwards.
            if (TextUtils.isEmpty(channel)) {
                channel = DEFAULT_VALUE;
            }
        }
    }

    /**
     * restore the channel saved in SharedPreferences when both source and name are present.
     */
    private void restoreSavedChannel() {
        String source = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(KEY_SOURCE);
        String name = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(KEY_NAME);

        if (hasBothValues(source, name)) {
            // Example: source "a" and name "b" give the channel "a@@b".
            channel = source + "@@" + name;
        }
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    @NonNull
    public Map<String, String> getChannelParams() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(channel)) {
            // Only a value that splits into exactly two parts yields params: "a@@b" gives ca_s=a
            // and ca_n=b. A walle or meta-data channel without the separator, or "a@@" (split
            // drops the trailing empty part), gives an empty map.
            String[] channels = channel.split("@@");
            if (channels.length == 2) {
                params.put("ca_s", channels[0]);
                params.put("ca_n", channels[1]);
            }
        }
        return params;
    }


    /**
     * Re-resolves the channel on every call, so a source and name pair saved later is picked up
     * the next time this runs.
     */
    public ChannelService loadService() {
        loadChannel();
        return holder.get();
    }

    @Override
    public Map<String, String> getParams() {
        // Returns the live map rather than a copy, so changes made by callers and by putParam are
        // seen by both.
        return extraParams;
    }

    @Override
    public void putParam(String key, String value) {
        extraParams.put(key, value);
    }

    @Override
    @NonNull
    public String getChannelName() {
        // Example: "a@@b" gives "b"; a channel without the separator, such as "default", is
        // returned whole.
        String[] channels = channel.split("@@");
        return channels.length == 2 ? channels[1] : channel;
    }

    @Override
    @NonNull
    public String getChannel() {
        return channel;
    }

    /**
     * True only when neither value is null or empty; a pair with one part missing is ignored.
     */
    public boolean hasBothValues(String source, String name) {
        return !TextUtils.isEmpty(source) && !TextUtils.isEmpty(name);
    }
}
