/*
 * Picks the push URL for a live stream and builds the final URL given to the transport. A single
 * primary URL (mUri) wins when set. Otherwise a backup list is walked by mUriIndex, which
 * updateUrl resets and switchToOtherUrl advances after failures. getLiveStreamUrl passes the
 * origin URL through the node optimizer, then through optional prefix and port rewriting, then
 * appends the priority and session parameters. The reconnect checks decide, per error, whether to
 * retry the current URL, and may invalidate an optimized node so that later attempts use the
 * origin.
 */
package com.ss.avframework.live.mediastream;

import android.os.SystemClock;
import android.text.TextUtils;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.sdkparams.LiveSdkSetting;
import com.ss.avframework.live.utils.UrlUtils;
import com.ss.avframework.transport.LibRTMPTransport;
import com.ss.avframework.utils.AVLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

class VeLiveUrlWrapper {

    private static final String TAG = VeLiveUrlWrapper.class.getSimpleName();

    /**
     * Five minutes in milliseconds; the resolved server IP is refreshed no more often than this.
     */
    private static final long UPDATE_DNS_PEROID = 5 * 60 * 1000;

    private final LiveSdkSetting mSdkSettings;

    private String[] mUris;
    private int mUriIndex = 0;
    private String mUri;

    /**
     * Wall-clock time of the last updateUrlPriority call; while it is zero no "pri" parameter is
     * added, and it is also the suffix of getStreamUniqueId.
     */
    private long mUrlPriority;
    private final String mStreamUuid;

    private final VeLiveNodeOptimizeWrapper mNodeOptimize;

    private final VeLiveObjectsBundle mObjBundle;

    private String mServerIP;
    /**
     * elapsedRealtime of the last successful lookup; it stays zero until one succeeds.
     */
    private long mServerIPTime;

    VeLiveUrlWrapper(LiveSdkSetting sdkSetting, VeLiveObjectsBundle objBundle) {

        mSdkSettings = sdkSetting;

        mObjBundle = objBundle;
        // Registers this instance in the shared bundle before the node optimizer is built from the
        // same bundle.
        mObjBundle.setUrlWrapper(this);

        mNodeOptimize = new VeLiveNodeOptimizeWrapper(sdkSetting, objBundle);

        mStreamUuid = initStreamUniqueId();
    }

