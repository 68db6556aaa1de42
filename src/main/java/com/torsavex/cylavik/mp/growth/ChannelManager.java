/*
 * Works out the install channel, kept as "channel@@subChannel" strings. init reads the Walle
 * channel (or a manifest or built-in default), the ByteDance channel and, for Huawei store
 * packages, a Huawei channel, then picks a resolved channel. getChannel puts the attribution
 * channel stored in shared preferences ahead of that. reportChannel either replays the stored
 * result or sends an activation request, and onActivateResult stores a good answer and notifies
 * the registered callbacks. Most steps emit a growth tracking event with the values seen.
 */
package com.torsavex.cylavik.mp.growth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.hume.readapk.HumeSDK;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.growth.AttributionModel;
import com.meituan.android.walle.WalleChannelReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Resolves the install channel from Walle, the ByteDance SDK and the Huawei SDK, reports it for
 * attribution once, and prefers the stored attribution result over all of them.
 */
class ChannelManager {

    /**
     * Used when neither the manifest nor an SDK yields a valid pair; it is itself a valid pair, so
     * getChannel never returns an invalid string.
     */
    private static final String DEFAULT_CHANNEL = "app_self@@android";
    /**
     * Preference keys written only by onActivateResult on success: the channel string, and a flag
     * saying that it was stored.
     */
    private static final String SP_KEY_ATTRIBUTION_CHANNEL = "_channel_activate";
    private static final String SP_KEY_ATTRIBUTION_RESULT = "_channel_activate_result";

    /**
     * A synchronized list; add goes through its own lock, and notifyCallbacks takes the same lock
     * while iterating.
     */
    private final List<OnAttributionCallback> callbacks = Collections.synchronizedList(new LinkedList<>());

    // 本地读取的安装包渠道，形式如：app_self@@android
    private String apkChannel = "";
    // 字节跳动渠道
    private String byteChannel = "";
    // 华为渠道
    private String hwChannel = "";
    // 华为加密信息
    private String trackId = "";
    // 解析得到的渠道
    private String channel = "";

    /**
     * Set at the end of the first init; later init calls only repeat the first tracking step and
     * return.
     */
    private boolean initialized;

    private Context getContext() {
        return Common.getInstance().getAppContext();
    }

    /**
     * Splits "channel@@subChannel"; an invalid string gives {"", ""}.
     */
    static String[] parseChannel(String channelString) {
        String[] empty = {"", ""};
        if (TextUtils.isEmpty(channelString)) {
            return empty;
        }
        // split drops trailing empty parts: "a@@b" gives {"a","b"}, "a@@" gives {"a"}, and
        // "a@@b@@c" gives three parts. The last two fall back to the empty pair.
        String[] channels = channelString.split("@@");
        return isValidChannelArray(channels) ? channels : empty;
    }

    /**
     * Valid means exactly two non-empty parts; null counts as invalid.
     */
    static boolean isValidChannelArray(String[] channels) {
        return channels != null && channels.length == 2
                && !TextUtils.isEmpty(channels[0]) && !TextUtils.isEmpty(channels[1]);
    }

    private static boolean isValidChannel(String channelString) {
        return isValidChannelArray(parseChannel(channelString));
    }

    /**
     * synchronized together with the initialized flag, so concurrent callers resolve the channels
     * only once.
     */
    synchronized void init() {
        // "开始解析各渠道号"
        GrowthTrackingHelper.trackGrowthStep("10010100", null);
        if (initialized) {
            return;
        }
        // apkChannel is read first because the ByteDance and Huawei steps put it into their
        // tracking maps.
        apkChannel = readWalleChannel();
        byteChannel = readByteChannel();
        // The Huawei SDK is consulted only for packages whose Walle channel contains this marker.
        if (apkChannel.contains("HuaweiStore01")) {
            String channelStr = readHuaweiChannel();
            // 仅第一个"-"有效
            int pos = channelStr.indexOf("-");
            // A missing "-", or one at index 0, leaves hwChannel empty; "abc-def-g" becomes
            // "abc@@def-g".
            if (pos > 0) {
                hwChannel = channelStr.substring(0, pos) + "@@" + channelStr.substring(pos + 1);
            }
        }
        // hwChannel wins only as a valid pair. apkChannel is always valid here, because
        // readWalleChannel falls back to a checked default.
        channel = isValidChannel(hwChannel) ? hwChannel : apkChannel;
        initialized = true;

        Map<String, String> map = new HashMap<>();
        map.put("apk_channel", apkChannel);
        map.put("hw_channel", hwChannel);
        map.put("byte_channel", byteChannel);
        map.put("default_channel", channel);
        // The attribution and final channels are read from preferences, so they reflect a result
        // stored by an earlier run.
        map.put("attribution_channel", getAttributionChannel());
        map.put("channel", getChannel());
        // "解析多渠道完成"
        GrowthTrackingHelper.trackGrowthStep("10040100", map);
    }

