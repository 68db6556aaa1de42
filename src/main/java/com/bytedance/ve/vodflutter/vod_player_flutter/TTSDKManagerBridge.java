/*
 * Serves a Flutter method channel that starts and configures the SDK and answers queries about the
 * version, IDs, logging, H.265 hardware decoding and DRM support. startWithConfiguration builds an
 * environment Config from the Dart map, adjusting the license path and region and attaching cache
 * settings, then calls Env.init. Other methods set engine options by value type, manage the AppLog
 * user ID and custom headers, or return values read from the engine, AppLog, the codec strategy or
 * MediaDrm.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;
import android.media.MediaDrm;
import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.prirovio.common.applog.AppLogWrapper;
import com.prirovio.common.env.Env;
import com.prirovio.common.env.config.Config;
import com.prirovio.common.env.config.VodConfig;
import com.prirovio.ttlicense2.utils.Scheme;
import com.prirovio.vod.VodSDK;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.strategy.CodecStrategy;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.UUID;

public class TTSDKManagerBridge {

    private static final String TAG = "Flutter_TTSDKManagerBridge";
    private static final String TTSDK_METHOD_CHANNEL = "com.vevideoengine.ttsdkmanager.methodchannel";

    /**
     * Replaced on every registerChannel call, unlike StrategyBridge, which keeps its first channel
     * until detach; onDetachedFromEngineStatic unhooks only the latest one.
     */
    private static SampleMethodChannel sGlobalChannel = null;

    /**
     * Scheme identifier passed to MediaDrm.isCryptoSchemeSupported when Dart asks
     * isDeviceSupportDrm.
     */
    public static UUID WIDEVINE_UUID = new UUID(
            -1301668207276963122L,
            -6645017420763422227L);

    public static void registerChannel(BinaryMessenger messenger, Context context) {
        sGlobalChannel = new SampleMethodChannel(
                new MethodChannel(messenger, TTSDK_METHOD_CHANNEL));
        // Each handled method replies once: setStaticOption replies inside its helper, and the
        // rest reply here, with null when there is nothing to return.
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
            switch (call.method) {
                case "startWithConfiguration":
                    initTTSDK(context, arguments);
                    result.success(null);
                    break;
                case "setStaticOption":
                    setStaticOption(arguments, result);
                    break;
                case "getTTSDKVersion":
                    result.success(Env.getVersion());
                    break;
                case "getEngineUniqueId":
                    result.success(TTVideoEngine.getEngineUniqueId(context));
                    break;
                case "setCurrentUserUniqueID":
                    setCurrentUserUniqueID(arguments);
                    result.success(null);
                    break;
                case "getCurrentUserUniqueID":
                    result.success(AppLogWrapper.getAppLogInstance().getUserUniqueID());
                    break;
                case "clearUserUniqueID":
                    AppLogWrapper.getAppLogInstance().setUserUniqueID(null);
                    result.success(null);
                    break;
                case "setTrackCustomHeader":
                    setApplogHeader(arguments);
                    result.success(null);
                    break;
                case "getRangersDeivceID":
                    result.success(AppLogWrapper.getAppLogInstance().getDid());
                    break;
                case "openAllLog":
                    VodSDK.openAllVodLog();
                    result.success(null);
                    break;
                case "isSupportH265HardwareDecode":
                    result.success(CodecStrategy.Decoder.isSupport(CodecStrategy.Dimension.h265_HARDWARE));
                    break;
                case "isDeviceSupportDrm":
                    result.success(MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID));
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    /**
     * Removes the handler so calls from Dart are no longer served; the channel reference itself is
     * kept.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    /**
     * Each setting is read from the Dart map through Utils.objectToString, and the engine int
     * option is set first, before Env.init runs.
     */
    private static void initTTSDK(Context context, Object arguments) {
        TTVideoEngine.setIntValue(1112, 1);
        HashMap configurationMap = (HashMap) arguments;
        String appID = Utils.objectToString(configurationMap.get("appID"));
        String appChannel = Utils.objectToString(configurationMap.get("channel"));
        String licensePathStr = Utils.objectToString(configurationMap.get("licenseFilePath"));
        Scheme scheme = Scheme.ofUri(licensePathStr);
        if (scheme != Scheme.HTTP && scheme != Scheme.HTTPS) {
            // asset
            licensePathStr = "assets:///flutter_assets/" + licensePathStr;
        }
        String appName = Utils.objectToString(configurationMap.get("appName"));
        String appVersion = Utils.objectToString(configurationMap.get("appVersion"));
        // The region stays empty, so setAppRegion is skipped, unless Dart sends an Integer. 1 maps
        // to "singapore", 3 to "mya", and 2 and every other integer to "china".
        String appRegion = "";
        Object appRegionObj = configurationMap.get("appRegion");
        if (appRegionObj instanceof Integer) {
            int appRegionNumber = (int)appRegionObj;
            switch (appRegionNumber) {
                case 1: {
                    appRegion = "singapore";
                    break;
                }
                case 2: {
                    appRegion = "china";
                    break;
                }
                case 3: {
                    appRegion = "mya";
                    break;
                }
                default:
                    appRegion = "china";
            }
        }
        // The VodConfig is always built, even without a "vodConfiguration" map, in which case the
        // builder's defaults apply. An empty cache path or a non-Integer size leaves that default
        // untouched.
        VodConfig.Builder vodConfigBuilder = new VodConfig.Builder(context);
        Object vodConfig = configurationMap.get("vodConfiguration");
        if (vodConfig instanceof HashMap) {
            HashMap vodConfigMap = (HashMap) vodConfig;
            String cachePath = Utils.objectToString(vodConfigMap.get("cachePath"));
            if (!TextUtils.isEmpty(cachePath)) {
                vodConfigBuilder.setCacheDirPath(cachePath);
            }
            Object cacheSizeObj = vodConfigMap.get("cacheMaxSize");
            if (cacheSizeObj instanceof Integer) {
                vodConfigBuilder.setMaxCacheSize((int)cacheSizeObj);
            }
        }
        Config.Builder envBuilder = new Config.Builder()
                .setApplicationContext(context)
                .setAppID(appID)
                .setAppName(appName)
                .setAppVersion(appVersion)
                .setAppChannel(appChannel)
                .setLicenseUri(licensePathStr)
                .setVodConfig(vodConfigBuilder.build());
        if (!TextUtils.isEmpty(appRegion)) {
            envBuilder.setAppRegion(appRegion);
        }
        Env.init(envBuilder.build());
    }

    /**
     * "key" must be an integer. Dispatches on the runtime type of "value": Integer, String and
     * Double go to the int, string and float setters, and a Double is narrowed, so 0.1 becomes the
     * nearest float. Any other type is ignored while the call still succeeds, including null and a
     * Dart int too large for 32 bits, which arrives as Long.
     */
    private static void setStaticOption(Object arguments, MethodChannel.Result result) {
        HashMap configurationMap = (HashMap) arguments;
        int key = (int) configurationMap.get("key");
        Object value = configurationMap.get("value");
        if (value != null) {
            TTVideoEngineLog.d(TAG, "setStaticOption " + value.getClass());
        }
        if (value instanceof Integer) {
            TTVideoEngine.setIntValue(key, (int) value);
        } else if (value instanceof String) {
            TTVideoEngine.setStringValue(key, (String) value);
        } else if (value instanceof Double) {
            TTVideoEngine.setFloatValue(key, ((Double) value).floatValue());
        }
        result.success(null);
    }

    /**
     * A null or empty ID, or a missing AppLog instance, leaves the current ID unchanged; clearing
     * goes through clearUserUniqueID instead.
     */
    private static void setCurrentUserUniqueID(Object arguments) {
        IAppLogInstance applogInstance = AppLogWrapper.getAppLogInstance();
        if (applogInstance != null) {
            String userID = (String) arguments;
            if (!TextUtils.isEmpty(userID)) {
                applogInstance.setUserUniqueID(userID);
            }
        }
    }

    /**
     * Expects a map whose "headers" entry is a map passed to AppLog's setHeaderInfo; a missing
     * headers entry or AppLog instance makes the call do nothing.
     */
    private static void setApplogHeader(Object arguments) {
        HashMap dict = (HashMap) arguments;
        HashMap aSituationsType = (HashMap) dict.get("headers");
        IAppLogInstance applogInstance = AppLogWrapper.getAppLogInstance();
        if (aSituationsType != null && applogInstance != null) {
            TTVideoEngineLog.d(TAG, "setApplogHeader " + aSituationsType);
            applogInstance.setHeaderInfo(aSituationsType);
        }
    }
}
