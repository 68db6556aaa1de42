/*
 * Decides the app's install channel and keeps it as one process-wide singleton. initialize first
 * loads currentChannel: a cached source/name pair from preferences wins, then the Walle APK
 * channel (replaced by a Huawei store referrer when the channel contains the store tag), then the
 * UMENG_CHANNEL manifest metadata. It then resolves a raw channel value separately and copies
 * currentChannel into resolvedChannel. Combined channels use the form "source@@name".
 * putChannelParam overwrites and persists that pair. The accessors split it back apart for callers
 * and statistics.
 */
package com.cylavik.framework.service.expand;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.ChannelService;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link ChannelService}
 */
public class ChannelServiceImpl implements ChannelService {

    /**
     * These three are reported together by getChannelTags and hold the literal text "null" until
     * they are resolved.
     */
    private String channel = "null";
    private String resolvedChannel = "null";
    private String statisticsChannel = "null";
    private static String huaweiStoreTag = "HuaweiStore01";
    private Context context;
    private String currentChannel;
    private Map<String, String> extras;
    /**
     * Only assigned in resolveChannelName's Huawei store branch, so it stays null otherwise.
     */
    private String trackId;

    private static final Singleton<ChannelServiceImpl> instance = new Singleton<ChannelServiceImpl>() {
        @Override
        protected ChannelServiceImpl create() {
            return new ChannelServiceImpl();
        }
    };

    private ChannelServiceImpl() {
        currentChannel = "default";
        // Captures the application context at first getInstance, so Common must already hold it by
        // then.
        context = Common.getInstance().getAppContext();
        extras = new HashMap<>();
    }

    public static ChannelServiceImpl getInstance() {
        return instance.get();
    }

    public ChannelService initialize() {
        // Order matters: resolveChannelName copies currentChannel into resolvedChannel, so
        // loadChannel must run first.
        loadChannel();
        resolveChannelName();
        return instance.get();
    }

    @Override
    public String getChannelName() {
        // Returns trackId rather than any channel string, so the result is null unless the Huawei
        // branch got a value from Huawei2.
        return trackId;
    }

    /**
     * Works the channel out again from Walle or metadata without reading the preference cache, so
     * channel can differ from currentChannel.
     */
    private void resolveChannelName() {
        channel = null;
        try {
            channel = WalleChannelReader.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                Bundle metaData = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                channel = metaData != null ? metaData.getString("UMENG_CHANNEL") : null;
            } else {
                if (channel.contains(huaweiStoreTag)) {
                    String readTrackId = Huawei.getTrackId();
                    this.trackId = Huawei2.readTrackId();
                    if (!TextUtils.isEmpty(readTrackId)) {
                        // A referrer such as "abc-xyz" becomes "abc@@xyz". One with more or fewer
                        // than one dash keeps the Walle channel.
                        String[] s = readTrackId.split("-");
                        if (s != null && s.length == 2) {
                            channel = s[0] + "@@" + s[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error("ChannelServiceImpl %s", e.getMessage());
        }

        // Normalizes an empty or failed lookup to the text "null".
        channel = TextUtils.isEmpty(channel) ? "null" : channel;
        resolvedChannel = currentChannel;
    }

    private void loadChannel() {
        restoreCachedChannel();
        // A cached pair from an earlier putChannelParam overrides every other source.
        if (!"default".equals(currentChannel)) {
            return;
        }

        String walleChannel = null;
        try {
            walleChannel = WalleChannelReader.getChannel(context);
            LogHelper.withTag("ChannelServiceImpl").error("Walle Channel %s", walleChannel);
            if (!TextUtils.isEmpty(walleChannel)) {
                if (walleChannel.contains(huaweiStoreTag)) {
                    String readTrackId = Huawei.getTrackId();
                    LogHelper.withTag("ChannelServiceImpl").error("Huawei Channel %s", readTrackId);
                    if (!TextUtils.isEmpty(readTrackId)) {
                        String[] s = readTrackId.split("-");
                        if (s != null && s.length == 2) {
                            // Returns early so the raw Walle channel below does not overwrite the
                            // Huawei pair.
                            currentChannel = s[0] + "@@" + s[1];
                            return;
                        }
                    }
                }
                currentChannel = walleChannel;
                return;
            }

            // Reached only when Walle reported no channel.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                walleChannel = metaData.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(walleChannel)) {
                    currentChannel = walleChannel;
                }
            }
        } catch (Exception e) {
            LogHelper.error("ChannelServiceImpl %s", e.getMessage());
        } finally {
            if (TextUtils.isEmpty(currentChannel)) {
                currentChannel = TextUtils.isEmpty(walleChannel) ? "default" : walleChannel;
            }
        }
    }

    private void restoreCachedChannel() {
        // Reads the keys written by putChannelParam. Both must be non-empty to form a pair.
        String source = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("ca_s");
        String name = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getStringWithEmptyDefault("ca_n");
        if (isValidChannelPair(source, name)) {
            currentChannel = source + "@@" + name;
        }
    }

    public boolean isValidChannelPair(String source, String name) {
        return !TextUtils.isEmpty(source) && !TextUtils.isEmpty(name);
    }

    @Override
    public String getChannel() {
        // "src@@name" yields "name". A plain value, or one with extra "@@" parts, is returned
        // whole.
        String[] split = currentChannel.split("@@");
        if (split.length == 2) {
            return split[1];
        }
        return currentChannel;
    }

    @Override
    public Map<String, String> getChannelParams() {
        // Returns an empty map unless currentChannel splits into exactly two parts.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(currentChannel)) {
            String[] split = currentChannel.split("@@");
            if (split.length == 2) {
                map.put("ca_s", split[0]);
                map.put("ca_n", split[1]);
            }
        }
        return map;
    }

    @Override
    public String getChannelId() {
        return currentChannel;
    }

    @Override
    public void setChannelParam(String key, String value) {
        extras.put(key, value);
        // statisticsChannel is rebuilt only once both keys have been put. An empty value is shown
        // as "null".
        if (extras.containsKey("ca_s") && extras.containsKey("ca_n")) {
            statisticsChannel = (TextUtils.isEmpty(extras.get("ca_s")) ? "null" : extras.get("ca_s"))
                    + "@@" + (TextUtils.isEmpty(extras.get("ca_n")) ? "null" : extras.get("ca_n"));
        }
    }

    @Override
    public Map<String, String> getChannelExtras() {
        // Returns the live map, so callers see, and can alter, later setChannelParam changes.
        return extras;
    }

    @Override
    public void putChannelParam(String source, String name) {
        // Ignores the call if either part is empty, so the stored pair is never half-written.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(source)) {
            return;
        }
        // Updates currentChannel and resolvedChannel but not channel, which keeps the value
        // resolveChannelName found.
        currentChannel = source + "@@" + name;
        resolvedChannel = currentChannel;
        // Persisting lets restoreCachedChannel take this pair on the next initialize.
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("ca_s", source);
        SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("ca_n", name);
        Map<String, String> map = getChannelParams();
        //更新通用埋点公参
        if (map != null) {
            StatisticHelper.getInstance().updateCommonParams(map);
        }
    }

    @Override
    public String[] getChannelTags() {
        // Order is fixed: raw channel, resolved channel, statistics channel.
        return new String[]{channel, resolvedChannel, statisticsChannel};
    }


    /**
     * The lifecycle callbacks need no work here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int nLevel) {

    }
}