    /**
     * Returns the Walle channel only when it is a valid pair; an invalid value or any exception
     * falls through to the manifest default.
     */
    private String readWalleChannel() {
        GrowthTrackingHelper.trackGrowthStep("10010101", null);
        try {
            String channelStr = WalleChannelReader.getChannel(getContext());
            if (isValidChannel(channelStr)) {
                Map<String, String> map = new HashMap<>();
                map.put("walle_channel", channelStr);
                GrowthTrackingHelper.trackGrowthStep("10010102", map);
                return channelStr;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        String channelStr = readDefaultChannel();
        Map<String, String> map = new HashMap<>();
        map.put("default_channel", channelStr);
        GrowthTrackingHelper.trackGrowthStep("10010103", map);
        return channelStr;
    }

    /**
     * Any non-empty ByteDance value is kept without a format check; an empty value or an exception
     * gives "".
     */
    private String readByteChannel() {
        GrowthTrackingHelper.trackGrowthStep("10020100", null);
        try {
            String channelValue = HumeSDK.getChannel(getContext());
            if (!TextUtils.isEmpty(channelValue)) {
                Map<String, String> map = new HashMap<>();
                map.put("apk_channel", apkChannel);
                map.put("byte_channel", channelValue);
                GrowthTrackingHelper.trackGrowthStep("10020101", map);
                return channelValue;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        GrowthTrackingHelper.trackGrowthStep("10020102", null);
        return "";
    }

    private String readHuaweiChannel() {
        // One map is reused across the events, so the failure event still carries track_id when
        // the SDK returned one.
        Map<String, String> map = new HashMap<>();
        map.put("apk_channel", apkChannel);
        GrowthTrackingHelper.trackGrowthStep("10030100", map);
        try {
            // trackId keeps the raw SDK string; it is what reportChannel sends.
            trackId = com.torsavex.awesome.common.base.Common.getService(IGService.class).getChannel();
            map.put("track_id", trackId);
            if (!TextUtils.isEmpty(trackId)) {
                // Text that is not JSON throws, is caught below and gives ""; trackId keeps the
                // raw text either way.
                JSONObject jsonObject = JSON.parseObject(trackId);
                String tempHwChannel = jsonObject == null ? null : jsonObject.getString("channel");
                if (!TextUtils.isEmpty(tempHwChannel)) {
                    map.put("hw_channel", tempHwChannel);
                    GrowthTrackingHelper.trackGrowthStep("10030101", map);
                    return tempHwChannel;
                }
            }
            Logger.logWarning("[ChannelManager.readHuaweiChannel()] {trackId=" + trackId + "} <Warning: no channel in the Huawei track id.>");
        } catch (Exception e) {
            Logger.logWarning("[ChannelManager.readHuaweiChannel()] <Error! " + e.getMessage() + ">");
        }
        GrowthTrackingHelper.trackGrowthStep("10030102", map);
        return "";
    }

    /**
     * The manifest meta-data DEFAULT_CHANNEL is used only when it is a valid pair; otherwise, or
     * on any exception, the constant is returned.
     */
    private String readDefaultChannel() {
        try {
            Context context = getContext();
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String defaultChannel = appInfo.metaData.getString("DEFAULT_CHANNEL");
                if (isValidChannel(defaultChannel)) {
                    return defaultChannel;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The stored attribution channel, "" before a successful attribution.
     */
    String getAttributionChannel() {
        String value = SharePreferenceManager.getInstance(getContext()).getString(SP_KEY_ATTRIBUTION_CHANNEL);
        return value == null ? "" : value;
    }

    /**
     * False until onActivateResult stores a successful result.
     */
    boolean isAttributed() {
        return SharePreferenceManager.getInstance(getContext()).getBoolean(SP_KEY_ATTRIBUTION_RESULT, false);
    }

    /**
     * 返回最终渠道: attribution first, then the resolved channel, then the default.
     */
    String getChannel() {
        // An invalid stored value falls through to the resolved channel. For example, before init
        // runs, channel is "" and DEFAULT_CHANNEL is returned.
        if (isValidChannel(getAttributionChannel())) {
            return getAttributionChannel();
        }
        if (isValidChannel(channel)) {
            return channel;
        }
        return DEFAULT_CHANNEL;
    }

    void addCallback(OnAttributionCallback callback) {
        // Null callbacks and callbacks already registered (compared with equals) are ignored.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private void notifyCallbacks(boolean success, boolean isFromCache, AttributionModel model) {
        // Callbacks run while the list lock is held, so an add from another thread waits until the
        // loop ends.
        synchronized (callbacks) {
            for (OnAttributionCallback callback : callbacks) {
                callback.onAttributionResult(success, isFromCache, model);
            }
        }
    }

    /**
     * Reports the channel for attribution; a stored result is passed to the callbacks without a
     * request.
     */
    void reportChannel() {
        // Skipping the network needs both the flag and a valid stored pair. The model is then
        // rebuilt from the split string and reported with isFromCache=true.
        if (isAttributed() && isValidChannel(getAttributionChannel())) {
            String[] channels = parseChannel(getAttributionChannel());
            notifyCallbacks(true, true, new AttributionModel(channels[0], channels[1]));
            return;
        }
        // The query takes trackId and byteChannel, so init must run first for those values to be
        // filled.
        final Map<String, String> params = buildQueryMap();
        GrowthTrackingHelper.trackGrowthStep("30010102", params);
        final MutableLiveData<Resource<Model<AttributionModel>>> data = new MutableLiveData<>();
        // The result comes back through this observer; each Resource it emits goes to
        // onActivateResult.
        data.observeForever(new BaseObserver<Resource<Model<AttributionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<AttributionModel>> resource) {
                onActivateResult(resource);
            }
        });
        new RepositoryActivateAttribution().requestAttribution(data, params);
    }

    private void onActivateResult(Resource<Model<AttributionModel>> resource) {
        Map<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(resource.code));
        map.put("message", resource.message);
        map.put("status", String.valueOf(resource.status));
        // Every status, loading included, is tracked before the status check.
        GrowthTrackingHelper.trackGrowthStep("30010103", map);
        // Status 1 is still loading.
        if (resource.status == 1) {
            return;
        }
        AttributionModel attr = resource.data == null ? null : resource.data.data;
        String[] channels = attr == null ? null : new String[]{attr.mCaS, attr.mCaN};
        // Only status 2 with both fields non-empty is stored. For example, mCaS="x" with mCaN=""
        // fails, and the callbacks get success=false with a null model.
        if (resource.status == 2 && isValidChannelArray(channels)) {
            String channelStr = channels[0] + "@@" + channels[1];
            // Stored as "x@@y", so later getChannel and reportChannel calls use it instead of the
            // SDK channels.
            SharePreferenceManager.getInstance(getContext()).putString2(SP_KEY_ATTRIBUTION_CHANNEL, channelStr);
            SharePreferenceManager.getInstance(getContext()).putBoolean2(SP_KEY_ATTRIBUTION_RESULT, true);
            GrowthTrackingHelper.trackGrowthStep("30010104", map);
            notifyCallbacks(true, false, attr);
        } else {
            Logger.logWarning("[ChannelManager.onActivateResult()] {status=" + resource.status
                    + ", code=" + resource.code + "} <Error! The activation request failed or returned no channel.>");
            GrowthTrackingHelper.trackGrowthStep("30010105", map);
            notifyCallbacks(false, false, null);
        }
    }

    private Map<String, String> buildQueryMap() {
        Map<String, String> queryMap = new HashMap<>(10);
        queryMap.put("android_id", DeviceInfoManager.getInstance().getAndroidId());
        queryMap.put("is_generated", "1");
        queryMap.put("ua", Common.getService(GrowthService.class).getUserAgent());
        queryMap.put("mediaTraceId", trackId);
        queryMap.put("oaid", Common.getService(GrowthService.class).getOAID());
        queryMap.put("subPackageChannel", byteChannel);
        // Values may be null before the SDKs answer; the query map takes no nulls.
        for (Map.Entry<String, String> entry : new HashMap<>(queryMap).entrySet()) {
            if (entry.getValue() == null) {
                queryMap.remove(entry.getKey());
            }
        }
        return queryMap;
    }
}
