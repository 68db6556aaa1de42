/*
 * Builds the network settings MelveRen asks for, creating a fresh config object on each call.
 * Cookie and redirect answers, and QUIC when one was supplied, come from the MelveRenConfig read
 * in the constructor. HTTP/2, HTTP DNS, socket pool and fallback QUIC answers are pulled from
 * CloudControl's static getters on every call. Each of those getters first probes for the
 * CloudControl class by name and returns an object with default fields if it cannot be loaded.
 * JSON errors are caught and logged, not thrown, so every getter except getRedirectConfig returns
 * a non-null object.
 */
package com.bytedance.ttsdk.melveren;

import android.util.Log;
import android.util.Pair;

import com.bytedance.fresco.cloudcontrol.CloudControl;
import com.bytedance.ttnet.CookieConfig;
import com.bytedance.ttnet.DefaultMNetClientBaseDepend;
import com.bytedance.ttnet.Http2Config;
import com.bytedance.ttnet.HttpDnsConfig;
import com.bytedance.ttnet.ICookieDepend;
import com.bytedance.ttnet.IHttp2Depend;
import com.bytedance.ttnet.IHttpDnsDepend;
import com.bytedance.ttnet.INetworkQualityEstimatorDepend;
import com.bytedance.ttnet.IQuicDepend;
import com.bytedance.ttnet.IRedirectDepend;
import com.bytedance.ttnet.ISocketPoolDepend;
import com.bytedance.ttnet.NetworkQualityEstimatorConfig;
import com.bytedance.ttnet.QuicConfig;
import com.bytedance.ttnet.RedirectConfig;
import com.bytedance.ttnet.SocketPoolConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies MelveRen with per-feature settings. The QUIC and redirect values come from the MelveRenConfig
 * given at construction, and the HTTP/2, HTTP DNS and socket pool values are read from
 * CloudControl each time they are asked for.
 */
public class MNetConfig extends DefaultMNetClientBaseDepend implements IHttp2Depend, IHttpDnsDepend, ISocketPoolDepend, IQuicDepend, INetworkQualityEstimatorDepend, ICookieDepend, IRedirectDepend {
    /**
     * Probed with Class.forName before any CloudControl call. Bailing out early keeps the static
     * CloudControl calls that follow from failing with NoClassDefFoundError when the class is
     * absent.
     */
    private static final String CLOUD_CONTROL_CLASS_NAME = "com.bytedance.fresco.cloudcontrol.CloudControl";
    public static final String TAG = "MelveRenManager";
    /**
     * These keys describe the JSON returned by CloudControl.getMelveRenConfig(). The socket pool
     * path runs data, then melveren_socket_pool_param, then the three keys that follow.
     */
    private static final String MELVEREN_DATA = "data";
    private static final String MELVEREN_PRECONNECT_URLS = "melveren_preconnect_urls";
    private static final String MELVEREN_SOCKETS_PER_GROUP = "max_sockets_per_group";
    private static final String MELVEREN_SOCKET_POOL_PARAM = "melveren_socket_pool_param";
    private static final String MELVEREN_UNUSED_IDLE_SOCKET_TIMEOUT = "unused_idle_socket_timeout";
    private static final String MELVEREN_USED_IDLE_SOCKET_TIMEOUT = "used_idle_socket_timeout";

    /**
     * Starts as false, so a null MelveRenConfig gives a cookie config that leaves the cookie
     * manager uninitialized.
     */
    private boolean needInitCookieManager = false;
    /**
     * Null unless MelveRenConfig supplied one. While it is null, getQuicConfig rebuilds the QUIC
     * settings from CloudControl on every call.
     */
    private QuicConfig mQuicConfig;
    private RedirectConfig redirectConfig = null;

