/*
 * Works out the app's channel, a source and sub channel joined by @@, and owns the
 * AttributionManager that may override it. init resolves channels once: the Walle channel (falling
 * back to DEFAULT_CHANNEL meta-data, then app_self@@android), the HumeSDK channel, and, for
 * packages passing the store check in resolveChannels, a channel parsed from IGService's JSON.
 * getFinalChannel prefers a stored attribution, then the resolved channel, then app_self@@android.
 * reportAttribution sends the trackId and byteChannel that init fills.
 */
package com.torsavex.cylavik.bls.growth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.hume.readapk.HumeSDK;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

class ChannelManager {

    private AttributionManager attributionManager;
    private Context context;

    // 以 @@ 分割，前为渠道，后为子渠道
    // 本地读取的 安装包渠道，形式如：xxx@@xxx, 示例：app_self@@android
    private String apkChannel;

    // 字节跳动渠道
    private String byteChannel;

    // 华为渠道
    private String hwChannel;

    // 华为加密信息
    private String trackId = "";

    // 最终渠道
    private String channel;

    /**
     * Set once resolveChannels finishes, so later init calls skip parsing but still record the
     * start step.
     */
    private boolean initialized;

    protected ChannelManager() {
        attributionManager = new AttributionManager();
        apkChannel = "";
        trackId = "";
        hwChannel = "";
        channel = "";
        byteChannel = "";
        context = Common.getInstance().getContext();
    }

    protected static String joinChannel(String[] channelArr) {
        if (isValidChannel(channelArr)) {
            return channelArr[0] + "@@" + channelArr[1];
        }
        return "app_self@@android";
    }

    protected static String[] splitChannel(String srcChannelStr) {
        // 格式必须为 source + 分割符 + sub channel
        String[] defaultArr = {"", ""};
        if (TextUtils.isEmpty(srcChannelStr)) {
            return defaultArr;
        }

        String[] channelArr = srcChannelStr.split("@@");
        if (!isValidChannel(channelArr)) {
            Logger.logInfo("[ChannelManager.convertChannelStrToArr()] {channelStr=" + srcChannelStr + "}  Warning：channel info is invalid!");
            return defaultArr;
        }

        return channelArr;
    }

    /**
     * Fills apkChannel, byteChannel and possibly hwChannel and trackId, then sets channel; it
     * always returns true.
     */
    private boolean resolveChannels() {
        apkChannel = readWalleChannel();

        // Read after apkChannel so that readByteChannel's tracking map includes the Walle channel.
        byteChannel = readByteChannel();

        if (apkChannel.contains("HuaweiStore01")) {
            String channelStr = readHuaweiChannel();
            if (!TextUtils.isEmpty(channelStr)) {
                // 仅第一个"-"有效
                int pos = channelStr.indexOf("-");
                if (pos > 0) {
                    String[] channelArr = channelStr.split("-");
                    if (channelArr != null && channelArr.length >= 2) {
                        hwChannel = channelStr.substring(0, pos) + "@@" + channelStr.substring(pos + 1);
                    }
                }
            }
        }
        // 按优先级高低设置初始渠道
        if (isValidChannelStr(hwChannel)) {
            channel = hwChannel;
        } else {
            channel = apkChannel;
        }
        return true;
    }

    protected static boolean isValidChannel(String[] channelArr) {

        if (channelArr == null || channelArr.length != 2 || TextUtils.isEmpty(channelArr[0])
                || TextUtils.isEmpty(channelArr[1])) {
            return false;
        }
        return true;
    }

    protected static boolean isValidChannelStr(String srcChannelStr) {
        String[] channelArr = splitChannel(srcChannelStr);
        return isValidChannel(channelArr);
    }

