/*
 * Works out the app's distribution channel once, through a lazily built singleton whose
 * constructor reads it using the shared Common context. The value sits in a static field that
 * starts as "default". Saved preferences are tried first, and the manifest meta-data key is
 * consulted only if they leave the default in place.
 */
package com.oblalor.android.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.utils.DLog;

import common.base.Common;

public class Config {
    /**
     * Static, so every caller sees one value. The literal "default" also serves as the "not yet
     * resolved" marker tested in initChannel.
     */
    private static String mChannel = "default";
    private static final String TAG = Config.class.getSimpleName();

    public static Config getInstance() {
        return ConfigSingletonHolder.INSTANCE;
    }

    private Config() {
        initChannel(Common.getInstance().getContext());
    }

    private static class ConfigSingletonHolder {
        /**
         * Holder-class idiom: the JVM builds INSTANCE on the first getInstance call, and only
         * once.
         */
        private static final Config INSTANCE = new Config();
    }
    /**
     * 渠道格式为 {1}@@{2} 时，{1}为渠道来源，{2}为渠道信息，返回{2}；
     * 否则返回完整的渠道
     */
    @Deprecated
    public String getChannel() {
        // For example, "store@@spring" splits to two parts and returns "spring", while "plain"
        // returns itself. "a@@b@@c" gives three parts, so it returns whole.
        String[] array = mChannel.split("@@");
        if (array.length == 2) {
            return array[1];
        } else {
            return mChannel;
        }
    }

    private void initChannel(Context context) {
        String channel = null;
        // Preferences win: a non-default value from them skips the manifest lookup entirely.
        loadChannelFromPrefs();
        if (!"default".equals(mChannel)) {
            return;
        }
        try {
            PackageManager manager = context.getPackageManager();
            // GET_META_DATA is required, otherwise info.metaData is not populated.
            ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                channel = bundle.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(channel)) {
                    mChannel = channel;
                }
                DLog.d(TAG, mChannel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, mChannel keeps whatever value it had.
            e.printStackTrace();
        }
    }

    private void loadChannelFromPrefs() {
        String caSource = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("ca_s");
        String caName = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("ca_n");
        // Both parts must be non-empty. Otherwise mChannel is left untouched.
        if (!TextUtils.isEmpty(caSource) && !TextUtils.isEmpty(caName)) {
            mChannel = caSource + "@@" + caName;
        }
    }
}