    /**
     * The three values are read once, here. A null config keeps every field at its default, and
     * getRedirectConfig then returns null.
     */
    public MNetConfig(MelveRenConfig config) {
        if (config != null) {
            this.mQuicConfig = config.getQuicConfig();
            this.needInitCookieManager = config.isNeedInitCookieManager();
            this.redirectConfig = config.getRedirectConfig();
        }
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.ICookieDepend
    public CookieConfig getCookieConfig() {
        // Only initCookieManager is set, so the other CookieConfig fields keep the class's own
        // defaults.
        CookieConfig cookieConfig = new CookieConfig();
        cookieConfig.initCookieManager = needInitCookieManager;
        Log.d(TAG, "getCookieConfig ---- initCookieManager = " + needInitCookieManager);
        return cookieConfig;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.IHttp2Depend
    public Http2Config getHttp2Config() {
        final Http2Config http2Config = new Http2Config();
        // If the probe fails, the Http2Config goes back with all fields at their defaults and no
        // preconnect map.
        try {
            Class.forName(CLOUD_CONTROL_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "getHttp2Config,error: " + e.getMessage());
            return http2Config;
        }
        http2Config.sessionCheckEnabled = CloudControl.isH2SessionCheckEnable();
        http2Config.sessionCheckInterval = CloudControl.getH2SessionCheckInterval();
        http2Config.pingKeepAliveEnabled = CloudControl.isPingKeepaliveEnabled();
        // Host lists arrive as comma-separated strings, so "h1,h2" becomes a two-element list.
        // Arrays.asList returns a fixed-size list.
        http2Config.pingKeepAliveHosts = Arrays.asList(CloudControl.getPingKeepaliveHosts().split(","));
        http2Config.pingKeepAliveInterval = CloudControl.getPingKeepaliveInterval();
        http2Config.pingProbeTimeout = CloudControl.getPingProbeTimeout();
        http2Config.sessionCheckHosts = Arrays.asList(CloudControl.getSessionCheckHosts().split(","));
        try {
            // This expects {"data": {"melveren_preconnect_urls": {url: count, ...}}}. A missing key
            // or a non-integer value throws JSONException, which leaves preconnectUrls unset while
            // the other HTTP/2 fields stay filled.
            JSONObject jSONObject = new JSONObject(CloudControl.getMelveRenConfig()).getJSONObject("data").getJSONObject("melveren_preconnect_urls");
            // The map is assigned only after the loop finishes. A failing entry therefore never
            // leaves a partly filled preconnectUrls behind.
            HashMap hashMap = new HashMap();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, Integer.valueOf(jSONObject.getInt(next)));
            }
            http2Config.preconnectUrls = hashMap;
        } catch (JSONException e) {
            Log.e(TAG, "getHttp2Config,error: " + e.getMessage());
        }
        return http2Config;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.IHttpDnsDepend
    public HttpDnsConfig getHttpDnsConfig() {
        HttpDnsConfig httpDnsConfig = new HttpDnsConfig();
        try {
            Class.forName("com.bytedance.fresco.cloudcontrol.CloudControl");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "getHttpDnsConfig,error: " + e.getMessage());
            return httpDnsConfig;
        }

        // These values need no JSON parsing, so once the class probe passes they are copied
        // straight across.
        httpDnsConfig.enable = CloudControl.isHttpDnsEnabled();
        httpDnsConfig.httpdnsPrefer = CloudControl.isEnableDnsPrefer();
        httpDnsConfig.authKey = CloudControl.getHttpdnsAuthKey();
        httpDnsConfig.authId = CloudControl.getHttpdnsAuthId();
        httpDnsConfig.httpdnsTimeout = CloudControl.getHttpDnsTimeOut();
        httpDnsConfig.localdnsTimeout = CloudControl.getLocalDnsTimeOut();
        // The null check leaves the white list unset when no address string is configured. A value
        // of "a,b" yields two domains.
        if (CloudControl.getHttpDnsAddr() != null) {
            httpDnsConfig.httpdnsWhiteListDomain = Arrays.asList(CloudControl.getHttpDnsAddr().split(","));
        }

        return httpDnsConfig;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.INetworkQualityEstimatorDepend
    public NetworkQualityEstimatorConfig getNetworkQualityEstimatorConfig() {
        NetworkQualityEstimatorConfig networkQualityEstimatorConfig = new NetworkQualityEstimatorConfig();
        // Always enabled, whatever CloudControl or MelveRenConfig say.
        networkQualityEstimatorConfig.enableQuicPacketLossEstimator = true;
        return networkQualityEstimatorConfig;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.IQuicDepend
    public QuicConfig getQuicConfig() {
        // A QuicConfig passed in through MelveRenConfig takes precedence. In that case CloudControl
        // is not consulted at all.
        QuicConfig mQuicConfig = this.mQuicConfig;
        if (mQuicConfig != null) {
            return mQuicConfig;
        }

        final QuicConfig quicConfig = new QuicConfig();
        try {
            Class.forName("com.bytedance.fresco.cloudcontrol.CloudControl");
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "getQuicConfig,error: " + e.getMessage());
            // Set to false explicitly, so QUIC stays off when cloud settings are unavailable.
            quicConfig.enable = false;
            return quicConfig;
        }
        quicConfig.enable = CloudControl.isEnableQuic();
        String quicHints = CloudControl.getQuicHints();
        try {
            // The hints are a JSON object mapping host to port. optInt returns 0 for a non-numeric
            // value, so {"h": 443} gives Pair(443, 443) and {"h": "x"} gives Pair(0, 0). A parse
            // failure leaves quicHint unset, while enable keeps its cloud value.
            JSONObject jsonObj = new JSONObject(quicHints);
            Map<String, Pair<Integer, Integer>> quicMap = new HashMap<String, Pair<Integer, Integer>>();
            Iterator<String> quicIt = jsonObj.keys();
            while (quicIt.hasNext()) {
                String key = quicIt.next();
                int port = jsonObj.optInt(key);
                // Both halves of the pair hold the same port.
                Pair quicPair = new Pair(port, port);
                quicMap.put(key, quicPair);
            }
            quicConfig.quicHint = quicMap;
        } catch (JSONException e) {
            Log.e(TAG, "getQuicConfig,error: " + e.getMessage());
        }


        return quicConfig;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.IRedirectDepend
    public RedirectConfig getRedirectConfig() {
        // Null when no MelveRenConfig, or no redirect config inside it, was passed to the
        // constructor.
        return this.redirectConfig;
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.ISocketPoolDepend
    public SocketPoolConfig getSocketPoolConfig() {
        SocketPoolConfig socketPoolConfig = new SocketPoolConfig();
        try {
            Class.forName(CLOUD_CONTROL_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "getSocketPoolConfig,error: " + e.getMessage());
            return socketPoolConfig;
        }
        try {
            // The fallbacks 6, 10 and 300 apply only to keys missing inside
            // melveren_socket_pool_param. If "data" or the pool object itself is missing,
            // JSONException skips all three assignments, so SocketPoolConfig keeps its own
            // defaults.
            JSONObject jsonObject = new JSONObject(CloudControl.getMelveRenConfig()).getJSONObject("data").getJSONObject(MELVEREN_SOCKET_POOL_PARAM);
            // For example, a pool object of {"max_sockets_per_group": 8} yields 8 sockets per
            // group, an unused idle timeout of 10 and a used idle timeout of 300.
            socketPoolConfig.maxSocketsPerGroup = jsonObject.optInt(MELVEREN_SOCKETS_PER_GROUP, 6);
            socketPoolConfig.unusedIdleSocketTimeout = jsonObject.optInt(MELVEREN_UNUSED_IDLE_SOCKET_TIMEOUT, 10);
            socketPoolConfig.usedIdleSocketTimeout = jsonObject.optInt(MELVEREN_USED_IDLE_SOCKET_TIMEOUT, 300);
        } catch (JSONException e) {
            Log.e(TAG, "getSocketPoolConfig,error: " + e.getMessage());
        }
        return socketPoolConfig;
    }

    /**
     * Network quality notifications are accepted and ignored, as is the estimate callback below.
     */
    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.INetworkQualityEstimatorDepend
    public void onEffectiveConnectionTypeChanged(int i) {
    }

    @Override // com.bytedance.ttnet.DefaultMNetClientBaseDepend, com.bytedance.ttnet.INetworkQualityEstimatorDepend
    public void onRTTOrThroughputEstimatesComputed(int i, int i2, int i3) {
    }
}