    /**
     * Returns the Walle channel only when it is a valid pair. An exception or invalid value falls
     * through to readDefaultChannel, and the tracked step shows which source was used.
     */
    private String readWalleChannel() {

        // "读walle渠道包"
        GrowthTrackingHelper.trackGrowthStep("10010101", null);

        String channelStr = "";
        try {
            channelStr = WalleChannelReader.getChannel(context);
            if (isValidChannelStr(channelStr)) {
                Map<String, String> map = new HashMap<>();
                map.put("walle_channel", channelStr);
                GrowthTrackingHelper.trackGrowthStep("10010102", map);
                return channelStr;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

        channelStr = readDefaultChannel();
        Map<String, String> map = new HashMap<>();
        map.put("default_channel", channelStr);
        GrowthTrackingHelper.trackGrowthStep("10010103", map);
        return channelStr;
    }

    private String readByteChannel() {
        GrowthTrackingHelper.trackGrowthStep("10020100", null);
        try {
            // Any non-empty value is accepted without @@ validation; an empty value or an
            // exception yields "".
            String channelValue = HumeSDK.getChannel(Common.getInstance().getContext());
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
        // 从华为sdk获取渠道号
        Map<String, String> map = new HashMap<>();
        map.put("apk_channel", apkChannel);
        GrowthTrackingHelper.trackGrowthStep("10030100", map);

        try {
            // trackId keeps the raw IGService string even if parsing below fails;
            // reportAttribution later sends it as mediaTraceId.
            trackId = Common.getService(IGService.class).getChannel();
            map.put("track_id", trackId);

            if (!TextUtils.isEmpty(trackId)) {
                // Only the channel field of the parsed object is used; a parse exception is caught
                // below and tracked as the failure step.
                JSONObject jsonObject = JSON.parseObject(trackId);
                if (jsonObject != null) {
                    String tempHwChannel = jsonObject.getString("channel");
                    if (!TextUtils.isEmpty(tempHwChannel)) {
                        map.put("hw_channel", tempHwChannel);
                        GrowthTrackingHelper.trackGrowthStep("10030101", map);
                        return tempHwChannel;
                    } else {
                        Logger.logWarning("[ChannelManager.readChannelFromHWSDK()] {trackId=" + trackId + "} <Warning: The channel information obtained is empty or illegal.>");
                    }
                } else {
                    Logger.logWarning("[ChannelManager.readChannelFromHWSDK()] <Warning: The resolved jsonObject is empty.>");
                }
            } else {
                Logger.logWarning("[ChannelManager.readChannelFromHWSDK()] <The value taken from huawei's sdk is empty.>");
            }
        } catch (Exception e) {
            Logger.logWarning("[ChannelManager.readChannelFromHWSDK()] <Error! " + e.getMessage() + ">");
        }
        GrowthTrackingHelper.trackGrowthStep("10030102", map);
        return "";
    }

    private String readDefaultChannel() {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo.metaData != null) {
                String defaultChannel = appInfo.metaData.getString("DEFAULT_CHANNEL");
                if (isValidChannelStr(defaultChannel)) {
                    return defaultChannel;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return "app_self@@android";
    }

    /**
     * Before init runs, trackId and byteChannel are still "".
     */
    protected void reportAttribution() {
        attributionManager.doAttribution(trackId, byteChannel);
    }

    protected String getAttributionChannel() {
        return attributionManager.getAttributionChannel();
    }

    /**
     * 返回最终渠道
     */
    protected String getFinalChannel() {
        // Reads the stored attribution on every call, so a later successful activation changes the
        // result without rerunning init.
        if (isValidChannelStr(getAttributionChannel())) {
            return getAttributionChannel();
        } else {
            if (isValidChannelStr(getResolvedChannel())) {
                return getResolvedChannel();
            }
            return "app_self@@android";
        }
    }

    protected String getResolvedChannel() {
        return channel;
    }

    /**
     * Synchronized together with the initialized flag, so concurrent callers resolve channels only
     * once.
     */
    protected synchronized void init() {
        // "开始解析各渠道号"
        GrowthTrackingHelper.trackGrowthStep("10010100", null);
        if (initialized) {
            return;
        }

        initialized = resolveChannels();

        // Records every source plus the final choice; default_channel here holds the resolved
        // channel, not the meta-data value.
        Map<String, String> map = new HashMap<>();
        map.put("apk_channel", apkChannel);
        map.put("hw_channel", hwChannel);
        map.put("byte_channel", byteChannel);
        map.put("default_channel", channel);
        map.put("attribution_channel", getAttributionChannel());
        map.put("channel", getFinalChannel());

        // "解析多渠道完成"
        GrowthTrackingHelper.trackGrowthStep("10040100", map);

    }

    protected boolean isAttributionSuccess() {
        return attributionManager.isAttributionSuccess();
    }

    protected void addCallback(OnAttributionCallback callback) {
        attributionManager.addCallback(callback);
    }
}