    /**
     * Uses the common session id when it is set, otherwise a random UUID with its dashes removed
     * (32 hex characters).
     */
    private String initStreamUniqueId() {
        String commonSessionId = mSdkSettings.commonParams.getSessionId();
        if (!TextUtils.isEmpty(commonSessionId)) {
            return commonSessionId;
        }

        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Only the part before the first "?" is checked, so "h/app/s.sdp?x=1" counts as RTS, while
     * "h/app/s?f=.sdp" does not.
     */
    private static boolean isRtsUrl(String url) {
        String[] urlParts = url.split("\\?");
        if (urlParts == null || urlParts.length < 1) {
            return false;
        }

        return urlParts[0].contains(".sdp");
    }

    /**
     * RTS URLs pass through unchanged. Rewriting needs both a non-empty prefix and a positive
     * port, and the rewrite is dropped in favour of the input when the QUIC wrapper reports a
     * downgrade or cannot load its library for the rewritten URL; with no QUIC wrapper, the
     * rewrite is kept.
     */
    private String getDispatchedUrl(String referUrl) {
        String outUrl = referUrl;

        if (isRtsUrl(outUrl)) {
            return referUrl;
        }

        final String prefix = mSdkSettings.mPushUrlPrefix;
        int port = mSdkSettings.mRtmpPort;
        if (prefix.length() > 0 && port > 0) {

            outUrl = setUrlPrefixAndPort(prefix, port, outUrl);

            VeLiveQuicKcpRtmWrapper quicKcpRtmWrapper =
                    (VeLiveQuicKcpRtmWrapper)mObjBundle.getQuicKcpRtmWrapper();
            if (quicKcpRtmWrapper != null &&
                    (quicKcpRtmWrapper.getQuicDowngradeFlag() ||
                            !quicKcpRtmWrapper.tryLoadQuicLibrary(outUrl))) {
                outUrl = referUrl;
            }
        }

        return outUrl;
    }

    private String setUrlPrefixAndPort(String ipPrefix, int port, String referUrl) {

        String outUrl = referUrl;

        final int start = referUrl.indexOf("://");
        if (start > 0) {
            outUrl = outUrl.substring(start + 3);
        }

        final int firstSlashPos = outUrl.indexOf("/", 0);
        final int firstColonPos = outUrl.indexOf(":", 0);

        String path = "";
        String host = outUrl;
        if (firstSlashPos > 0) {
            final int hostEndPos = firstColonPos > 0 && firstColonPos < firstSlashPos ? firstColonPos : firstSlashPos;
            host = outUrl.substring(0, hostEndPos);
            path = outUrl.substring(firstSlashPos);
        }

        outUrl = ipPrefix + host + ":" + port + path;

        return outUrl;
    }

    /**
     * Starts again at the first backup and clears optimizer state. If the list has more than one
     * entry and the first is RTS but the RTS library cannot be loaded, selection starts at the
     * second entry.
     */
    void updateUrl(String url, String[] backup_urls) {
        mUri = url;
        mUris = backup_urls;
        mUriIndex = 0;

        mNodeOptimize.clear();

        if (mUris != null && mUris.length > 1 && isRtsUrl(mUris[0])) {
            if (!LibRTMPTransport.TryLoadRtsLibrary()) {
                ++mUriIndex;
            }
        }
    }

    void updateUrlPriority() {
        mUrlPriority = System.currentTimeMillis();
    }

    boolean isRtmPush() {
        String referUrl = getOriginUrl();
        return isRtsUrl(referUrl);
    }

    /**
     * The scan moves forward from mUriIndex, skipping null or empty entries, and leaves mUriIndex
     * on the entry it returns. It returns "" when no usable entry remains, for example when the
     * index is past the end.
     */
    String getOriginUrl() {
        String dispatchedUrl = null;
        if (null != mUri) {
            dispatchedUrl = mUri;
        } else if (null != mUris) {
            while (mUriIndex < mUris.length) {
                dispatchedUrl = mUris[mUriIndex];
                if (!TextUtils.isEmpty(dispatchedUrl)) break;
                ++mUriIndex;
            }

        }

        return (dispatchedUrl != null ? dispatchedUrl : "");
    }

    VeLiveNodeOptimizeWrapper getNodeOptimizer() {
        return mNodeOptimize;
    }

    /**
     * "pri" is added before "_session_id". Both carry the same mUrlPriority, because the session
     * id ends with it. An empty URL gets neither parameter.
     */
    String getLiveStreamUrl() {
        final String referUrl = getOriginUrl();
        String dispatchedUrl = getDispatchedUrl(mNodeOptimize.getOptimizedUrl(referUrl));

        if (!TextUtils.isEmpty(dispatchedUrl) && mUrlPriority != 0) {
            dispatchedUrl = UrlUtils.AddParam(dispatchedUrl, "pri", String.valueOf(mUrlPriority));
        }

        if (!TextUtils.isEmpty(dispatchedUrl) && !TextUtils.isEmpty(getStreamUniqueId())) {
            dispatchedUrl = UrlUtils.AddParam(dispatchedUrl, "_session_id", getStreamUniqueId());
        }

        return dispatchedUrl;
    }

    void lookupOptimizedUrl() {
        String referUrl = getOriginUrl();
        mNodeOptimize.lookupOptimizedUrl(referUrl);
    }

    String getDNSServerIP() {
        updateDNSServerIP();
        return mServerIP;
    }

    /**
     * The lookup runs on the misc handler, so getDNSServerIP returns the previous value, which is
     * null until the first lookup finishes. Nothing happens when there is no handler. The
     * timestamp is set only on success, so a failed lookup, or several calls made before one
     * completes, each post a new lookup.
     */
    void updateDNSServerIP() {
        long now = SystemClock.elapsedRealtime();
        if (now - mServerIPTime < UPDATE_DNS_PEROID) {
            return;
        }

        if (mObjBundle.getMiscHandler() != null) {
            mObjBundle.getMiscHandler().post(() -> {
                try {
                    InetAddress dnsServer = InetAddress.getByName("whoami.akamai.net");
                    if (dnsServer == null) return;

                    mServerIP = FakeManager.getIpAddress(dnsServer);
                    mServerIPTime = SystemClock.elapsedRealtime();
                    AVLog.iod(TAG, "update dns server ip:" + mServerIP);
                } catch (UnknownHostException e) {
                }
            });
        }
    }

    String getRtmpTcUrl() {
        String referUrl = getOriginUrl();
        if (null == mNodeOptimize || !mNodeOptimize.isUsingOptimizedUrl(referUrl)) {
            return null;
        }

        try {
            int end = referUrl.lastIndexOf('/');
            return referUrl.substring(0, end+1);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gives the UUID plus the priority, for example "abc.0" before any updateUrlPriority call.
     */
    String getStreamUniqueId() {
        if (TextUtils.isEmpty(mStreamUuid)) {
            return "";
        }

        return mStreamUuid + "." + mUrlPriority;
    }

    /**
     * Fallback is allowed when protocol degrade is enabled, and for error code 10 regardless of
     * that setting.
     */
    boolean enableUrlFallBack(int errorDesc) {
        return mSdkSettings.commonParams.getEnableProtocolDegrade() ||
                (errorDesc == 10);
    }

    /**
     * Works only in backup-list mode. It moves to the next entry if one remains and fallback is
     * allowed, and notifies the optimizer; with a primary URL it always returns false.
     */
    boolean switchToOtherUrl(int errorDesc) {

        boolean enableUrlFallBack = enableUrlFallBack(errorDesc);

        if (mUri == null && mUris != null) {
            if (mUriIndex < mUris.length - 1 && enableUrlFallBack) {
                ++mUriIndex;
                mNodeOptimize.onSwitchUrl();
                return true;
            }
        }

        return false;
    }

    /**
     * An optimized node is always retried, but once reconnectCount reaches half the maximum
     * (integer division, so max 5 gives 2) the node is invalidated and the origin is used next. A
     * primary URL retries while under the maximum. In list mode with fallback disabled, only index
     * 0 passes the limit of 1.
     */
    boolean shouldReconnectWitchCurrentUrl(int errorDesc, int reconnectCount) {
        String referUrl = getOriginUrl();
        final int maxReconnectTimes = mSdkSettings.mPushBase.retryConnectCount;
        final int maxReconnectTimesWhenSwitch = 1;

        boolean enableUrlFallBack = enableUrlFallBack(errorDesc);

        if (mNodeOptimize.isUsingOptimizedUrl(referUrl)) {
            if (reconnectCount >= (maxReconnectTimes / 2)) {
                mNodeOptimize.invalidateOptimizedUrl(referUrl);
            }
            return true;
        } else if (mUri != null) {
            return reconnectCount < maxReconnectTimes;
        } else if (mUris != null) {
            return mUriIndex < (enableUrlFallBack ?
                    mUris.length : maxReconnectTimesWhenSwitch) && reconnectCount < maxReconnectTimes;
        } else {
            return false;
        }
    }

    /**
     * Same decision as the count-based overload, but driven by switchNodes. A switch invalidates
     * an optimized node and still reconnects, while for plain URLs a switch request refuses the
     * retry.
     */
    boolean shouldReconnectWitchCurrentUrl(int errorDesc, boolean switchNodes) {
        String referUrl = getOriginUrl();
        final int maxReconnectTimesWhenSwitch = 1;

        boolean enableUrlFallBack = enableUrlFallBack(errorDesc);

        if (mNodeOptimize.isUsingOptimizedUrl(referUrl)) {
            if (switchNodes) {
                mNodeOptimize.invalidateOptimizedUrl(referUrl);
            }
            return true;
        } else if (mUri != null) {
            return !switchNodes;
        } else if (mUris != null) {
            return mUriIndex < (enableUrlFallBack ?
                    mUris.length : maxReconnectTimesWhenSwitch) && !switchNodes;
        } else {
            return false;
        }
    }

    void release() {
        mNodeOptimize.release();
    }
}
