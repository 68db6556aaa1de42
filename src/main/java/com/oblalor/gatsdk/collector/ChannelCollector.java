/*
 * Looks up manifest meta-data through one helper that returns null on any failure. getChannel
 * tries "UMENG_CHANNEL" and falls back to "CHANNEL". Both public methods turn a value that is
 * still missing into "N/A".
 */
package com.oblalor.gatsdk.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's distribution channel and package tag, read from the manifest's meta-data
 * ("UMENG_CHANNEL" / "CHANNEL" and "PKG_TAG").
 */
public class ChannelCollector {

    public static String getChannel(Context context) {
        String channel = readMetaData(context, "UMENG_CHANNEL");
        if (channel == null) {
            channel = readMetaData(context, "CHANNEL");
        }
        return channel == null ? "N/A" : channel;
    }

    public static String getPkgTag(Context context) {
        String tag = readMetaData(context, "PKG_TAG");
        return tag == null ? "N/A" : tag;
    }

    private static String readMetaData(Context context, String key) {
        if (context == null) {
            return null;
        }
        // The whole application info is fetched again on each lookup, so getChannel may query the
        // package manager twice.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(key);
            // String.valueOf keeps non-string meta-data usable: an integer value 5 comes back as
            // "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            // A null context, an unknown package or any other error all count as no value, which
            // the callers turn into "N/A".
            return null;
        }
    }
}
