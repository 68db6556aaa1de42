/*
 * Rewrites a live stream URL so that its host is replaced by a chosen IP address, and records
 * which evaluator symbol picked that IP. The IP comes from the strategy SDK (blocking on a
 * callback or calling synchronously), from an injected DNS resolver, or from a per-URL list of
 * prepared IPs that successive lookups walk through. lookupOptimizedUrl computes the rewritten URL
 * and caches it per original URL. getOptimizedUrl and isUsingOptimizedUrl serve that cache only
 * while both the open and hit flags are set. invalidateOptimizedUrl marks an entry unusable,
 * onSwitchUrl and clear reset the walk state, and release drops the resolver and listener.
 */
package com.ss.avframework.live.mediastream;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.sdkparams.LiveSdkSetting;
import com.ss.avframework.live.sdkparams.NodeOptParams;
import com.ss.avframework.live.utils.NumberInit;
import com.ss.avframework.utils.AVLog;
import com.ss.optimizer.live.sdk.dns.DnsUtil;
import com.ss.optimizer.live.sdk.dns.IDns;
import com.ss.videoarch.strategy.INodeListener;
import com.ss.videoarch.strategy.LiveStrategyManager;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VeLiveNodeOptimizeWrapper {

    /**
     * Setting the resolver after construction leaves mDnsOptOpen unchanged: the constructor fixes
     * that flag, and no method here sets it true again.
     */
    public void setDns(IDns dns) {
        mDns = dns;
    }

    /**
     * Turns the asynchronous strategy callback into a blocking wait. init arms a fresh one-shot
     * latch and a start time, onMessage stores the result and releases the latch, and
     * waitForNodeOptimizeResult blocks and then sets mWaitTimeout so that later callbacks are
     * ignored.
     */
    private static class NodeListenerImpl implements INodeListener {
        private CountDownLatch mCountDownLatch= new CountDownLatch(1);
        private long mBeginWaitTime = 0;
        private long mEndWaitTime = 0;
        private long mWaitCostTime = 0;
        private boolean mWaitTimeout = false;
        private JSONObject mResult = null;
        @Override
        public void onMessage(JSONObject result) {
            // Locking together with the mWaitTimeout check drops a callback that arrives after the
            // waiter has finished. Without it, mResult and mEndWaitTime could change after
            // mWaitCostTime has been computed.
            synchronized (this) {
                if (!mWaitTimeout) {
                    mEndWaitTime = System.currentTimeMillis();
                    mResult = result;
                    if (mCountDownLatch != null) {
                        mCountDownLatch.countDown();
                    }
                }
            }
        }

        private void init() {
            mWaitTimeout = false;
            mResult = null;
            mCountDownLatch= new CountDownLatch(1);
            mBeginWaitTime = System.currentTimeMillis();
            // Starting the end time one below the begin time makes mWaitCostTime come out as -1
            // when no callback arrives before the wait ends.
            mEndWaitTime = mBeginWaitTime - 1;
        }

        private void waitForNodeOptimizeResult(int timeout) {
            // Adds 100 ms of slack beyond the timeout passed to the strategy SDK; for example, a
            // 500 ms setting waits up to 600 ms.
            long timeoutTmp = timeout + 100;
            try {
                mCountDownLatch.await(timeoutTmp, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            synchronized (this) {
                // Set even when the callback did arrive, so that no further onMessage call can
                // alter the stored result.
                mWaitTimeout = true;
                mWaitCostTime = mEndWaitTime - mBeginWaitTime;
            }

        }
    }
    private static final String TAG = VeLiveNodeOptimizeWrapper.class.getSimpleName();

    /**
     * Sentinel value in mOptUrlMap meaning the rewritten URL for that original URL was invalidated
     * and must not be served.
     */
    private static final String INVALID_OPT_URL = "INVALID_OPT_URL";

    private final LiveSdkSetting mSdkSettings;
    private final VeLiveObjectsBundle mObjBundle;
    private final NodeOptParams mNodeOptParams;
    /**
     * Maps each original URL to its rewritten URL, or to INVALID_OPT_URL.
     */
    private final HashMap<String, String> mOptUrlMap = new HashMap<>();
    /**
     * Maps each original URL (the full URL, not the host) to its candidate IPs; mNodeIndex walks
     * these.
     */
    private final HashMap<String, List<String>> mPreparedIpList = new HashMap<>();

    /**
     * Dirty flag, so getPreparedList rebuilds its JSON only after the map has changed.
     */
    private boolean mPreparedIpListChanged = false;
    private JSONObject mPreparedIpListJson = null;
    /**
     * One index shared by every URL: the position of the next prepared IP to hand out.
     */
    private int mNodeIndex = 0;
    private String mEvaluatorSymbol = "";
    private JSONObject mEvaluatorSymbolMap = null;
    private JSONObject mStrategyNodeOptimizerInfos;
    private IDns mDns;
    private boolean mDnsOptHit;
    private boolean mDnsOptOpen;
    private NodeListenerImpl mNodeListener = null;
    private final boolean mStrategyDnsOptOpen;

    VeLiveNodeOptimizeWrapper(LiveSdkSetting settings, VeLiveObjectsBundle objBundle) {
        mSdkSettings = settings;
        mObjBundle = objBundle;
        mObjBundle.setNodeOptimizeWrapper(this);
        mNodeOptParams = settings.nodeOpt;
        mStrategyDnsOptOpen = mNodeOptParams != null && mNodeOptParams.getStrategyNodeOpt();
        // mDns is still null at this point, so this evaluates to mStrategyDnsOptOpen.
        mDnsOptOpen = mDns != null ? true : mStrategyDnsOptOpen;
    }

    /**
     * Sends the host and current stream URL to the strategy SDK and returns its "Ip" value, or
     * null. It also stores any "RemoteResult" array as the prepared list under key, and keeps the
     * "EvaluatorSymbol" map for later IP choices.
     */
    private String getNodeOptResultFromStrategySDK(String host, String key) {
        mStrategyNodeOptimizerInfos = null;
        JSONObject config = new JSONObject();
        try {
            VeLiveUrlWrapper urlWrapper = (VeLiveUrlWrapper) mObjBundle.getUrlWrapper();
            config.put("host", host);
            config.put("stream_session_vv_id", urlWrapper != null ? urlWrapper.getLiveStreamUrl() : "" );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean isEnableWaitStrategyCallback = (mNodeOptParams != null) ? mNodeOptParams.getEnableWaitStrategyCallback() : false;
        // With waiting enabled, the request carries the timeout and the result comes back through
        // the listener; otherwise the call's return value is used directly.
        if (isEnableWaitStrategyCallback) {
            int timeout = mNodeOptParams.getWaitStrategyCallbackMs();
            try {
                config.put("timeout", "" + timeout);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mNodeListener == null) {
                mNodeListener = new NodeListenerImpl();
            }
            mNodeListener.init();
            LiveStrategyManager.inst().getConfigAndStrategyByKeyInt(1, 13, mNodeListener, config);
            // may wait for strategy sdk result, then set mStrategyNodeOptimizerInfos
            mNodeListener.waitForNodeOptimizeResult(timeout);
            // Remains null if the wait ended before onMessage delivered a result.
            mStrategyNodeOptimizerInfos = mNodeListener.mResult;
        } else {
            // use synchronous call
            mStrategyNodeOptimizerInfos = LiveStrategyManager.inst().getConfigAndStrategyByKeyInt(1, 13, null, config);
        }
        AVLog.ioi(TAG, "get strategy node optimizer infos: " + mStrategyNodeOptimizerInfos);

        String aliveIp = null;

        if (mStrategyNodeOptimizerInfos != null) {
            if (mStrategyNodeOptimizerInfos.has("Ip")) {
                aliveIp = mStrategyNodeOptimizerInfos.optString("Ip");
                AVLog.ioi(TAG, "get ip from strategy sdk, ip: " + aliveIp);
            }

            if (mStrategyNodeOptimizerInfos.has("RemoteResult")) {
                if (mPreparedIpList != null) {
                    JSONArray remoteResult = mStrategyNodeOptimizerInfos.optJSONArray("RemoteResult");
                    if (remoteResult != null) {
                        List<String> ipArray = new ArrayList<>();
                        for (int k = 0; k < remoteResult.length(); k++) {
                            ipArray.add(remoteResult.optString(k));
                        }
                        // Replaces any earlier list for this URL and marks the JSON snapshot
                        // stale.
                        mPreparedIpList.put(key, ipArray);
                        mPreparedIpListChanged = true;
                    }
                }
            }

            if (mStrategyNodeOptimizerInfos.has("EvaluatorSymbol")) {
                mEvaluatorSymbolMap = mStrategyNodeOptimizerInfos.optJSONObject("EvaluatorSymbol");
                if (mEvaluatorSymbolMap != null && mEvaluatorSymbolMap.has(aliveIp)) {
                    mEvaluatorSymbol = mEvaluatorSymbolMap.optString(aliveIp);
                }
            }
        }

        return aliveIp;
    }


    private String[] getOptUrlAndEvaluateSymbol(String url) {
        String lowerUrl = url.toLowerCase(Locale.ENGLISH);
        int i0 = lowerUrl.indexOf("//");
        // A URL without "//" is scanned from its start.
        i0 = i0 == -1 ? 0 : i0 + 2;
        final int urlLen = lowerUrl.length();
        final int i0Final = i0;

        // scan the authority part: host starts after '@', port starts at the last ':'
        int pos;
        boolean finish = false;
        int colonPos = -1;
        // Positions found in the lowercased copy are used to cut substrings from the original url.
        for (pos = i0Final; pos < urlLen; pos++) {
            char cur = lowerUrl.charAt(pos);
            switch (cur) {
                case ':':
                    // Each later colon overwrites the earlier one, so the last colon before the
                    // path marks the port.
                    colonPos = pos;
                    break;
                case '#':
                case '/':
                case '?':
                    finish = true;
                    break;
                case '@':
                    i0 = pos + 1;
                    break;
            }
            if (finish) {
                break;
            }
        }

        // Without a port, the host runs to the end of the authority at pos.
        if (colonPos == -1) {
            colonPos = pos;
        }
        NodeOptParams nodeOpt = mNodeOptParams;
        String[] tmpArray = new String[2];
        String prevOpIp = url.substring(i0, colonPos);
        String aliveIp = null;
        // Prepared-IP mode hands out the next IP from this URL's list, and fetches a new list when
        // the list is absent or exhausted.
        if (nodeOpt != null && nodeOpt.getPreparedIp()) {
            AVLog.ioi(TAG, "excute alternative node optimization");
            List<String> ips = mPreparedIpList.get(url);
            // Example: with three prepared IPs, successive calls take indexes 0, 1 and 2; the
            // fourth call sees index 3 >= 3, resets to 0 and fetches again.
            if (ips == null || mNodeIndex >= ips.size()) {
                mNodeIndex = 0;
                if (mStrategyDnsOptOpen) {
                    aliveIp = getNodeOptResultFromStrategySDK(prevOpIp, url);
                    // The IP returned by the strategy SDK counts as taken, so the next call reads
                    // index 1 of the newly stored list.
                    mNodeIndex++;
                } else if (mDns != null) {
                    // Post results are preferred; if they are empty, all DNS results are used
                    // instead.
                    List<String> result = mDns.getPostResults(prevOpIp);
                    if (result == null || result.size() == 0) {
                        result = mDns.getAllDnsResult(prevOpIp);
                    }
                    if (result != null && result.size() != 0 && mNodeIndex < result.size()) {
                        aliveIp = result.get(mNodeIndex++);
                    }
                    else {
                        aliveIp = DnsUtil.lookup(prevOpIp, mDns);
                    }

                    // A null or empty result is stored as well; that makes the next call fetch
                    // again instead of walking the list.
                    mPreparedIpList.put(url, result);
                    mPreparedIpListChanged = true;
                }
                AVLog.logKibana(5, TAG, "original List already done, new ipList is: " + mPreparedIpList.get(url) + " NodeIndex:" + mNodeIndex, null);
            } else {
                aliveIp = ips.get(mNodeIndex++);
                if (mEvaluatorSymbolMap != null && mEvaluatorSymbolMap.has(aliveIp)) {
                    mEvaluatorSymbol = mEvaluatorSymbolMap.optString(aliveIp);
                }
                AVLog.ioi(TAG, "get backup ip: " + aliveIp + " ipList:" + mPreparedIpList.get(url) + " NodeIndex:" + mNodeIndex);
            }
        } else if (mStrategyDnsOptOpen) {
            aliveIp = getNodeOptResultFromStrategySDK(prevOpIp, url);
        } else if (mDns != null) {
            aliveIp = DnsUtil.lookup(prevOpIp, mDns);
        }

        AVLog.ioi(TAG, "excute node optimization, and ip: " + aliveIp);

        if (!TextUtils.isEmpty(aliveIp)) {
            // The symbol comes from the strategy SDK data when that path is on, otherwise from the
            // resolver for this host and IP pair.
            if (mStrategyDnsOptOpen) {
                tmpArray[1] = mEvaluatorSymbol;
            } else {
                if (mDns != null) {
                    tmpArray[1] = mDns.getEvaluatorSymbol(prevOpIp, aliveIp);
                }
            }
            // bind
            try {
                // IPv6 literals are bracketed so the port colon stays unambiguous, for example
                // "::1" becomes "[::1]".
                InetAddress address = InetAddress.getByName(aliveIp);
                if (address instanceof Inet6Address) {
                    aliveIp = "[" + aliveIp + "]";
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }

            String newUrl = url.substring(0, i0);
            newUrl += aliveIp;
            // Only true when a port colon was found; then the ":port" text is copied back.
            if (colonPos < pos) {
                newUrl += url.substring(colonPos, pos);
            }
            newUrl += url.substring(pos);

            tmpArray[0] = newUrl;
            AVLog.ioi(TAG, "bindNodeUrl: " + newUrl);
        }

        return tmpArray;
    }

    /**
     * Judges the protocol from the configured push prefix when that prefix is non-empty and the
     * RTMP port is positive. It returns true only when that protocol's parameter is defined and
     * equals 0; an undefined parameter leaves optimization allowed.
     */
    private boolean isNodeOptDisabled(String url) {
        String pushUrl = mSdkSettings.mPushUrlPrefix;
        if (pushUrl.length() > 0 && mSdkSettings.mRtmpPort > 0) {
            url = pushUrl;
        }
        return (url.startsWith("rtmp://") && NumberInit.isDefined(mNodeOptParams.getRtmp()) && mNodeOptParams.getRtmp() == 0) ||
                (url.startsWith("rtmps://") && NumberInit.isDefined(mNodeOptParams.getRtmps()) && mNodeOptParams.getRtmps() == 0) ||
                (url.startsWith("rtmpq://") && NumberInit.isDefined(mNodeOptParams.getRtmpq()) && mNodeOptParams.getRtmpq() == 0);
    }

    /**
     * Setting the dirty flag makes the next getPreparedList rebuild an empty JSON instead of
     * returning the old snapshot.
     */
    void clear() {
        mOptUrlMap.clear();
        mPreparedIpList.clear();
        mPreparedIpListChanged = true;
        mNodeIndex = 0;
        mDnsOptHit = false;
        mEvaluatorSymbol = "";
        mEvaluatorSymbolMap = null;
        mStrategyNodeOptimizerInfos = null;
        if (mNodeListener != null) {
            mNodeListener.init();
        }
    }

    String getEvaluatorSymbol() {
        return mEvaluatorSymbol;
    }

    @NonNull
    String getOptimizedUrl(String url) {
        // A cached entry is served only after a successful lookup while optimization is open; a
        // sentinel or empty entry falls back to the original URL.
        if (!TextUtils.isEmpty(url) && mDnsOptOpen && mDnsOptHit && mOptUrlMap.containsKey(url)) {
            final String optUrl = mOptUrlMap.get(url);
            if (!TextUtils.isEmpty(optUrl) && !INVALID_OPT_URL.equals(optUrl)) {
                return optUrl;
            }
        }
        return url;
    }

    /**
     * Rebuilds the JSON snapshot only when the dirty flag is set, leaving out null or empty lists.
     * It returns null until the first change.
     */
    JSONObject getPreparedList() {
        if (mPreparedIpListChanged) {
            mPreparedIpListChanged = false;
            JSONObject ipList = new JSONObject();
            try {
                Set<String> keys = mPreparedIpList.keySet();
                for (String key : keys) {
                    List<String> list = mPreparedIpList.get(key);
                    if (list != null && !list.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        for (String item : list) {
                            jsonArray.put(item);
                        }

                        ipList.put(key, jsonArray);
                    }
                }
                mPreparedIpListJson = ipList;
            } catch (Exception ignored) {
            }
        }
        return mPreparedIpListJson;
    }

    String getRequestId() {
        if (mStrategyNodeOptimizerInfos != null && mStrategyNodeOptimizerInfos.has("RequestId")) {
            return mStrategyNodeOptimizerInfos.optString("RequestId", "");
        } else {
            return "";
        }
    }

    JSONObject getStrategyNodeOptimizerInfos() {
        return mStrategyNodeOptimizerInfos;
    }

    long getWaitStrategyCallbackMs() {
        // -1 when the blocking strategy path has never run, and also -1 when the last wait
        // received no callback.
        return (mNodeListener != null) ? mNodeListener.mWaitCostTime : -1;
    }

    /**
     * Only the first invalidation of a cached URL takes effect. It also closes optimization for
     * every URL, because mDnsOptOpen is cleared and later lookups then skip rewriting.
     */
    void invalidateOptimizedUrl(String originUrl) {
        if (mDns != null || mStrategyDnsOptOpen) {
            if (!mOptUrlMap.isEmpty() && !TextUtils.isEmpty(originUrl)) {
                if (mOptUrlMap.containsKey(originUrl)) {
                    if (!mOptUrlMap.get(originUrl).equals(INVALID_OPT_URL)) {
                        final String optUrl = mOptUrlMap.get(originUrl);
                        mOptUrlMap.put(originUrl, INVALID_OPT_URL);
                        mDnsOptOpen = false;
                        mDnsOptHit = false;
                        mEvaluatorSymbol = "";
                        AVLog.iow(TAG, "optimized url " + optUrl + " is invalidated.");
                    }
                }
            }
        }
    }

    boolean isDnsOptHit() {
        return mDnsOptHit;
    }

    boolean isDnsOptOpen() {
        return mDnsOptOpen;
    }

    boolean isUsingOptimizedUrl(String url) {
        if (!TextUtils.isEmpty(url) && mDnsOptOpen && mDnsOptHit && mOptUrlMap.containsKey(url)) {
            final String optUrl = mOptUrlMap.get(url);
            if (!TextUtils.isEmpty(optUrl) && !INVALID_OPT_URL.equals(optUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes the rewritten URL for url and sets mDnsOptHit and mEvaluatorSymbol. The hit flag
     * and symbol are cleared first, so a failed lookup leaves no stale hit behind.
     */
    void lookupOptimizedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        mDnsOptHit = false;
        mEvaluatorSymbol = "";
        final boolean isNodeOptDisabled = isNodeOptDisabled(url);

        // Optimization closes when neither the strategy SDK nor a resolver is available, or when
        // this protocol is switched off.
        if ((!mStrategyDnsOptOpen && mDns == null) || isNodeOptDisabled) {
            AVLog.iow(TAG, "origin url: " + url + ". mDns is" + (mDns == null ? "" : " not") + " null;"
                    + " mStrategyDnsOptOpen is " + mStrategyDnsOptOpen
                    + ", protocol " + (isNodeOptDisabled ? "not " : "") + "support node optimize"
            );
            mDnsOptOpen = false;
        }

        // A URL whose rewrite was invalidated earlier closes optimization instead of being looked
        // up again.
        if (mDnsOptOpen && INVALID_OPT_URL.equals(mOptUrlMap.get(url))) {
            mDnsOptOpen = false;
        }

        if (mDnsOptOpen) {
            try {
                String[] tmpArray = getOptUrlAndEvaluateSymbol(url);
                // Any exception from parsing or resolving is caught below, which leaves the hit
                // flag false.
                if (tmpArray != null && tmpArray.length == 2 && !TextUtils.isEmpty(tmpArray[0])) {
                    mOptUrlMap.put(url, tmpArray[0]);
                    mDnsOptHit = true;

                    AVLog.ioi(TAG, "Dns optimize hit: optimized url " + tmpArray[0] + ", evaluate symbol " + tmpArray[1] + "mDnsOptOpen: " + mDnsOptOpen + "mDnsOptHit:" + mDnsOptHit);
                    // Records "sdk_previous_dns" as the symbol when no evaluator symbol was found
                    // for the chosen IP.
                    if (TextUtils.isEmpty(tmpArray[1])) {
                        mEvaluatorSymbol = "sdk_previous_dns";
                    } else {
                        mEvaluatorSymbol = tmpArray[1];
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Restarts the prepared-IP walk at index 0 and clears the hit state, while keeping the cached
     * URLs and the IP lists.
     */
    void onSwitchUrl() {
        mNodeIndex = 0;
        mDnsOptHit = false;
        mEvaluatorSymbol = "";
    }

    /**
     * Only the resolver and listener are dropped. A later strategy wait creates a fresh listener,
     * and the resolver paths are skipped while mDns is null.
     */
    void release() {
        mDns = null;
        mNodeListener = null;
    }
}
